/*
 * Shows a list of image URLs as rounded image rows in a RecyclerView. Callers supply the list
 * through setList, which redraws every row, and getItemCount treats a null list as empty, so the
 * adapter can be attached before data arrives. Each row's Holder loads its URL with Glide. If a
 * photo click listener was set before the row is bound, taps on the image pass the whole list and
 * the row's position to that listener.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.extra.GlideRoundTransform;

import java.util.List;

public class NewsMorePhotoAdapter extends RecyclerView.Adapter<NewsMorePhotoAdapter.Holder> {


    private List<String> list;

    private IClickListener iPhotoClickListener;

    public List<String> getList() {
        return list;
    }

    /**
     * Keeps the given list reference, not a copy, and refreshes all rows without computing which
     * ones changed.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private Context context;

    public NewsMorePhotoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_sub_more_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only runs for positions below getItemCount, so the list is non-null whenever a row
        // binds.
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Holder extends BaseViewHolder<String> {

        @BindView(R.id.iv_src)
        ImageView iv_src;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String s) {
            // The mainBg color shows both while the image loads and when it fails to load.
            // GlideRoundTransform is given 2 as its rounding argument.
            Glide.with(context)
                    .load(s)
                    .apply(new RequestOptions()
                            .placeholder(R.color.mainBg)
                            .error(R.color.mainBg)
                            .transform(new GlideRoundTransform(context, 2))
                    )
                    .into(iv_src);
            // The listener is read when the row binds, so a listener set later reaches a row only
            // after that row binds again. getLayoutPosition is read when the tap happens, so it
            // gives the row's current place.
            if (iPhotoClickListener != null) {
                iv_src.setOnClickListener((view) -> iPhotoClickListener.onClick(iv_src, list, getLayoutPosition()));
            }
        }
    }

    /**
     * Set this before rows bind so that the holders can attach the tap handler.
     */
    public void setiPhotoClickListener(IClickListener iPhotoClickListener) {
        this.iPhotoClickListener = iPhotoClickListener;
    }
}
