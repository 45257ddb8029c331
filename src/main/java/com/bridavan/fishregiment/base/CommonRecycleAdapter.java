/*
 * Inflates one row per holder from layoutId and leaves binding to the subclass's convert. The
 * click handler is attached once, when the holder is created, not on every bind. Because each
 * click reads the listener field, the listener may be set or replaced at any time, even after rows
 * exist.
 */
package com.bridavan.fishregiment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (changes to it show after
 * notifyDataSetChanged); each row is the layout layoutId, filled in convert. A row tap goes to the
 * OnItemClickListener with the row's item and position.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<T> data;
    private OnItemClickListener<T> listener;

    public CommonRecycleAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(RecycleViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it, since the RecyclerView adds the row itself.
        RecycleViewHolder holder = new RecycleViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured here, because a holder is
            // rebound to other items as rows scroll. NO_POSITION, for a row being removed or not
            // yet laid out, is skipped.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(parent, v, data.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached for it.
        return data == null ? 0 : data.size();
    }
}
