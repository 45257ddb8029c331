/*
 * A LinearLayout that draws the UnderLineHelper bottom line over its children. It lets callers
 * change the line colour at runtime.
 */
package com.welrarix.lib_base.views.underLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnderLineLayout extends LinearLayout{
    private UnderLineHelper helper;

    public UnderLineLayout(Context context) {
        // With null attrs and defStyleAttr 0, the helper falls back to its default insets, size
        // and colour.
        this(context, null);
    }

    public UnderLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new UnderLineHelper(context, this, attrs, defStyleAttr);
    }

    public void setLineColor(int lineColor) {
        helper.setLineColor(lineColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children, so it stays on top of any child reaching the
        // bottom edge.
        super.dispatchDraw(canvas);
        helper.onDraw(canvas);
    }
}
