package com.bridavan.fishregiment.extra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing in a staggered grid: half of space dp on each side of every item, so neighbouring
 * items are a full space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public SpacesItemDecoration(int space, Context context) {
        // Halves after scaling, then rounds. For example, 10 dp at density 3 gives 15 px per side,
        // so neighbours end up 30 px apart.
        half = Math.round(space * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
