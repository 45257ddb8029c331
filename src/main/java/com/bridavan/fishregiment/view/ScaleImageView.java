/*
 * Falls back to normal ImageView measuring when there is no drawable, the width is unconstrained,
 * or the drawable has no intrinsic size.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes the width it is given and a height that keeps the image's aspect ratio.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored here and integer division rounds down: width 1080 with a
        // 1920x1080 image gives 1080*1080/1920 = 607.
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
