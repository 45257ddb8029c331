/*
 * A text view that draws the UnderLineHelper bottom line after its text. It exposes the line
 * thickness for reading and changing at runtime, with changes redrawn through the helper's
 * invalidate.
 */
package com.welrarix.lib_base.views.underLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderLineTextView extends AppCompatTextView {
    private UnderLineHelper helper;

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new UnderLineHelper(context, this, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first and the line second, so the line overlays any text reaching the
        // bottom edge.
        super.onDraw(canvas);
        helper.onDraw(canvas);
    }

    public void setLineSize(int lineSize) {
        helper.setLineSize(lineSize);
    }

    /**
     * Returns the helper's current size, either from the XML attribute or from the last
     * setLineSize call.
     */
    public int getLineSize() {
        return helper.getLineSize();
    }


}
