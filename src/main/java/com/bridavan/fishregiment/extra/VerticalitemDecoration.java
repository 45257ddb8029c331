/*
 * Adds a top gap to each item of a vertical RecyclerView, with the dp size converted to pixels
 * once at construction.
 */
package com.bridavan.fishregiment.extra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of space dp above every item of a vertical list.
 */
public class VerticalitemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VerticalitemDecoration(int space, Context context) {
        // Rounded dp-to-pixel conversion: 10 dp at density 3 gives 30 px.
        this.space = Math.round(space * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // There is no bottom gap, so the final item sits flush with the list's end.
        outRect.top = space;
    }
}
