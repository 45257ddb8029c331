/*
 * Brings the ListView recycling pattern to the RecycleViewHolder setters. The private constructor
 * stores each new holder in its row's tag, and get returns that tag for recycled rows. Every
 * setter forwards to the wrapped RecycleViewHolder, so that holder's per-id cache of found views
 * lives as long as the row does.
 */
package com.bridavan.fishregiment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of CommonAdapter (ListView/GridView): kept in the row view's tag, so a recycled row
 * reuses it. Its setters are those of RecycleViewHolder.
 */
public class ViewHolder {

    private final View convertView;
    private final RecycleViewHolder views;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        // The wrapped holder is only a lookup and setter helper here, so the ListView never sees
        // it.
        views = new RecycleViewHolder(convertView);
        // get reads the holder back from this tag, so it relies on each convertView it receives
        // having been created by this constructor.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // attachToRoot false gives the row the parent's layout params without adding it, since
            // the ListView adds the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public void setImageByUrl(int viewId, String url) {
        views.setImageByUrl(viewId, url);
    }

    public void setCircleImageByUrl(int viewId, String url) {
        views.setCircleImageByUrl(viewId, url);
    }

    public void setVisible(int viewId, boolean visible) {
        views.setVisible(viewId, visible);
    }

    public void setOnclikListener(int viewId, View.OnClickListener listener) {
        views.setOnClickListener(viewId, listener);
    }
}
