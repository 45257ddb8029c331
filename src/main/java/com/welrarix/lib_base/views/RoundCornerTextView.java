package com.welrarix.lib_base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView on a rounded rectangle of one solid colour (TabsLayout's indicator bar).
 */
public class RoundCornerTextView extends AppCompatTextView {

    /**
     * One drawable, installed as the background in the constructor, so setSolidColor and setCorner
     * change what is drawn without another setBackground.
     */
    private final GradientDrawable background = new GradientDrawable();

    /**
     * Only the inflation constructor exists, so the view is built from layout XML.
     */
    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setSolidColor(int color) {
        background.setColor(color);
    }

    /** @param corner radius in px */
    public void setCorner(int corner) {
        background.setCornerRadius(corner);
    }
}
