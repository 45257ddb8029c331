package com.welrarix.lib_base.views.refrushRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that is handed its item through setData; subclasses fill their views there.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Left empty: a holder of this class alone shows its view unchanged, as the header row does.
     */
    public void setData(T data) {
    }
}
