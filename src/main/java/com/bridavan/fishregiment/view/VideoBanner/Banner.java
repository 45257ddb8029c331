package com.bridavan.fishregiment.view.VideoBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video banner's container view, as found in a layout (R.id.banner). Nothing in the app sets
 * its content.
 */
public class Banner extends FrameLayout {

    /**
     * Only a layout constructor, so creating it in code needs an AttributeSet.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
