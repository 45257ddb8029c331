/*
 * Feeds a RecyclerView with a user's own friend-circle posts and picks a row shape for each one.
 * getItemViewType maps each post to a big-image, grid or video type, shifting by one when a banner
 * holds position 0. onCreateBaseViewHolder inflates a shared row frame and adds the matching
 * content layout into it. The three media holders share BaseHolder's date, text, count and status
 * views before filling their own media part. Taps leave through two listeners set on the adapter,
 * and an interrupt flag stops video rows from loading covers.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.welrarix.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.VideoPlayFullActivity;
import com.bridavan.fishregiment.bean.MineFriendCircleBean;
import com.bridavan.fishregiment.extra.GlideRoundTransform;
import com.bridavan.fishregiment.extra.GridDividerItemDecoration;
import com.bridavan.fishregiment.utils.DateUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.view.GsyLayout;

import java.util.ArrayList;
import java.util.List;

public class MineFriendCricleAdapter extends RecyclerAdapter<MineFriendCircleBean.FriendCircle> {


    //布局方式
    public static final int ONE_BIG_IMG = 2;//一张大图
    /**
     * These values double as view types, and any other type is given the zero-height empty row.
     */
    public static final int MORE_IMG = 4;//更多图片
    public static final int VIDEO = 5;//视频

    /**
     * When this is true, position 0 is the banner and every post sits one position later.
     */
    private boolean isHasBanner = false;

    private boolean isAttention = true;

    /**
     * Only VideoHolde reads this, at bind time, so changing it does not affect rows already bound.
     */
    private boolean isInterrupt = false;//是否需要中断

    /**
     * This holds the view type of the holder created most recently, not the type at any given
     * position.
     */
    private int type = 1;

    public boolean isInterrupt() {
        return isInterrupt;
    }

    public void setInterrupt(boolean interrupt) {
        isInterrupt = interrupt;
    }

    public int getType() {
        return type;
    }

    private Context context;

    private int rvWidth;

    public MineFriendCricleAdapter(Context context) {
        super(context);
        this.context = context;
        // This is the width given to the photo grid decoration: screen width less 30dp. For
        // example, a 1080px screen at density 3 gives 1080 - 90 = 990px.
        this.rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30);
    }

    public void setHasBanner(boolean hasBanner) {
        isHasBanner = hasBanner;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    @Override
    public BaseViewHolder<MineFriendCircleBean.FriendCircle> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        type = viewType;
        // Every type starts from the same base frame, and the type-specific layout is added into
        // layout_content. Holders then bind views from the whole frame.
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mine_friend_base, parent, false);
        LinearLayout layoutContent = (LinearLayout) inflate.findViewById(R.id.layout_content);
        switch (viewType) {
            case ONE_BIG_IMG:
                layoutContent.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_friend_big_img, parent, false));
                return new BigImgHolder(inflate);

            case MORE_IMG:
                layoutContent.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_friend_more_img, parent, false));
                return new MoreImgHolder(inflate);
            case VIDEO:
                layoutContent.addView(LayoutInflater.from(context).inflate(R.layout.item_mine_friend_video, parent, false));
                return new VideoHolde(inflate);
            default:
                return new EmptyHolde(inflate);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isHasBanner) {
            return super.getItemViewType(position);
        }
        int p = 0;
        if (getData().size() > 0) {
            if (isHasBanner) {
                // Converts the adapter position to a data index. With a banner, position 3 reads
                // post 2, and positions past the end of the data fall through to the base type.
                p = position - 1;
            } else {
                p = position;
            }
            if (p < getData().size()) {
                MineFriendCircleBean.FriendCircle friendCircle = getData().get(p);
                if (friendCircle.getUrl_type() == 1) {//图片类型
                    if (!"".equals(friendCircle.getImg_url())) {
                        List<String> strings = friendCircle.getImg_url();
                        // A null or empty URL list falls through to the base type. One or two URLs
                        // give the big-image row and three or more give the grid.
                        if (strings != null && strings.size() > 0) {
                            if (strings.size() == 1 || strings.size() == 2) {
                                return ONE_BIG_IMG;
                            } else {
                                return MORE_IMG;
                            }
                        }

                    }
                } else {
                    // Any url_type other than 1 is treated as video.
                    return VIDEO;
                }
            }
        }

        return super.getItemViewType(position);
    }


    class MoreImgHolder extends BaseHolder {


        @BindView(R.id.rv_imgs)
        RecyclerView rv_imgs;


        public MoreImgHolder(View itemView) {

            super(itemView);

        }


        @Override
        public void setData(MineFriendCircleBean.FriendCircle data) {
            super.setData(data);
            // Holders are reused across posts, so the old inner adapter is detached before a fresh
            // one is built for this post.
            rv_imgs.setAdapter(null);
            // The decoration is added only on the first bind; adding it on every rebind would
            // stack the spacing again.
            if (rv_imgs.getItemDecorationCount() == 0) {
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(context, rvWidth, CommonUtils.dp2px(context, 4), false);
                gridDividerItemDecoration.setCalcHeight(false);
                rv_imgs.addItemDecoration(gridDividerItemDecoration);
            }

            MineMorePhotoAdapter adapter = new MineMorePhotoAdapter(context);
            rv_imgs.setLayoutManager(new GridLayoutManager(context, 2));
            rv_imgs.setNestedScrollingEnabled(false);
            rv_imgs.setAdapter(adapter);

            // Touches on the grid are replayed on the row view, so the row still reacts when a
            // press lands on a photo.
            rv_imgs.setOnTouchListener((view, event) -> itemView.onTouchEvent(event));

            if (!"".equals(data.getImg_url())) {
                // The photo listener is handed to the new inner adapter on each bind. Its cells
                // check it when they bind.
                adapter.setList(data.getImg_url());
                adapter.setiPhotoClickListener(iPhotoClickListener);
            }

        }
    }

    class BigImgHolder extends BaseHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;

        public BigImgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(MineFriendCircleBean.FriendCircle data) {
            super.setData(data);
            if (data.getImg_url() != null) {

                if (data.getImg_url().size() > 0) {
                    // Only the first URL is shown, even when a post has two.
                    Glide.with(context).load(data.getImg_url().get(0))
                            .apply(new RequestOptions().placeholder(R.color.mainBg).error(R.color.mainBg).transform(new GlideRoundTransform(context, 0)))
                            .into(iv_img);
                    // The listener is read at tap time, so one set after binding still works. It
                    // gets the full URL list and the row's layout position, which includes any
                    // banner offset.
                    iv_img.setOnClickListener(v -> {
                        if (iPhotoClickListener != null) {
                            iPhotoClickListener.onClick(iv_img, data.getImg_url(), getLayoutPosition());
                        }

                    });
                }
            }

        }
    }


    class VideoHolde extends BaseHolder {


        @BindView(R.id.iv_video_pic)
        ImageView iv_video_pic;

        public VideoHolde(View itemView) {


            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(MineFriendCircleBean.FriendCircle data) {
            super.setData(data);
            // With the flag set, the base fields are still filled, but no cover loads and no tap
            // handler is attached.
            if (isInterrupt) {//当要中断的时候，就不再加载图片了
                return;
            }
            Glide.with(context).load(data.getCover_img_url()).into(iv_video_pic);

            iv_video_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayFullActivity.start(context, data.getCover_img_url(), data.getVideo_url());

                }
            });


        }
    }


    /**
     * This list is only returned by getGsyLayouts and emptied by refreshGsy; nothing in this
     * adapter adds to it.
     */
    private List<GsyLayout> gsyLayouts = new ArrayList<>();

    class BaseHolder extends BaseViewHolder<MineFriendCircleBean.FriendCircle> {

        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_year)
        TextView tv_year;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_img_count)
        TextView tv_img_count;

        @BindView(R.id.layout_root)
        View layout_root;


        @BindView(R.id.iv_close)
        ImageView iv_close;


        public BaseHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up the binding for the holder's runtime class, so one call fills
            // both these shared fields and the subclass's own.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MineFriendCircleBean.FriendCircle data) {


            // fetchDate must yield at least three space-separated parts, read as year, month and
            // day. An empty result leaves a reused row's previous date texts in place.
            String s1 = DateUtil.fetchDate(data.getAdd_time());
            if (!TextUtils.isEmpty(s1)) {
                String[] split = s1.split(" ");
                tv_year.setText(split[0]);
                tv_month.setText(split[1] + "月");
                tv_day.setText(split[2]);
            }

            // Any status other than "1" or "2" keeps whatever visibility the reused row already
            // had.
            if (data.getStatus().equals("1")) {
                iv_close.setVisibility(View.GONE);
            } else if (data.getStatus().equals("2")) {
                iv_close.setVisibility(View.VISIBLE);
            }
            String s = StringToUtf8Utils.utf8ToString(data.getContent());
            tv_content.setText(s);
            // This uses the post's count field, not the list size, so a count of 3 reads 共3张.
            tv_img_count.setText("共" + data.getUrl_count() + "张");
            layout_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iClickListener != null) {
                        // Reports the post and its adapter position, which counts the banner row
                        // when there is one.
                        iClickListener.onClick(layout_root, data, getAdapterPosition());
                    }
                }
            });

        }
    }

    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    public void refreshGsy() {
        gsyLayouts.clear();
    }

    class EmptyHolde extends BaseViewHolder<MineFriendCircleBean.FriendCircle> {

        public EmptyHolde(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(MineFriendCircleBean.FriendCircle data) {
            super.setData(data);

            //不支持的元素高度置0隐藏
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();

            // Zero height together with a zero top margin makes the row take no space at all.
            lp.height = 0;

            ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;


            itemView.setLayoutParams(lp);
        }
    }


    /**
     * The big-image holder reads this on tap, while the grid copies it into its inner adapter on
     * each bind.
     */
    private IClickListener<List<String>> iPhotoClickListener;

    public void setiPhotoClickListener(IClickListener<List<String>> iPhotoClickListener) {
        this.iPhotoClickListener = iPhotoClickListener;
    }

    private IClickListener<MineFriendCircleBean.FriendCircle> iClickListener;

    public void setiClickListener(IClickListener<MineFriendCircleBean.FriendCircle> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
