/*
 * getItemOffsets reserves a one-pixel strip right of and below each cell, and onDraw fills those
 * strips. onDraw runs before the items draw, so only the uncovered gaps stay grey.
 */
package com.bridavan.fishregiment.view.Calendar.black;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines of the calendar: a 1px gap right of and below each cell, painted light grey.
 */
public class BlackMyItemD extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public BlackMyItemD() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so a cell's left and top lines come from its neighbours. The first
        // column and first row get no outer line.
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so the lines scroll with their cells.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This strip runs one pixel past the bottom so it fills the corner where the two
            // strips meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
