/*
 * setLabels rebuilds one TextView child per string, styled with the padding and background colour
 * stored in the fields; each setter stores its value for later labels and either applies it to the
 * current ones or requests a new layout. onMeasure and onLayout share layoutRows: measuring calls
 * it without placing to get the content height, and layout calls it again to position the
 * children, so both passes break rows in the same places.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows text labels in rows that wrap, wordMargin apart within a row and lineMargin apart between
 * rows. Labels past maxLines rows are not shown (maxLines 0 means no limit).
 */
public class LabelsView extends ViewGroup {

    private int padLeft, padTop, padRight, padBottom;
    private int lineMargin;
    private int wordMargin;
    private int maxLines;
    /**
     * Transparent until setLabelBackgroundColor, whose colour goes to existing labels and to those
     * a later setLabels adds.
     */
    private int labelBackgroundColor = Color.TRANSPARENT;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        // Old labels are dropped first, so each call replaces the whole set; an empty list leaves
        // a content height of 0.
        removeAllViews();
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(padLeft, padTop, padRight, padBottom);
            tv.setBackgroundColor(labelBackgroundColor);
            addView(tv);
        }
    }

    public void setLabelTextPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setPadding(left, top, right, bottom);
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
        requestLayout();
    }

    public void setWordMargin(int wordMargin) {
        this.wordMargin = wordMargin;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public void setLabelBackgroundColor(int color) {
        labelBackgroundColor = color;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        // Each label may be at most as wide as the space inside the padding and as tall as it
        // wants.
        measureChildren(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = layoutRows(available, false);
        // Width is always the full spec size whatever the labels need; height is the shown rows
        // plus vertical padding, limited by the parent through resolveSize.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the labels row by row; with place set it positions them and hides those past maxLines.
     * Returns the height the shown rows take.
     */
    private int layoutRows(int available, boolean place) {
        int x = 0, y = 0, rowHeight = 0, line = 1, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A label starts a new row when it would pass the right edge, but never when it is
            // first in its row, so an over-wide label gets a row to itself. Example: available
            // 300, wordMargin 10, widths 120 each: the second label ends at 250, the third would
            // end at 380 and moves to row 2 at y = rowHeight + lineMargin.
            if (x > 0 && x + w > available) {
                line++;
                y += rowHeight + lineMargin;
                x = 0;
                rowHeight = 0;
            }
            boolean shown = maxLines <= 0 || line <= maxLines;
            if (place) {
                // Labels past maxLines are made INVISIBLE and get no new bounds, so they are not
                // drawn.
                child.setVisibility(shown ? VISIBLE : INVISIBLE);
                if (shown) child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            if (shown) {
                rowHeight = Math.max(rowHeight, h);
                // Height follows the last shown row only, so with maxLines 2 it stops at the
                // bottom of row 2.
                height = y + rowHeight;
            }
            x += w + wordMargin;
        }
        return height;
    }
}
