package com.bridavan.fishregiment.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridavan.fishregiment.extra.GlideRoundTransform;

/**
 * Loads network images into ImageViews with Glide 4: plain, with rounded corners, or as a circle.
 */
public enum ImageLoadUtils {
    INSTANCE;

    /**
     * Corner radius in dp, handed to GlideRoundTransform for every rounded load.
     */
    private static final int ROUND_RADIUS_DP = 5;
    private Context appContext;

    public void init(Context context) {
        // Held from init(). Before init(), usable() passes a finishing or destroyed activity
        // through unchanged.
        appContext = context.getApplicationContext();
    }

    public void loadImageView(Context context, ImageView imageView, String url) {
        Glide.with(usable(context)).load(url).into(imageView);
    }

    public void loadRoundedImageView(Context context, ImageView imageView, String url) {
        Glide.with(usable(context)).load(url)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, ROUND_RADIUS_DP)))
                .into(imageView);
    }

    public void loadCircleImageView(Context context, ImageView imageView, String url) {
        Glide.with(usable(context)).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Glide refuses loads for a destroyed activity (a late network answer); those go through the
     * application context instead.
     */
    private Context usable(Context context) {
        if (context instanceof Activity && appContext != null
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return appContext;
        }
        return context;
    }
}
