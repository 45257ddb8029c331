package com.welrarix.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose children are laid out and drawn again on change(), e.g. after their text
 * size was changed.
 */
public class FontLayout extends LinearLayout {

    public FontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void change() {
        // requestLayout re-measures for new sizes; invalidate also redraws children whose size did
        // not change.
        requestLayout();
        invalidate();
    }
}
