/*
 * A RelativeLayout that draws the UnderLineHelper bottom line over its children, configured only
 * through XML attributes.
 */
package com.welrarix.lib_base.views.underLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UnderRelaLayout extends RelativeLayout {
    private UnderLineHelper helper;

    public UnderRelaLayout(Context context) {
        this(context, null);
    }

    public UnderRelaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderRelaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new UnderLineHelper(context, this, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children so it is not covered by them.
        super.dispatchDraw(canvas);
        helper.onDraw(canvas);
    }
}
