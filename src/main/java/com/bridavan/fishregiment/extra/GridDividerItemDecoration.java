package com.bridavan.fishregiment.extra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a GridLayoutManager grid. With calcHeight on (the default)
 * every cell is also made square, its side the RecyclerView's width less the gaps, divided by the
 * span count.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int rvWidth;
    private final int space;
    private final boolean includeEdge;
    private boolean calcHeight = true;

    /**
     * @param rvWidth     the RecyclerView's width in px
     * @param space       the gap in px
     * @param includeEdge also put a gap along the grid's outer edges
     */
    public GridDividerItemDecoration(Context context, int rvWidth, int space, boolean includeEdge) {
        this.rvWidth = rvWidth;
        this.space = space;
        this.includeEdge = includeEdge;
    }

    public void setCalcHeight(boolean calcHeight) {
        this.calcHeight = calcHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager counts as one column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // The view has no adapter position (for example, during removal), so its offsets are left
        // unchanged.
        if (position < 0) {
            return;
        }
        // Assumes every item takes exactly one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Every cell gives up the same total. For example, space 12 over 3 columns gives
            // left/right 12/4, 8/8 and 4/12, so every gap is 12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // Without edges, the same example gives 0/8, 4/4 and 8/0: each cell loses 8 and the
            // inner gaps are 12.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? 0 : space;
        }
        if (calcHeight) {
            int gaps = includeEdge ? spanCount + 1 : spanCount - 1;
            // rvWidth is fixed at construction. For example, 1080 px with space 12 and 3 columns
            // with edges gives (1080 - 48) / 3 = 344.
            view.getLayoutParams().height = (rvWidth - gaps * space) / spanCount;
        }
    }
}
