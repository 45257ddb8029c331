/*
 * Draws one horizontal line along the bottom of a host view, inset by lineLeft and lineRight, with
 * its thickness and colour read from the UnderLineLayout styled attributes. Each host view creates
 * one in its constructor and calls onDraw after its own drawing. The setters update the paint and
 * invalidate the host, so a change shows on the next frame.
 */
package com.welrarix.lib_base.views.underLineView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welrarix.lib_base.R;

public class UnderLineHelper {
    private int lineLeft, lineRight, lineSize;
    private int lineColor;
    private Paint paint;
    private View view;

    public UnderLineHelper(Context context, View view, AttributeSet attrs, int defStyleAttr) {
        // When an attribute is unset, the insets default to 0, the size to 1 px and the colour to
        // R.color.lineColor. Dimensions are cast to int, so fractional pixels are dropped.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UnderLineLayout, defStyleAttr, 0);
        lineLeft = (int) array.getDimension(R.styleable.UnderLineLayout_lineLeft, 0);
        lineRight = (int) array.getDimension(R.styleable.UnderLineLayout_lineRight, 0);
        lineSize = (int) array.getDimension(R.styleable.UnderLineLayout_lineSize, 1);
        lineColor = array.getColor(R.styleable.UnderLineLayout_lineColor, ContextCompat.getColor(context, R.color.lineColor));
        // All reads must come before recycle, since the array is handed back for reuse.
        array.recycle();
        this.view = view;
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineSize);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        paint.setColor(this.lineColor);
        view.invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        paint.setStrokeWidth(lineSize);
        view.invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void onDraw(Canvas canvas) {
        // The line's y is height minus lineSize. For example, with a height of 48 and lineSize 2
        // it runs at y=46 from lineLeft to width-lineRight, and the stroke, centred on that y,
        // covers 45 to 47.
        canvas.drawLine(lineLeft, view.getHeight() - lineSize, view.getWidth() - lineRight,
                view.getHeight() - lineSize, paint);
    }
}
