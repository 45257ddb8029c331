/*
 * Gives each item of a horizontal RecyclerView a left gap, and the final item a right gap as well,
 * using a pixel size converted once from dp.
 */
package com.bridavan.fishregiment.extra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of space dp before every item of a horizontal list and after the last one.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int space, Context context) {
        // Rounded dp-to-pixel conversion: 8 dp at density 2.75 gives 22 px.
        this.space = Math.round(space * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        // The final item is found by comparing its adapter position with itemCount - 1; with 5
        // items, position 4 gets the right gap.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
