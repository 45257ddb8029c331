/*
 * A ListView/GridView adapter that leaves row filling to subclasses: getView asks ViewHolder.get
 * for a freshly inflated or recycled row, then calls convert with the item at that position. Ids
 * are simply positions, and the list is read live, never copied.
 */
package com.bridavan.fishregiment.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over the caller's own list (changes to it show after
 * notifyDataSetChanged); each row is the layout layoutId, filled in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view asks for no items or row views.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a row's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get inflates layoutId only when convertView is null and otherwise reuses the
        // recycled row's holder, so convert must set every view it uses or the row keeps the
        // values of an earlier item.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
