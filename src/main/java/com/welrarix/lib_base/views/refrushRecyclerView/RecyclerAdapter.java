package com.welrarix.lib_base.views.refrushRecyclerView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list it owns, with an optional header row at position 0. Data item i sits at
 * position i, or i + 1 when a header is set; subclasses build the data rows' holders.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** View type of the header row; subclasses' own types are small positive numbers. */
    private static final int HEADER_TYPE = -1000;

    /**
     * getData returns this same list, so a caller that changes it must notify the adapter itself.
     */
    private final List<T> data = new ArrayList<>();
    private View header;

    public RecyclerAdapter(Context context) {
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row is type 0; a subclass that needs more types overrides this, avoiding
        // HEADER_TYPE.
        return header != null && position == 0 ? HEADER_TYPE : 0;
    }

    @Override
    public int getItemCount() {
        // With a header and 3 items there are 4 rows, and item 0 sits at position 1.
        return headerCount() + data.size();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            // A view can have only one parent: a header still held by an earlier list or holder is
            // detached first, else adding it throws IllegalStateException.
            if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
            return new BaseViewHolder<>(header);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int index = position - headerCount();
        // The header's position gives index -1, so the header row is never bound.
        if (index >= 0 && index < data.size()) {
            holder.setData(data.get(index));
        }
    }
}
