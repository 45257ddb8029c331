/*
 * Shows a list of image URLs as grid cells inside a friend-circle row. The outer adapter creates
 * one per bind and gives it the list and a click listener. Each cell loads its URL with Glide and
 * reports taps with the whole list and its position. A null list yields no cells.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class MineMorePhotoAdapter extends RecyclerView.Adapter<MineMorePhotoAdapter.Holder> {

    private Context context;

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    /**
     * The caller's list is kept as-is rather than copied, so later edits to it show up on the next
     * bind.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MineMorePhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_mine_friend_more_img_item, parent, false);

        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder is never reached before setList.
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
        public void setData(String data) {
            Glide.with(context).load(data)
                    .apply(new RequestOptions().placeholder(R.color.mainBg).error(R.color.mainBg).transform(new GlideRoundTransform(context, 0)))
                    .into(iv_src);
            // The listener is checked at bind time, so cells bound before it is set get no tap
            // handler until they bind again.
            if (iPhotoClickListener != null) {
                iv_src.setOnClickListener(view -> {

                    // The list is read at tap time, so a tap made after setList reports the newer
                    // list.
                    iPhotoClickListener.onClick(iv_src, list, getLayoutPosition());
                });
            }
        }
    }


    private IClickListener iPhotoClickListener;


    public void setiPhotoClickListener(IClickListener iPhotoClickListener) {
        this.iPhotoClickListener = iPhotoClickListener;
    }
}
