package com.bridavan.fishregiment.extra;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for a RecyclerView that sits, with nested scrolling off, inside a scroll view
 * and must take the full height of its content. StaggeredGridLayoutManager's auto-measure lays
 * out every child when the parent leaves the height open, so no override is needed.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * A full-height layout means no recycling: every item keeps its own view, so long lists cost
     * memory.
     */
    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
