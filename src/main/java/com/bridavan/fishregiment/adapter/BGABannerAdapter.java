/*
 * Fills each BGABanner page with an image loaded from a string model through ImageLoadUtils. It
 * uses the rounded loader when the type is CORNERIMG and the plain loader otherwise. Each
 * constructor reads the screen width once. When autoFit is on, every filled item also resizes the
 * whole banner to that width and to a height derived from scale.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bridavan.fishregiment.utils.ImageLoadUtils;

/**
 * 这里是bga_banner的自定义adapter，主要处理展示图片时的长宽处理
 */
public class BGABannerAdapter implements BGABanner.Adapter<ImageView, String> {
    public static final int NORMOLIMG = 0;
    public static final int CORNERIMG = 1;
    private Context context;
    private int type;
    float scale = 1.795f;//宽度与高度的比例。比如宽是100，高度自动算为100/1.795
    /**
     * Set in every constructor from the default display's width in pixels.
     */
    int screenWidth;
    private boolean autoFit = false;//是否自适应的展示图片

    /**
     * type keeps its default of 0, so images use the plain loader.
     */
    public BGABannerAdapter(Context context, boolean autoFit) {
        this.context = context;
        this.autoFit = autoFit;
        screenWidth = getScreenWidth();
    }

    /**
     * autoFit and type both keep their defaults: no resizing and plain loading.
     */
    public BGABannerAdapter(Context context) {
        this.context = context;
        screenWidth = getScreenWidth();
    }

    /**
     * autoFit stays false here, so a banner created this way is never resized.
     */
    public BGABannerAdapter(Context context, int type) {
        this.context = context;
        screenWidth = getScreenWidth();
        this.type = type;
    }


    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Point defaultDisplay = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(defaultDisplay);
        // Writes the field as well as returning the width, so the constructors' assignment stores
        // the same value again.
        screenWidth = defaultDisplay.x;
        System.out.println("screenWidth:" + screenWidth);
        return screenWidth;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        if (autoFit) {//自适应时按屏幕宽度和比例设置banner大小
            int w = screenWidth;
            // A 1080-pixel-wide screen gives 1080 / 1.795 = 601.67, rounded to 602.
            int h = Math.round(w / scale);
            // Changes the banner's own layout params, so this is repeated for each item filled,
            // and the banner must already have layout params.
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.width = w;
            lp.height = h;
            banner.setLayoutParams(lp);
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (type == CORNERIMG) {
                ImageLoadUtils.INSTANCE.loadRoundedImageView(context, itemView, model);
            } else {
                ImageLoadUtils.INSTANCE.loadImageView(context, itemView, model);
            }
        } else {
            // Without autoFit the banner keeps its existing size; only the crop scale type and the
            // loader choice are applied.
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (type == CORNERIMG) {
                ImageLoadUtils.INSTANCE.loadRoundedImageView(context, itemView, model);
            } else {
                ImageLoadUtils.INSTANCE.loadImageView(context, itemView, model);
            }
        }
    }
}
