/*
 * Drives a video feed list in which each data item becomes a row: a video layout nested inside a
 * base row, hosting a GsyLayout player. getItemViewType maps positions to VIDEO, EMPTY or the base
 * class type, shifting by one when a banner takes the first row, and onCreateBaseViewHolder builds
 * the matching holder. Binding a VideoHolde fills its texts and praise icon, wires the praise and
 * share taps, and starts its player. The type given at construction chooses the praise endpoint
 * and is also passed to each player. Each bind records that row's player in gsyLayouts, which
 * callers read through getGsyLayouts.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.views.FontLayout;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.welrarix.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.VideoListBean;
import com.bridavan.fishregiment.fragment.ShareDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.WxShareUtils;
import com.bridavan.fishregiment.view.GsyLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerAdapter<VideoListBean.VideoData> {
    private Context context;

    /**
     * FontLayouts that change() walks by index, calling change() on each.
     */
    private SparseArray<FontLayout> sparseArray = new SparseArray<>();

    public static final int VIDEO = 5;
    public static final int EMPTY = 6;

    /**
     * Set this before the list lays out. getItemViewType reads the flag on each call to decide
     * whether position 0 is the banner row.
     */
    public void setHasBanner(boolean hasBanner) {
        isHasBanner = hasBanner;
    }

    /**
     * Defaults to true, which means position 0 gets the base class type and data indices start at
     * position 1.
     */
    private boolean isHasBanner = true;

    /**
     * Players of bound rows. Each VideoHolde bind clears this list before adding its own player,
     * so after a bind it holds only the player bound last.
     */
    private List<GsyLayout> gsyLayouts = new ArrayList<>();

    private String store_id;

    public int getType() {
        return type;
    }

    /**
     * A value of 2 sends praise taps to video_praise, and any other value to black_praise; it is
     * also passed to each GsyLayout with the video id.
     */
    private int type;

    /**
     * Set to true each time a praise reply is applied to a row.
     */
    private boolean willInterrupt;

    public VideoAdapter(Context context, int type, String store_id) {
        super(context);
        this.type = type;
        this.store_id = store_id;
        this.context = context;
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30);
    }

    /**
     * Set to the screen width minus the pixel value CommonUtils.dp2px returns for 30.
     */
    private int rvWidth;

    @Override
    public BaseViewHolder<VideoListBean.VideoData> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The base row is inflated for every type. VIDEO nests its layout inside the base row's
        // layout_content, so the VideoHolde bindings find ids from both layouts in one view tree.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_home_sub_base_video, parent, false);
        LinearLayout linearLayout1 = linearLayout.findViewById(R.id.layout_content);
        switch (viewType) {
            case VIDEO:
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_sub_video_new2, parent, false);
                LinearLayout ll_layout = linearLayout1;
                ll_layout.addView(view);
                return new VideoHolde(linearLayout);
            case EMPTY:
                // EMPTY uses its own item_empty layout and drops the base row inflated above.
                view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view);
            default:
                // Any other type wraps the base row in an EmptyHolde, which hides it when bound.
                return new EmptyHolde(linearLayout);
        }
    }

    /**
     * Binds tv_time but shows nothing in setData; TextHolder extends it without adding any
     * behavior.
     */
    class BaseHolder extends BaseViewHolder<VideoListBean.VideoData> {
        @BindView(R.id.tv_time)
        TextView tv_time;

        public BaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(VideoListBean.VideoData data) {

        }
    }

    class TextHolder extends BaseHolder {

        public TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(VideoListBean.VideoData data) {
            super.setData(data);

        }
    }

    /**
     * Parses text in the pattern yyyy-MM-dd HH:mm using the default time zone. Text that does not
     * match leaves the result at 0 rather than throwing.
     */
    private long getTimeMillis(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timeStamp = 0;
        try {
            timeStamp = format.parse(dateString).getTime();
        } catch (ParseException e) {
        }
        return timeStamp;
    }

    /**
     * Returns the whole hours from endTime to startLong as a string, truncated toward zero. A gap
     * of 150 minutes is 9,000,000 ms, and 9,000,000 / 3,600,000 gives "2". A startLong earlier
     * than endTime gives a negative count, such as "-2".
     */
    private String getTimeExpend(String endTime, long startLong) {

        long endLong = getTimeMillis(endTime);

        long diff = startLong - endLong;//difference in milliseconds
        long hours = diff / (1000 * 60 * 60);
        long minutes = (diff - hours * (1000 * 60 * 60)) / (1000 * 60);
        return "" + hours;
    }

    /**
     * Row for one video. Its fields come from both the base row and the nested video layout.
     */
    class VideoHolde extends BaseViewHolder<VideoListBean.VideoData> {

        @BindView(R.id.layout_content)
        LinearLayout layout_content;

        @BindView(R.id.tv_guankan_count)
        TextView tv_guankan_count;
        @BindView(R.id.tv_shichang_all)
        TextView tv_shichang_all;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.gsyLayout)
        GsyLayout gsyLayout;
        @BindView(R.id.tv_video_share)
        TextView tv_video_share;
        @BindView(R.id.tv_video_good)
        TextView tv_video_good;
        @BindView(R.id.rl_tool)
        View rl_tool;
        @BindView(R.id.tv_video_new)
        TextView tv_video_new;

        public VideoHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(VideoListBean.VideoData data) {
            super.setData(data);
            // The new badge shows only when is_new is exactly 1; any other value removes it from
            // the layout.
            if (data.getIs_new() == 1) {
                tv_video_new.setVisibility(View.VISIBLE);
            } else {
                tv_video_new.setVisibility(View.GONE);
            }
            tv_time.setText("发布时间：" + data.getAdd_time());
            tv_guankan_count.setText(data.getPlay_number() + "次播放");
            tv_shichang_all.setText("" + data.getVideo_duration());

            // The praise count arrives as a string and is shown unchanged. An is_praise of "1"
            // picks the checked icon, and any other value picks the unchecked one. setBounds to
            // the drawable's minimum size is required because setCompoundDrawables draws using the
            // bounds already set on the drawable.
            tv_video_good.setText(data.getPraise_number());
            if (data.getIs_praise().equals("1")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_video_good.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_unchecked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_video_good.setCompoundDrawables(drawable, null, null, null);
            }
            tv_video_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty user id means nobody is logged in, so the tap opens login instead
                    // of calling the server.
                    if (TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
                        LoginActivity.start(context, 1);
                    } else {
                        if (type == 2) {
                            new Api(context).video_praise(data.getVideo_id(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s, String s2) {
                                    // If the reply or the stored count is not an integer, parseInt
                                    // throws before anything on the row changes, and the exception
                                    // is swallowed.
                                    try {
                                        // The reply's second string is the new praise state. A
                                        // value of 1 adds one to the stored count and shows the
                                        // checked icon; anything else subtracts one and shows the
                                        // unchecked icon, so "12" becomes "13" or "11".
                                        if (Integer.parseInt(s2) == 1) {
                                            int i = Integer.parseInt(data.getPraise_number());
                                            data.setPraise_number("" + ++i);
                                            tv_video_good.setText(data.getPraise_number());
                                            Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_checked);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_video_good.setCompoundDrawables(drawable, null, null, null);
                                        } else {
                                            int i = Integer.parseInt(data.getPraise_number());
                                            data.setPraise_number("" + --i);
                                            tv_video_good.setText(data.getPraise_number());
                                            Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_unchecked);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_video_good.setCompoundDrawables(drawable, null, null, null);
                                        }
                                        // Saving the state on the item means a later rebind shows
                                        // the same icon that the tap produced.
                                        data.setIs_praise(s2);
                                        willInterrupt = true;
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } else {
                            // Any type other than 2 uses black_praise, with the same handling of
                            // the reply.
                            new Api(context).black_praise(data.getVideo_id(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s, String s2) {
                                    try {
                                        if (Integer.parseInt(s2) == 1) {
                                            int i = Integer.parseInt(data.getPraise_number());
                                            data.setPraise_number("" + ++i);
                                            tv_video_good.setText(data.getPraise_number());
                                            Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_checked);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_video_good.setCompoundDrawables(drawable, null, null, null);
                                        } else {
                                            int i = Integer.parseInt(data.getPraise_number());
                                            data.setPraise_number("" + --i);
                                            tv_video_good.setText(data.getPraise_number());
                                            Drawable drawable = context.getResources().getDrawable(R.mipmap.img_good_unchecked);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_video_good.setCompoundDrawables(drawable, null, null, null);
                                        }
                                        data.setIs_praise(s2);
                                        willInterrupt = true;
                                    } catch (Exception exception) {
                                    }
                                }
                            });
                        }
                    }
                }
            });
            tv_video_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                    // The cast requires the adapter's context to be a FragmentActivity, since the
                    // dialog needs its fragment manager.
                    shareDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                    shareDialogFragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Item 0 shares to a WeChat chat and any other item to Moments, using
                            // the row's page URL, the store name, a fixed description and the
                            // cover image. The share is then reported through black_share, and the
                            // reply is ignored.
                            if (position == 0) {
                                WxShareUtils.WxUrlShare(context, data.getHtml_url(), data.getStore_name(), "这个钓场视频超级精彩，推荐你一定要看~",data.getVideo_img(), WxShareUtils.WECHAT_FRIEND);
                            } else {
                                WxShareUtils.WxUrlShare(context, data.getHtml_url(), data.getStore_name(), "这个钓场视频超级精彩，推荐你一定要看~",data.getVideo_img(), WxShareUtils.WECHAT_MOMENT);
                            }
                            new Api(context).black_share(data.getVideo_id(), new IBaseRequestImp<String>() {
                                @Override
                                public void onRequestSuccess(String s, String s2) {
                                }
                            });
                        }
                    });
                }
            });

            // Clearing before adding leaves only this row's player in gsyLayouts.
            gsyLayouts.clear();

            // The tool bar is made visible before play, and play receives it along with the video
            // URL and the cover URL.
            rl_tool.setVisibility(View.VISIBLE);
            gsyLayout.setVideoId(type, data.getVideo_id(), store_id);
            gsyLayout.play(data.getVideo_url(), data.getVideo_img(), rl_tool);
            gsyLayouts.add(gsyLayout);
        }
    }

    class EmptyHolde extends BaseViewHolder<VideoListBean.VideoData> {
        public EmptyHolde(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void setData(VideoListBean.VideoData data) {
            super.setData(data);
            // Collapses the base row to zero height and zero top margin so that it takes no space.
            // The cast holds because RecyclerView gives its rows RecyclerView.LayoutParams, which
            // extend MarginLayoutParams.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = 0;
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the item_empty layout as inflated; it does not override setData.
     */
    class EmptyViewHolder extends BaseViewHolder<VideoListBean.VideoData> {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * With a banner and 3 items, positions 1 to 3 map to indices 0 to 2 and return VIDEO, while
     * position 4 maps to index 3 and gets the base type. With no items and no banner, every
     * position returns EMPTY; with no items and a banner, every position gets the base type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isHasBanner) {
            return super.getItemViewType(position);
        }
        if (getData().size() > 0) {
            // the banner takes the first row when present
            int index = isHasBanner ? position - 1 : position;
            if ((index < getData().size())) {
                return VIDEO;
            }
        } else if (!isHasBanner) {
            return EMPTY;
        }
        return super.getItemViewType(position);
    }

    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    /**
     * Drops the list's references to the players without calling anything on them.
     */
    public void refreshGsy() {
        gsyLayouts.clear();
    }

    /**
     * Calls change() on each stored FontLayout in index order.
     */
    public void change() {
        for (int j = 0; j < sparseArray.size(); j++) {
            FontLayout f = sparseArray.valueAt(j);
            f.change();
        }
    }

    private IClickListener<VideoListBean.VideoData> iClickListener;

    public void setiClickListener(IClickListener<VideoListBean.VideoData> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
