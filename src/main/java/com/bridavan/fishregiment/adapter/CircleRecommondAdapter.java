/*
 * Shows a list of posts in a RecyclerView, picking a layout for each post from its file type and
 * image count. getItemViewType maps each position to TEXT, ONE_BIG_IMG, MORE_IMG or VIDEO,
 * shifting by one when a banner sits at position 0. onCreateBaseViewHolder puts the matching
 * content layout inside a shared frame and returns the holder for it. Every content holder extends
 * BaseHolder, whose setData fills the author, time, address, counts and follow state and routes
 * taps to iClickListener before the subclass binds text and media. The flags isInterrupt and
 * isAttention and the gsyLayouts list are shared by all holders and read at bind time.
 */
package com.bridavan.fishregiment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.views.FontLayout;
import com.welrarix.lib_base.views.refrushRecyclerView.BaseViewHolder;
import com.welrarix.lib_base.views.refrushRecyclerView.RecyclerAdapter;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.CircleRecommondBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.GridDividerItemDecoration;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.view.GsyLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleRecommondAdapter extends RecyclerAdapter<CircleRecommondBean.ListData> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateBaseViewHolder; any
     * other code gets an EmptyHolde.
     */
    public static final int TEXT = 1;
    public static final int ONE_BIG_IMG = 2;
    public static final int MORE_IMG = 4;
    public static final int VIDEO = 5;

    /**
     * FontLayout views keyed by int; change() walks them.
     */
    private SparseArray<FontLayout> sparseArray;

    private IClickListener<CircleRecommondBean.ListData> iClickListener;
    private IClickListener<List<String>> iPhotoClickListener;
    private boolean isHasBanner = false;
    private boolean isAttention = true;
    private Context context;
    /**
     * When true, the image and video holders refresh only the shared header and skip content and
     * media; TextHolder does not check it.
     */
    private boolean isInterrupt = false;
    /**
     * Holds the view type of the most recently created holder, not of any particular position.
     */
    private int type = TEXT;
    private int rvWidth = 0;

    public boolean isInterrupt() {
        return isInterrupt;
    }

    public void setInterrupt(boolean interrupt) {
        isInterrupt = interrupt;
    }

    public int getType() {
        return type;
    }

    public CircleRecommondAdapter(Context context) {
        super(context);
        sparseArray = new SparseArray<>();
        this.context = context;
        // Width handed to the image grid decoration: for a 1080px screen where 30dp converts to
        // 90px, rvWidth is 990.
        rvWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 30f);
    }

    public void setHasBanner(boolean hasBanner) {
        isHasBanner = hasBanner;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }


    /**
     * 按条目类型将对应内容布局加入公共外框，未知类型返回空条目
     */
    @Override
    public BaseViewHolder<CircleRecommondBean.ListData> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The frame is inflated without attaching to parent, so RecyclerView can attach it itself.
        type = viewType;
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_recommond_sub_base, parent, false);
        // Type-specific content goes into layout_content inside the shared frame, so every root
        // still holds the header views BaseHolder binds.
        LinearLayout content = root.findViewById(R.id.layout_content);
        switch (viewType) {
            case TEXT:
                content.addView(LayoutInflater.from(context).inflate(R.layout.item_recommond_text, parent, false));
                return new TextHolder(root);
            case MORE_IMG:
                content.addView(LayoutInflater.from(context).inflate(R.layout.item_recommond_more_img, parent, false));
                return new MoreImgHolder(root);
            case ONE_BIG_IMG:
                content.addView(LayoutInflater.from(context).inflate(R.layout.item_recommond_big_img, parent, false));
                return new BigImgHolder(root);
            case VIDEO:
                content.addView(LayoutInflater.from(context).inflate(R.layout.item_recommond_video, parent, false));
                return new VideoHolde(root);
            // Codes not listed above get a row that collapses to zero height when bound.
            default:
                return new EmptyHolde(root);
        }
    }

    /**
     * Loads a still into imageView with center crop. frame(5000000) asks Glide for the frame at
     * 5,000,000 microseconds, which is five seconds into a video.
     */
    public void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(5000000)
                                .centerCrop()).into(imageView);
    }

    @Override
    public int getItemViewType(int position) {
        // With a banner, position 0 keeps the base class type.
        if (isHasBanner && position == 0) {
            return super.getItemViewType(position);
        }
        if (getData().size() > 0) {
            // Data indexes lag positions by one when a banner is present. For example, position 3
            // reads getData().get(2).
            int index = position;
            if (isHasBanner) {
                index--;
            }
            // Positions past the data, such as a trailing row, fall back to the base class type.
            if (index < getData().size()) {
                CircleRecommondBean.ListData listData = getData().get(index);
                if ("".equals(listData.getFile_type())) {
                    return TEXT;
                }
                if ("img".equals(listData.getFile_type())) {
                    if ("".equals(listData.getImg())) {
                        return TEXT;
                    } else {
                        List<CircleRecommondBean.ImgData> imgData = listData.getImg();
                        // Image posts use ONE_BIG_IMG for exactly one image, MORE_IMG for two or
                        // more, and TEXT when the list is null or empty.
                        if (imgData != null && imgData.size() > 0) {
                            if (imgData.size() == 1) {
                                return ONE_BIG_IMG;
                            } else {
                                return MORE_IMG;
                            }

                        } else {
                            return TEXT;
                        }
                    }
                }
                // Any other file type, "video" included, is shown as VIDEO.
                if ("video".equals(listData.getFile_type())) {
                    return VIDEO;
                } else {
                    return VIDEO;
                }

            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    class EmptyHolde extends BaseViewHolder<CircleRecommondBean.ListData> {

        public EmptyHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            super.setData(itemData);
            // Height and top margin are zeroed so the row takes no space. The params must be
            // margin params for this cast to succeed.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = 0;
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for text-only posts; it binds the content even while isInterrupt is set.
     */
    class TextHolder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            super.setData(itemData);
            String convert = StringToUtf8Utils.utf8ToString(itemData.getContent());
            tv_content.setText(convert);
        }


    }

    /**
     * Holder for posts with two or more images, shown as a three-column grid in a nested
     * RecyclerView.
     */
    class MoreImgHolder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rv_imgs)
        RecyclerView rv_imgs;

        public MoreImgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            super.setData(itemData);
            // While interrupted, only the header is refreshed, and the content and grid keep what
            // the recycled row last showed.
            if (isInterrupt) {
                return;
            }
            String convert = StringToUtf8Utils.utf8ToString(itemData.getContent());
            tv_content.setText(convert);
            // Detaching the old adapter first clears the previous post's images.
            rv_imgs.setAdapter(null);
            // Holders are recycled, so the divider is added only on the first bind; adding it each
            // time would stack the spacing.
            if (rv_imgs.getItemDecorationCount() == 0) {
                GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(context, rvWidth, CommonUtils.dp2px(context, 4f), false);
                dividerItemDecoration.setCalcHeight(false);
                rv_imgs.addItemDecoration(dividerItemDecoration);
            }
            NewsMorePhotoAdapter newsMorePhotoAdapter = new NewsMorePhotoAdapter(context);
            rv_imgs.setLayoutManager(new GridLayoutManager(context, 3));
            rv_imgs.setNestedScrollingEnabled(false);
            rv_imgs.setAdapter(newsMorePhotoAdapter);
            // Touches on the grid are passed to itemView's onTouchEvent, so the row's own touch
            // handling still sees them.
            rv_imgs.setOnTouchListener((v, event) -> itemView.onTouchEvent(event));
            if ("".equals(itemData.getImg())) {
                return;
            }
            List<CircleRecommondBean.ImgData> imgData = itemData.getImg();
            List<String> imgs = new ArrayList<>();
            // Only each image's file URL is passed on. The list and iPhotoClickListener reach the
            // grid adapter only when at least one file exists.
            for (CircleRecommondBean.ImgData img : imgData) {
                imgs.add(img.getFile());
            }
            if (imgs.size() > 0) {
                newsMorePhotoAdapter.setList(imgs);
                newsMorePhotoAdapter.setiPhotoClickListener(iPhotoClickListener);
            }
        }
    }


    /**
     * Holder for posts with exactly one image.
     */
    class BigImgHolder extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public BigImgHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            super.setData(itemData);
            if (isInterrupt) {
                return;
            }
            String convert = StringToUtf8Utils.utf8ToString(itemData.getContent());
            tv_content.setText(convert);
            // With no image in the list, iv_img keeps whatever the recycled row last loaded.
            if (itemData.getImg() != null && itemData.getImg().size() > 0) {
                ImageLoadUtils.INSTANCE.loadRoundedImageView(context, iv_img, itemData.getImg().get(0).getFile());
            }
            // A tap reports iv_img, the item and the current layout position to iClickListener.
            iv_img.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(iv_img, itemData, getLayoutPosition());
                }
            });
        }
    }

    public void change() {
        for (int i = 0, size = sparseArray.size(); i < size; i++) {
            sparseArray.valueAt(i).change();
        }
    }

    /**
     * Each VideoHolde bind appends its layout, so a rebound holder adds the same layout again;
     * refreshGsy empties the list.
     */
    private List<GsyLayout> gsyLayouts = new ArrayList<>();

    public List<GsyLayout> getGsyLayouts() {
        return gsyLayouts;
    }

    public void refreshGsy() {
        gsyLayouts.clear();
    }

    class VideoHolde extends BaseHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.gsyLayout)
        GsyLayout gsyLayout;

        public VideoHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            super.setData(itemData);
            if (isInterrupt) {
                return;
            }
            String convert = StringToUtf8Utils.utf8ToString(itemData.getContent());
            tv_content.setText(convert);
            // Starts the post's video with its cover image, then records the layout so callers can
            // reach it through getGsyLayouts.
            gsyLayout.play(itemData.getVideo(), itemData.getCover_img(), null);
            gsyLayouts.add(gsyLayout);
        }
    }


    /**
     * Shared header and footer for every content holder. ButterKnife.bind here uses the runtime
     * class, so subclasses that skip their own bind still get their fields set.
     */
    class BaseHolder extends BaseViewHolder<CircleRecommondBean.ListData> {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_createtime)
        TextView tv_createtime;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_fenxiang)
        TextView tv_fenxiang;
        @BindView(R.id.riv_head)
        ImageView headImg;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.ll_attention)
        View ll_attention;
        @BindView(R.id.layout_root)
        LinearLayout layout_root;

        public BaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CircleRecommondBean.ListData itemData) {
            // Runs before any isInterrupt check, so these views always refresh.
            ImageLoadUtils.INSTANCE.loadCircleImageView(context, headImg, itemData.getHeadimgurl());
            tv_nickname.setText(itemData.getNickname());
            tv_createtime.setText(itemData.getCreate_at());
            // An empty or null address hides the row; otherwise it is shown, so a recycled row
            // never keeps an old address.
            if (TextUtils.isEmpty(itemData.getAddress())) {
                tv_address.setVisibility(View.GONE);
            } else {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(itemData.getAddress());
            }

            // Counts are joined with an empty string because setText with an int would be read as
            // a resource id.
            tv_dianzan.setText(itemData.getGood() + "");
            tv_pinglun.setText(itemData.getMess_num() + "");
            tv_fenxiang.setText(itemData.getShare() + "");
            // ll_attention is shown in every case. The follow button tv_guanzhu is hidden for the
            // current user's own posts and when isAttention is true, and shown otherwise.
            if (User.getInstance().getUser_user_id().equals(itemData.getUser_id())) {
                ll_attention.setVisibility(View.VISIBLE);
                tv_guanzhu.setVisibility(View.GONE);
            } else {
                if (isAttention) {
                    ll_attention.setVisibility(View.VISIBLE);
                    tv_guanzhu.setVisibility(View.GONE);
                } else {
                    ll_attention.setVisibility(View.VISIBLE);
                    tv_guanzhu.setVisibility(View.VISIBLE);
                }
            }
            // An is_good of 1 shows the checked like icon left of the count, and any other value
            // shows the unchecked one, with 4px padding either way.
            if (itemData.getIs_good() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.img_cricle_good_check);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(4);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.img_cricle_good_uncheck);
                tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_dianzan.setCompoundDrawablePadding(4);
            }
            // An is_attention of 1 gives the grey followed style; any other value gives the
            // white-text follow style.
            if (itemData.getIs_attention() == 1) {
                tv_guanzhu.setTextColor(Color.parseColor("#999999"));
                tv_guanzhu.setBackgroundResource(R.drawable.corner_unattention_bg);
                tv_guanzhu.setText("已关注");
            } else {
                tv_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                tv_guanzhu.setBackgroundResource(R.drawable.corner_attention_bg);
                tv_guanzhu.setText("关注");
            }
            // Each tap hands the tapped view, the item and getLayoutPosition to iClickListener,
            // and does nothing while the listener is null.
            headImg.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(headImg, itemData, getLayoutPosition());
                }
            });
            tv_guanzhu.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(tv_guanzhu, itemData, getLayoutPosition());
                }
            });
            tv_dianzan.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(tv_dianzan, itemData, getLayoutPosition());
                }
            });
            tv_pinglun.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(tv_pinglun, itemData, getLayoutPosition());
                }
            });
            tv_fenxiang.setOnClickListener(v -> {
                if (iClickListener != null) {
                    iClickListener.onClick(tv_fenxiang, itemData, getLayoutPosition());
                }
            });
        }
    }

    /**
     * MORE_IMG holders copy this into their grid adapter at bind time, so rows bound earlier keep
     * the previous listener.
     */
    public void setiPhotoClickListener(IClickListener<List<String>> iPhotoClickListener) {
        this.iPhotoClickListener = iPhotoClickListener;
    }

    /**
     * Read when a tap happens rather than at bind time, so setting it later still affects rows
     * already on screen.
     */
    public void setiClickListener(IClickListener<CircleRecommondBean.ListData> iClickListener) {
        this.iClickListener = iClickListener;
    }
}
