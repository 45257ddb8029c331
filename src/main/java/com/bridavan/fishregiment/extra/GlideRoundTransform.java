/*
 * Converts the dp radius to pixels once, at construction, then crops and optionally rounds on each
 * load. updateDiskCacheKey, equals and hashCode all use that pixel radius, so Glide keeps separate
 * cached results per radius.
 */
package com.bridavan.fishregiment.extra;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture to the view and rounds its corners by a radius
 * given in dp (0 = square corners).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.bridavan.fishregiment.extra.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example, dp 8 at density 2.75 gives 22 px. Because of the rounding, different dp
        // values can map to the same pixel radius and then share cache entries.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return radius > 0 ? TransformationUtils.roundedCorners(pool, cropped, radius) : cropped;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four fixed bytes after the ID, so radii such as 2 and 20 always
        // give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }
}
