/*
 * Shows one image at the full screen width under a caller-supplied title. start puts the image URL
 * and the title into the Intent. onBaseCreate has Glide download the URL to a file, decodes that
 * file at half resolution and places the bitmap in big_img, sized to the screen width. The back
 * arrow closes the screen, and no Api object is created.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrarix.lib_base.utils.CommonUtils;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

import java.io.File;

public class BigPhotoActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.layout_title)
    View     layout_title;
    @BindView(R.id.test_image)
    ImageView big_img;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        String headIconUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("name");
        tv_nav_title.setText(title);
        // downloadOnly delivers the cached File rather than a decoded image, so the BitmapFactory
        // options below decide the bitmap's size and memory.
        Glide.with(this).load(headIconUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Scratch buffer for the decoder: 10 * 1024 * 1024 = 10,485,760 bytes,
                        // allocated anew on every load.
                        options.inTempStorage = new byte[10 * 1024 * 1024];
                        options.inSampleSize = 2;//图片宽高都为原来的二分之一，即图片为原来的四分之一
                        // ARGB_8888 uses 4 bytes per pixel. With the halving above, a 4000x3000
                        // file decodes to 2000x1500, which is 3,000,000 pixels or 12,000,000
                        // bytes.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // If the file cannot be decoded, decodeFile returns null, and
                        // setImageBitmap below then leaves the view without an image.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                        int screenWidth = CommonUtils.getScreenWidth(BigPhotoActivity.this);
                        ViewGroup.LayoutParams layoutParams = big_img.getLayoutParams();
                        // The width is pinned to the screen width and the height wraps, so the
                        // ImageView's scale type decides how the bitmap fills that width.
                        layoutParams.width = screenWidth;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        big_img.setLayoutParams(layoutParams);
                        big_img.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_photo;
    }


    /**
     * url and name map to the "url" and "name" extras read in onBaseCreate; a null name shows an
     * empty title.
     */
    public static void start(Context context, final String url, String name){
        Intent intent = new Intent(context,BigPhotoActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    /**
     * Returns null because this screen makes no calls through Api.
     */
    @Override
    public Api onApiCreate() {
        return null;
    }
}
