/*
 * Shows picked media paths in a RecyclerView grid with one trailing add tile for a post.
 * getItemCount caps the rows at enableCount, and getItemViewType makes the row at index list size
 * the add tile, so the tile vanishes once the list is full. Holder loads each path with Glide and
 * shows the video tag only for a few video or audio endings. HolderLast hides its add layout while
 * isVideo is set, and all clicks go to three listeners read from their fields when clicked.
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
import com.bridavan.fishregiment.R;

import java.util.ArrayList;
import java.util.List;

//渔圈发布 添加图片 或视频
public class FishCricleCreateAdapter extends RecyclerView.Adapter{

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder inflates item_publish_add for
     * TYPE_LAST and item_publish_img for anything else.
     */
    private final int TYPE_LAST = 0;
    private final int TYPE_NORMAL = 1;
    private Context context;
    private boolean isVideo; //是否是视频
    /**
     * Cap on shown rows; setEnableCount does not notify, so a changed cap appears only after the
     * next refresh.
     */
    private int enableCount =9; //可选的选图数量
    //data
    private List<String> list = new ArrayList<>();
    private IClickListener<String>  iClickListener,iDelClickListener,iLastClickListener;


    public FishCricleCreateAdapter(Context context) {
        this.context = context;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setVideo(boolean video) {
        isVideo = video;
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        // Stores the caller's list reference, so getList hands back that same instance.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LAST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_add, parent, false);
            return new HolderLast(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_publish_img, parent, false);
            return new Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            ((Holder) holder).setData(list.get(position));
        }else {
            ((HolderLast)holder).setData(null);
        }
    }

    @Override
    public int getItemCount() {
        // Example with enableCount 9: two paths give 3 rows with the add tile at position 2; nine
        // paths give 9 rows, all images, because position 9 is never reached.
        if(this.list.size() >= enableCount){
            return enableCount;
        }else if(list != null){
            return  list.size()+1;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == list.size()) {
            return TYPE_LAST;
        }
        return TYPE_NORMAL;
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_src)
        ImageView iv_src;
        @BindView(R.id.iv_videoTag)
        ImageView iv_videoTag;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String data) {
            // Tag shows only for .3gp, .mp4, .avi and .wav in all-lowercase or all-uppercase;
            // every other path, mixed case such as .Mp4 included, hides it, the reverse default of
            // CreateFishCricleAdapter.
            if(data.endsWith(".3gp") || data.endsWith(".mp4") || data.endsWith(".avi")){
                iv_videoTag.setVisibility(View.VISIBLE);
            }else  if(data.endsWith(".3GP") || data.endsWith(".MP4") || data.endsWith(".AVI")){
                iv_videoTag.setVisibility(View.VISIBLE);
            }else if(data.endsWith(".wav")||data.endsWith(".WAV")){
                iv_videoTag.setVisibility(View.VISIBLE);
            }else {
                iv_videoTag.setVisibility(View.GONE);
            }

            Glide.with(context).load(data).apply(new RequestOptions()).into(iv_src);
            iv_src.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iClickListener != null){
                        // The listener field is read when clicked, so one set after binding still
                        // gets clicks; getLayoutPosition gives the current position, not the
                        // bind-time one.
                        iClickListener.onClick(iv_src, data, getLayoutPosition());
                    }
                }
            });

            iv_del.setOnClickListener(v->{
                if(iDelClickListener != null){
                    iDelClickListener.onClick(iv_del, data, getLayoutPosition());
                }
            });
        }
    }

    class HolderLast extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_add)
        View layout_add;
        @BindView(R.id.iv_add)
        View iv_add;
        public HolderLast(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String  data) {
            // layout_add is hidden for video, but the row still counts in getItemCount.
            if(isVideo){
                layout_add.setVisibility(View.GONE);
            }else {
                layout_add.setVisibility(View.VISIBLE);
            }
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iLastClickListener != null){
                        // The add tile reports null as its data.
                        iLastClickListener.onClick(iv_add, null, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setiDelClickListener(IClickListener<String> iDelClickListener) {
        this.iDelClickListener = iDelClickListener;
    }

    public void setiLastClickListener(IClickListener<String> iLastClickListener) {
        this.iLastClickListener = iLastClickListener;
    }

    public void setiClickListener(IClickListener<String> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
