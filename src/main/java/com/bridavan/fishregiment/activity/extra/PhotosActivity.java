/*
 * Reads a serialized list of image strings and a start index from the intent. It feeds them to a
 * ViewPager whose pages are ImageViews loaded by Glide, and a page-change listener keeps the index
 * label in step. A missing list becomes an empty one, and the start index is clamped into range
 * before use.
 */
package com.bridavan.fishregiment.activity.extra;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: swipes through "IMAGES" (URLs or local file paths) from
 * "CURRENTPOSITION", showing "n/total"; a tap on a photo closes it.
 */
public class PhotosActivity extends BaseActivity {

    @BindView(R.id.vp_photos)
    ViewPager vp_photos;
    @BindView(R.id.tv_index)
    TextView tv_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBaseCreate(Bundle savedInstanceState) {
        // The cast is not checked here, so the caller must put a Serializable List<String> under
        // "IMAGES".
        List<String> extra = (List<String>) getIntent().getSerializableExtra("IMAGES");
        // Declared final so the adapter and listener can capture it; a null extra gives zero
        // pages.
        final List<String> images = extra == null ? new ArrayList<>() : extra;
        vp_photos.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new ImageView built in code, and destroyItem removes it again, so
                // pages are not reused.
                ImageView photo = new ImageView(PhotosActivity.this);
                photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any photo closes the viewer.
                photo.setOnClickListener(v -> finish());
                Glide.with(PhotosActivity.this).load(images.get(position)).into(photo);
                // The key returned is the view itself, which is why isViewFromObject compares by
                // identity.
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vp_photos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page reads 1/n.
                tv_index.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the requested index into 0..size-1. With 5 images and CURRENTPOSITION 9, min(9,
        // 4) gives 4. With an empty list, min(0, -1) gives -1, which max raises to 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra("CURRENTPOSITION", 0), images.size() - 1));
        vp_photos.setCurrentItem(current, false);
        // The label is set directly because setCurrentItem reports no page change when page 0 is
        // already current. An empty list shows no label.
        tv_index.setText(images.isEmpty() ? "" : (current + 1) + "/" + images.size());
    }
}
