package com.bridavan.fishregiment.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click of a CommonRecycleAdapter: the RecyclerView, the row view, its item and position.
 */
public interface OnItemClickListener<T> {
    /**
     * o is data.get(position) at the moment of the tap; parent is the RecyclerView.
     */
    void onItemClick(ViewGroup parent, View view, T o, int position);
}
