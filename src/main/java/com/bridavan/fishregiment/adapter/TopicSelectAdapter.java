/*
 * Builds rows for TopicDetailBean.Video items on top of the shared RecyclerAdapter base.
 * onCreateBaseViewHolder picks a layout by view type. TEXT gets a text row and MORE a big-image
 * row. Any other type gets a bare View that EmptyHolde collapses to zero height when bound.
 * getItemViewType hands every position to the base class, so the base class decides which of these
 * holders each row gets. The text and grid holders only pass their data on to the base setData.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.welrarix.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.TopicDetailBean;

public class TopicSelectAdapter extends RecyclerAdapter<TopicDetailBean.Video> {
    private Context context;

    /**
     * Set to the screen width minus the pixel value CommonUtils.dp2px returns for 30.
     */
    private int rvWidth;

    /**
     * View-type codes matched in onCreateBaseViewHolder; any other code gets the empty fallback
     * row.
     */
    public static final int TEXT = 1;
    public static final int MORE = 2;


    public TopicSelectAdapter(Context context) {
        super(context);
        this.context = context;
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30);
    }

    @Override
    public BaseViewHolder<TopicDetailBean.Video> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case TEXT:
                return new TextHolder(LayoutInflater.from(context).inflate(R.layout.item_recommond_text, viewGroup, false));
            case MORE:
                return new GridHolder(LayoutInflater.from(context).inflate(R.layout.item_recommond_big_img, viewGroup, false));
            default:
                // Fallback row: a full-width view with zero height, built in code with
                // MarginLayoutParams. Those params satisfy the cast in EmptyHolde.setData.
                View emptyView = new View(context);
                emptyView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new EmptyHolde(emptyView);
        }
    }

    class TextHolder extends BaseViewHolder<TopicDetailBean.Video> {

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TopicDetailBean.Video video) {
            super.setData(video);


        }
    }

    class GridHolder extends BaseViewHolder<TopicDetailBean.Video> {

        public GridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TopicDetailBean.Video video) {
            super.setData(video);

        }
    }

    /**
     * Both return paths give the base class type, whatever the position or data size.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return super.getItemViewType(position);
        }
        if (getData().size() > 0) {
            if ((position < getData().size())) {
                getData().size();
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Holder for rows of an unmatched type; binding it hides the row.
     */
    class EmptyHolde extends BaseViewHolder<TopicDetailBean.Video> {
        public EmptyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void setData(TopicDetailBean.Video video) {
            super.setData(video);
            // Collapses the row to zero height with no top margin so it takes no space; the cast
            // needs the row to carry margin layout params.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = 0;
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
