/*
 * Shows one fishing venue's detail page for the store_id in the launching intent: initData fetches
 * the venue through api.place_details and fills the banner, header, introduction, sign-up notes,
 * ticket list and video grid from that one response. The init methods run from onBaseCreate build
 * every adapter over field lists first, and later callbacks only change those same lists in place
 * and call notify, so no adapter is ever replaced. The date strip and the more-dates popup both
 * end in getProduct, which swaps the ticket list for the chosen day, while a buy button goes
 * through a login check and a specification popup to FishingBuyActivity. One NestedScrollView
 * listener drives the fading title bar, the pinned tab strip and the highlighted tab, and the tab
 * listener scrolls back to the matching section. The activity registers with EventBus in initView,
 * unregisters in onDestroy and reloads when a RefreshFishNewEvent asks for it.
 */
package com.bridavan.fishregiment.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.VideoPlayFullActivity;
import com.bridavan.fishregiment.activity.extra.EvaluateListActivity;
import com.bridavan.fishregiment.activity.extra.PhotosActivity;
import com.bridavan.fishregiment.activity.extra.StoreMapActivity;
import com.bridavan.fishregiment.activity.extra.VideoPlayActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.adapter.BGABannerAdapter;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.base.ViewHolder;
import com.bridavan.fishregiment.bean.DateBean;
import com.bridavan.fishregiment.bean.FishingDetailBean;
import com.bridavan.fishregiment.bean.RefreshFishCollectEvent;
import com.bridavan.fishregiment.bean.RefreshFishNewEvent;
import com.bridavan.fishregiment.bean.SpecificationBean;
import com.bridavan.fishregiment.bean.TimeBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.VideoBean;
import com.bridavan.fishregiment.extra.HorizontalItemDecoration;
import com.bridavan.fishregiment.fragment.CallPhoneDialogFragment;
import com.bridavan.fishregiment.fragment.ShareDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;
import com.bridavan.fishregiment.utils.DateUtil;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.TimeUtil;
import com.bridavan.fishregiment.utils.WxShareUtils;
import com.bridavan.fishregiment.view.Calendar.fish.DatePopupNewWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钓场详情页
 */
public class FishingDetailsActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.my_scrollview)
    NestedScrollView mMyScrollView;
    @BindView(R.id.banner_guide_content)
    BGABanner mStackBanner;
    /**
     * Tab strip whose four tabs come from tabTxt; positions 0 to 3 stand for the ticket, video,
     * introduction and sign-up sections, both in the tab listener and in onScrollChange.
     */
    @BindView(R.id.tablayout_holder)
    TabLayout mTabLayout;
    /**
     * Container of the tab strip; onScrollChange moves this view between mTabViewLayout in the
     * page and mTopTabViewLayout, so the tabs stay in view once their slot in the page has
     * scrolled past.
     */
    @BindView(R.id.ll_topview)
    LinearLayout mTopView;

    @BindView(R.id.iv_fishing_back)
    ImageView iv_fishing_back;
    @BindView(R.id.iv_fishing_share)
    ImageView iv_fishing_share;
    /**
     * Collect icon with two image sets: the img_fishing_* set while the title bar is fading
     * (scrollStatus 1) and the *_big set once it is opaque (scrollStatus 2).
     */
    @BindView(R.id.iv_fishing_collected)
    ImageView iv_fishing_collected;

    @BindView(R.id.tv_fishing_title)
    TextView tv_fishing_title;
    @BindView(R.id.tv_fishing_name)
    TextView tv_fishing_name;
    @BindView(R.id.tv_fishing_people)
    TextView tv_fishing_people;

    @BindView(R.id.tv_fishing_label)
    TextView tv_fishing_label;
    @BindView(R.id.tv_fishing_evaluate)
    TextView tv_fishing_evaluate;
    @BindView(R.id.tv_fishing_distance)
    TextView tv_fishing_distance;

    @BindView(R.id.tv_fishing_site)
    TextView tv_fishing_site;
    @BindView(R.id.tv_fishing_tip)
    TextView tv_fishing_tip;
    @BindView(R.id.tv_introduce_content)
    TextView tv_introduce_content;
    @BindView(R.id.tv_signup_introduce)
    TextView tv_signup_introduce;
    /**
     * Slot for mTopView inside the scrolling content; its getTop() is read into mHeight and marks
     * where the ticket section begins.
     */
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    @BindView(R.id.buy_recycler)
    RecyclerView buy_recycler;

    /**
     * Play overlay for the banner, shown after load when a video exists and afterwards only while
     * the video cover page is selected.
     */
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;


    /**
     * Shown when the venue has no goods at all (goods_num of 0), in which case the date strip and
     * the more-dates button are hidden.
     */
    @BindView(R.id.tv_no_product)
    TextView tv_no_product;
    /**
     * Shown when the venue has goods but the day being viewed returned no products.
     */
    @BindView(R.id.tv_today_no_product)
    TextView tv_today_no_product;

    /**
     * A horizontal RecyclerView, not a GridView, holding one cell per selectable day.
     */
    @BindView(R.id.date_gridview)
    RecyclerView date_gridview;

    @BindView(R.id.video_gridview)
    GridView video_gridview;
    @BindView(R.id.tv_video_more)
    TextView tv_video_more;

    @BindView(R.id.signup_recycleview)
    RecyclerView signup_recycleview;
    @BindView(R.id.introduce_recycleview)
    RecyclerView introduce_recycleview;

    @BindView(R.id.iv_date_more)
    ImageView date_more;


    @BindView(R.id.rl_title)
    View rl_title;

    /**
     * Section anchors: signup_view and video_view supply the getTop values from which tab scroll
     * targets and tab highlight thresholds are computed.
     */
    @BindView(R.id.signup_view)
    View signup_view;

    @BindView(R.id.video_view)
    View video_view;

    @BindView(R.id.introduce_view)
    View introduce_view;

    /**
     * Banner page URLs in page order: the video cover image first when the venue has a video, then
     * the venue images, so a page index maps straight onto this list.
     */
    private List<String> bannerUrl = new ArrayList<>();

    /**
     * Order must stay in step with the switch in the tab listener and the thresholds in
     * onScrollChange, since both work by tab position.
     */
    private String[] tabTxt = {"购票", "精彩视频", "钓场介绍", "报名须知"};
    /**
     * Pixel offsets subtracted from section tops when choosing scroll targets, so a section lands
     * below the status bar and the 66dp top area rather than underneath them.
     */
    private int statusbarHeight, mTopViewHeigh;
    private boolean scrollviewFlag = false;

    private CommonAdapter videoAdapter;
    private List<VideoBean> videoBeanList = new ArrayList<>();


    /**
     * videoUrl holds the video's cover image URL, used to recognise the video page in bannerUrl,
     * while video_url holds the playable address; the others are copied from the store data in
     * initData for later clicks and the buy intent.
     */
    private String store_id, videoUrl, video_url,storePhone,address,lat, lng,insured_money;

    /**
     * Null until place_details succeeds, so every click and scroll handler that reads it checks
     * for null first.
     */
    private FishingDetailBean.StoreData mStoreData;
    private List<FishingDetailBean.ProductData> productList = new ArrayList<>();

    private CommonRecycleAdapter productListAdapter;

    /**
     * mHeight is refreshed on every scroll event and read by tab 0; scrollStatus records which
     * icon set the title bar shows (1 fading, 2 opaque); imageHeight stays 0 until initListener
     * has measured the banner.
     */
    private int mHeight, scrollStatus = 1, imageHeight;
    /**
     * Backing lists for the introduction and sign-up image lists; they are filled only when the
     * venue has no text for that section.
     */
    private List<String> introduceList = new ArrayList<>();
    private List<String> signUpList = new ArrayList<>();
    private CommonRecycleAdapter signUpAdapter;
    private CommonRecycleAdapter introduceAdapter;
    private View view;//弹窗定位用的布局

    /**
     * Creates the Api bound to this activity that the request methods below call through the
     * inherited api field.
     */
    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_details;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The window's decor view is the anchor passed to showAtLocation for the date popups.
        view = getWindow().getDecorView();
        // Order matters: initView creates every adapter, and initData's async callback calls
        // notifyDataSetChanged on them, so data must not be requested before the views exist.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll runs only while the activity is in the foreground; onPause stops it
        // again.
        if (null != mStackBanner) {
            mStackBanner.startAutoPlay();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (null != mStackBanner) {
            mStackBanner.stopAutoPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the isRegistered check keeps unregistering to
        // the case where registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View getTitleView() {
        // Returning null tells the base activity there is no separate title view; the page draws
        // its own title bar (rl_title).
        return null;
    }

    private void initView() {
        // Registering here, before initData, means refreshMessage can already receive events while
        // the first detail request is in flight.
        EventBus.getDefault().register(this);
        ActivityManagerTool.getActivityManager().add(this);
        mMyScrollView.setOnScrollChangeListener(this);
        mMyScrollView.scrollTo(0,1);
        initBannerView();
        initTab();
        initDateView();
        initBuyListView();
        initSignUpView();
        initVideoListView();
    }

    /**
     * Wires the banner: clicks and page changes both compare the page's URL against videoUrl to
     * decide whether the page is the video cover or an ordinary image.
     */
    private void initBannerView() {
        mStackBanner.setAdapter(new BGABannerAdapter(this, 0));
        mStackBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Matching is by string equality, so any image whose URL equals the video cover
                // URL is also treated as the video page and opens the full-screen player.
                if (bannerUrl.get(position).equals(videoUrl)) {
                    VideoPlayFullActivity.start(FishingDetailsActivity.this, videoUrl, video_url);
                } else {
                    Intent intent = new Intent(FishingDetailsActivity.this, PhotosActivity.class);
                    // The photo viewer receives the whole bannerUrl, video cover included, plus
                    // the clicked index, so it opens on the same picture; the cast works because
                    // the field is an ArrayList.
                    intent.putExtra("IMAGES", (Serializable) bannerUrl);
                    intent.putExtra("CURRENTPOSITION", position);
                    startActivity(intent);
                }
            }
        });

        mStackBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the play overlay in step with the selected page, e.g. with a video the
                // overlay shows on page 0 and hides on pages 1 and up.
                if (bannerUrl.get(i).equals(videoUrl)) {
                    iv_video_play.setVisibility(View.VISIBLE);
                } else {
                    iv_video_play.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTab() {
        // The listener is attached before the tabs are added, and TabLayout selects the first tab
        // it is given, so case 0 runs once during setup while mHeight is still 0.
        mTabLayout.addOnTabSelectedListener(listener);
        statusbarHeight = getStatusBarHeight(FishingDetailsActivity.this);
        // The fixed 66dp height converted to pixels, e.g. 198 px at a density of 3; together with
        // statusbarHeight it is subtracted from section tops below.
        mTopViewHeigh = CommonUtils.dp2px(this, 66.0f);
        for (int i = 0; i < tabTxt.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTxt[i]));
        }
    }

    /**
     * Scrolls to the section for the tapped tab, computing each target from the current layout
     * positions, so the targets follow whatever content initData has loaded.
     */
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int scrollY = 0;
            int pos = tab.getPosition();
            switch (pos) {
                case 0:
                    // mHeight comes from the last onScrollChange, e.g. tab top 1200, status bar 75
                    // and top area 198 give a scroll to 927.
                    scrollY = mHeight - statusbarHeight - mTopViewHeigh;
                    mMyScrollView.scrollTo(0, scrollY);
                    // setScrollPosition only moves the indicator; it does not reselect the tab, so
                    // it cannot fire this listener again.
                    mTabLayout.setScrollPosition(0, 0, true);
                    break;
                case 1:
                    //精彩视频
                    scrollY = video_view.getTop() - video_view.getHeight();
                    mMyScrollView.scrollTo(0, scrollY);
                    mTabLayout.setScrollPosition(1, 0, true);
                    break;
                case 2:
                    // The introduction tab scrolls to the top of video_view itself, matching
                    // introduceTop in onScrollChange.
                    int videoTop = video_view.getTop();
                    mMyScrollView.scrollTo(0, videoTop);
                    mTabLayout.setScrollPosition(2, 0, true);
                    break;
                case 3:
                    // E.g. signup_view top 3000 with offsets 75 and 198 gives 2727.
                    scrollY = signup_view.getTop() - statusbarHeight - mTopViewHeigh;
                    mMyScrollView.scrollTo(0, scrollY);
                    mTabLayout.setScrollPosition(3, 0, true);
                    break;
            }
            if (scrollviewFlag) {
                scrollviewFlag = false;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    private List<DateBean> dateBeanList;
    private CommonRecycleAdapter dateAdapter;

    /**
     * Builds the date strip for the next 30 days and selects the first one; tapping a day reloads
     * products for it through getProduct.
     */
    private void initDateView() {

        List<TimeBean> list = TimeUtil.getFutureList(30);
        dateBeanList = new ArrayList<>();
        for (TimeBean bean : list) {
            // Each TimeBean date string must hold the date and the weekday separated by a space; a
            // string without a space would make ret[1] throw ArrayIndexOutOfBoundsException.
            String[] ret = bean.getDate().split(" ");
            String dateTime = ret[0];
            String weekStr = ret[1];
            DateBean dateBean = new DateBean(dateTime, weekStr, bean.getMilSecond());
            dateBeanList.add(dateBean);

        }
        if (dateBeanList.size() > 0) {
            // The first entry is marked as today and checked, so the strip opens on the first day,
            // matching the product list that initData fills from the detail response.
            dateBeanList.get(0).setToday(true);
            dateBeanList.get(0).setChecked(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        date_gridview.setLayoutManager(layoutManager);
        date_gridview.addItemDecoration(new HorizontalItemDecoration(8, FishingDetailsActivity.this));
        date_gridview.setNestedScrollingEnabled(false);
        dateAdapter = new CommonRecycleAdapter<DateBean>(this, R.layout.item_date_choose, dateBeanList) {
            @Override
            public void convert(RecycleViewHolder holder, DateBean dateBean, int postion) {
                // Today's cell shows only the today label; other cells show date and weekday. The
                // checked cell gets the yellow background and all others the gray one.
                if (dateBean.isToday()) {
                    holder.setVisible(R.id.ll_other, false);
                    holder.setVisible(R.id.tv_today, true);
                } else {
                    holder.setVisible(R.id.ll_other, true);
                    holder.setVisible(R.id.tv_today, false);
                    holder.setText(R.id.tv_date, dateBean.getDateTime());
                    holder.setText(R.id.tv_week, dateBean.getWeekStr());
                }

                if (dateBean.isChecked()) {
                    holder.setBackgroundRes(R.id.rl_layout, R.drawable.corner_yellow_bg);
                } else {
                    holder.setBackgroundRes(R.id.rl_layout, R.drawable.corner_gray_bg);
                }

                holder.setOnClickListener(R.id.rl_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time indexes dateBeanList; all checks are
                        // cleared first so exactly one day stays selected, then the whole strip is
                        // redrawn.
                        long milSecond = dateBeanList.get(postion).getMilSecond();
                        for (DateBean dateBean1 : dateBeanList) {
                            dateBean1.setChecked(false);
                        }
                        dateBeanList.get(postion).setChecked(true);
                        dateAdapter.notifyDataSetChanged();
                        getProduct(milSecond);
                    }
                });
            }
        };
        date_gridview.setAdapter(dateAdapter);
    }

    /**
     * Ticket list: each row shows name, type, labels, price and reception_number, and the buy
     * button has three states chosen from is_purchased and reception_number.
     */
    private void initBuyListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        buy_recycler.setLayoutManager(layoutManager);
        buy_recycler.setNestedScrollingEnabled(false);
        productListAdapter = new CommonRecycleAdapter<FishingDetailBean.ProductData>(this, R.layout.item_buy, productList) {
            @Override
            public void convert(RecycleViewHolder holder, FishingDetailBean.ProductData data, int pos) {
                holder.setText(R.id.tv_shopName, data.getName());
                holder.setText(R.id.tv_shopType, data.getType_name());
                holder.setVisible(R.id.shopStartTime, false);
                holder.setText(R.id.tv_shopIntroduce, data.getLabel_name());
                holder.setText(R.id.tv_shopPrice, data.getPrice());
                holder.setVisible(R.id.tv_qi, false);
                holder.setText(R.id.tv_remainCount, data.getReception_number() + "");
                Button button = (Button) holder.getView(R.id.bt_shopbuy);
                // Holders are recycled, so the button is first made unclickable; a row that ends
                // up sold out or already bought keeps no clickable state from a previous row.
                button.setClickable(false);
                // is_purchased "0" with reception_number above 0 gives an active buy button, "0"
                // with 0 or less gives sold out, and any other value gives already bought.
                // reception_number must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                if (data.getIs_purchased().equals("0")) {
                    if (Integer.parseInt(data.getReception_number()) > 0) {
                        holder.setText(R.id.bt_shopbuy, "购票");
                        button.setClickable(true);
                        holder.setBackgroundRes(R.id.bt_shopbuy, R.drawable.corner_able_buy_bg);
                        holder.setOnClickListener(R.id.bt_shopbuy, new BuyClickListener(data));
                    } else {
                        holder.setBackgroundRes(R.id.bt_shopbuy, R.drawable.corner_unable_buy_bg);
                        holder.setText(R.id.bt_shopbuy, "售罄");
                    }
                } else {
                    holder.setBackgroundRes(R.id.bt_shopbuy, R.drawable.corner_unable_buy_bg);
                    holder.setText(R.id.bt_shopbuy, "已购票");
                }

            }
        };
        buy_recycler.setAdapter(productListAdapter);


    }


    /**
     * Click handler for an active buy button, holding the product of its row so the request and
     * the buy screen receive that product.
     */
    public class BuyClickListener implements View.OnClickListener {
        private FishingDetailBean.ProductData bean;

        public BuyClickListener(FishingDetailBean.ProductData bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {

            // An empty user id means not logged in: the login screen opens instead and nothing is
            // requested.
            if (TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
                LoginActivity.start(FishingDetailsActivity.this, 1);
            } else {
                api.select_specification(bean.getProduct_id(), store_id, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String code, String data) {
                        List<SpecificationBean> list = GsonUtil.GsonToList(data, SpecificationBean.class);
                        // An empty specification list shows nothing; otherwise the date popup is
                        // anchored to the bottom of the window's decor view.
                        if (list.size() > 0) {
                            DatePopupNewWindow window = new DatePopupNewWindow(FishingDetailsActivity.this, list);
                            window.showAtLocation(FishingDetailsActivity.this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                            window.setSureClickListener(new DatePopupNewWindow.SureClickListener() {
                                @Override
                                public void getDate(String startTime, String endTime, String specification_ids, String total_money) {
                                    // Only a confirmed choice with a start time opens the buy
                                    // screen; an empty startTime leaves the popup's result unused.
                                    if (!TextUtils.isEmpty(startTime)) {
                                        Intent intent = new Intent(FishingDetailsActivity.this, FishingBuyActivity.class);
                                        intent.putExtra("site", address);
                                        intent.putExtra("lat", lat);
                                        intent.putExtra("lng", lng);
                                        intent.putExtra("insured_money", insured_money);
                                        intent.putExtra("startTime", startTime);
                                        intent.putExtra("endTime", endTime);
                                        intent.putExtra("specification_ids", specification_ids);
                                        intent.putExtra("store_id", store_id);
                                        intent.putExtra("total_money", total_money);
                                        Bundle bundle = new Bundle();
                                        // The product travels inside a nested Bundle under "CODE";
                                        // putSerializable requires ProductData to be Serializable.
                                        bundle.putSerializable("CODE", bean);
                                        intent.putExtra("BUNDLE", bundle);
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                });
            }

        }
    }

    /**
     * Sets up the sign-up and introduction image lists; both use the same item layout with
     * fixed-width images, and their lists are filled by initData.
     */
    private void initSignUpView() {
        //报名须知
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        signup_recycleview.setLayoutManager(layoutManager1);
        signup_recycleview.setNestedScrollingEnabled(false);
        signUpAdapter = new CommonRecycleAdapter<String>(this, R.layout.item_detail_signup_img, signUpList) {
            @Override
            public void convert(RecycleViewHolder holder, String data, int pos) {
                holder.setFixedWidthImageByUrl(R.id.iv_img, data);
            }
        };
        signup_recycleview.setAdapter(signUpAdapter);
        //钓场介绍
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        introduce_recycleview.setLayoutManager(layoutManager2);
        introduce_recycleview.setNestedScrollingEnabled(false);
        introduceAdapter = new CommonRecycleAdapter<String>(this, R.layout.item_detail_signup_img, introduceList) {
            @Override
            public void convert(RecycleViewHolder holder, String data, int pos) {
                holder.setFixedWidthImageByUrl(R.id.iv_img, data);
            }
        };
        introduce_recycleview.setAdapter(introduceAdapter);

    }

    /**
     * Sets up the video grid and its more link, which opens VideoPlayActivity for this store with
     * video_type 2.
     */
    private void initVideoListView() {

        tv_video_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FishingDetailsActivity.this, VideoPlayActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("video_type", 2);
                startActivity(intent);
            }
        });
        videoAdapter = new CommonAdapter<VideoBean>(FishingDetailsActivity.this, R.layout.item_video, videoBeanList) {
            @Override
            public void convert(ViewHolder holder, final VideoBean item, int pos) {
                // is_new of 1 shows the new badge; any other value hides it.
                if (item.getIs_new() == 1) {
                    holder.setVisible(R.id.tv_video_new, true);
                } else {
                    holder.setVisible(R.id.tv_video_new, false);
                }

                holder.setImageByUrl(R.id.iv_video_pic, item.getVideo_img());
                holder.setOnclikListener(R.id.iv_video_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //播放后标记为已看过
                        new Api(FishingDetailsActivity.this).fishplace_play_video(item.getVideo_id(), store_id, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String code, String data) {
                                item.setIs_new(0);
                                holder.setVisible(R.id.tv_video_new, false);
                                // Posted with false; refreshMessage here reloads only when
                                // isNeedRefresh() is true.
                                EventBus.getDefault().post(new RefreshFishNewEvent(false));
                            }
                        });
                        // Same argument order as the banner click: cover image first, then the
                        // playable URL.
                        VideoPlayFullActivity.start(FishingDetailsActivity.this, item.getVideo_img(), item.getVideo_url());
                    }
                });
            }
        };
        video_gridview.setAdapter(videoAdapter);
    }

    /**
     * Measures the banner height once after first layout; imageHeight stays 0 until then.
     */
    private void initListener() {
        mStackBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call keeps later layout passes from
                // overwriting the measured height.
                mStackBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);//只需获取一次banner的高度
                imageHeight = mStackBanner.getHeight();
            }
        });
    }


    /**
     * Runs on every scroll: fades the title bar over the banner, pins or unpins the tab strip, and
     * moves the tab indicator to the section in view.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollx, int scrolly, int oldScrollx, int oldScrolly) {
        if (scrolly <= 0) {
            tv_fishing_title.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
            rl_title.setBackgroundColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
        } else if (scrolly > 0 && scrolly <= imageHeight - statusbarHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
            // Alpha grows linearly across the banner, e.g. imageHeight 800 and status bar 75 give
            // a range of 725, so scrolly 290 gives scale 0.4 and alpha 102. While imageHeight is
            // still 0 the range is negative, this branch never matches and any scroll goes
            // straight to opaque, so no division by zero occurs.
            float scale = (float) scrolly / (imageHeight - statusbarHeight);
            float alpha = (255 * scale);
            rl_title.setBackgroundColor(Color.argb((int) alpha, 0xFF, 0xFF, 0xFF));
            tv_fishing_title.setTextColor(Color.argb((int) alpha, 0x33, 0x33, 0x33));
            iv_fishing_back.setImageResource(R.mipmap.img_fishing_back);
            iv_fishing_share.setImageResource(R.mipmap.img_fishing_share);
            scrollStatus = 1;
            // The collect icon follows is_collert: "0" shows not collected and any other non-empty
            // value shows collected; before the data arrives the icon is left alone.
            if(mStoreData!=null && !TextUtils.isEmpty(mStoreData.getIs_collert())){
                if (mStoreData.getIs_collert().equals("0")) {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
                } else {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
                }
            }

        } else {
            // Past the banner the bar is fully opaque and the darker *_f icons are used;
            // scrollStatus 2 lets collected() pick the matching icon set.
            rl_title.setBackgroundColor(Color.argb(255, 0xFF, 0xFF, 0xFF));
            tv_fishing_title.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
            iv_fishing_back.setImageResource(R.mipmap.img_fishing_back_f);
            iv_fishing_share.setImageResource(R.mipmap.img_fishing_share_f);
            scrollStatus = 2;
            if(mStoreData!=null&& !TextUtils.isEmpty(mStoreData.getIs_collert())){
                if (mStoreData.getIs_collert().equals("0")) {
                    iv_fishing_collected.setImageResource(R.mipmap.img_uncollected_big);
                } else {
                    iv_fishing_collected.setImageResource(R.mipmap.img_collected_big);
                }
            }

        }


        //隐藏和展示悬浮的tab
        mHeight = mTabViewLayout.getTop();
        // Pins once the scroll reaches the slot's top minus status bar and top area, the same
        // value tab 0 scrolls to; the parent checks keep each event from detaching and re-adding a
        // view that is already in place.
        if (scrolly > 0 && scrolly >= mHeight - statusbarHeight - mTopViewHeigh) {
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }

        //设置tab
        scrollviewFlag = true;
        // Thresholds mirror the tab listener's targets so a tapped tab and the scrolled position
        // highlight the same tab, e.g. buyTop 927, videoTop 1200 and introduceTop 1800 highlight
        // tab 1 for scrolly 1500.
        int buyTop = mHeight - statusbarHeight - mTopViewHeigh;
        int videoTop = video_view.getTop() - video_view.getHeight();
        int introduceTop = video_view.getTop();
        int signUpTop = signup_view.getTop() - statusbarHeight - mTopViewHeigh;

       Log.i("Zsl-------",""+scrolly);

        if (scrolly < videoTop && scrolly >=buyTop)  {
            Log.i("Zsl", "scroll_1");
            mTabLayout.setScrollPosition(0, 0, true);
        }else if(scrolly >= videoTop && scrolly<introduceTop) {
            Log.i("Zsl", "scroll_2");
            mTabLayout.setScrollPosition(1, 0, true);
        } else if (scrolly >=introduceTop && scrolly < signUpTop-300) {
            Log.i("Zsl", "scroll_3");
            Log.i("Zsl-------four",""+signUpTop);
            mTabLayout.setScrollPosition(2, 0, true);
        }  else if (scrolly >=signUpTop-300) {
            Log.i("Zsl", "scroll_4");
            mTabLayout.setScrollPosition(3, 0, true);
        }

        scrollviewFlag = false;
    }

    /**
     * 获取状态栏高度
     **/
    public int getStatusBarHeight(Context context) {
        // Reads the platform status_bar_height dimension; if the resource is not found the result
        // stays 0 and no offset is applied.
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick(R.id.iv_date_more)
    public void moreDate() {
        // Opens the date popup over all of the store's specifications and, on confirm, replaces
        // the date strip with the chosen range and loads products for its first day; an empty list
        // only shows a toast.
        api.STORE_SPECIFICATION(store_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                List<SpecificationBean> list = GsonUtil.GsonToList(data, SpecificationBean.class);
                if(list.size()>0){
                    DatePopupNewWindow window = new DatePopupNewWindow(FishingDetailsActivity.this, list, true);
                    window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    window.setSureClickListener(new DatePopupNewWindow.SureClickListener() {
                        @Override
                        public void getDate(String startTime, String endTime, String specification_ids, String total_money) {
                            // Cleared in place because dateAdapter holds this same list object;
                            // assigning a new list would leave the adapter showing the old days.
                            dateBeanList.clear();
                            // A single day is used when no end time is chosen; otherwise
                            // TimeUtil.getDay gives the day count from start to end.
                            int length = 1;
                            if (!TextUtils.isEmpty(endTime)) {
                                length = TimeUtil.getDay(startTime, endTime);
                            }

                            List<TimeBean> list1 = TimeUtil.getTagertFutureList(length, DateUtil.parseDate(startTime));

                            List<DateBean> dataList = new ArrayList<>();
                            for (TimeBean bean : list1) {
                                String[] ret = bean.getDate().split(" ");
                                String dateTime = ret[0];
                                String weekStr = ret[1];
                                DateBean dateBean = new DateBean(dateTime, weekStr, bean.getMilSecond());
                                dataList.add(dateBean);
                            }
                            dateBeanList.addAll(dataList);

                            if (dateBeanList.size() > 0) {
                                // Unlike initDateView, the first entry is marked today only when
                                // its time really falls on today, though it is always the checked
                                // one. If the range yields no days the strip stays empty and
                                // products are not reloaded.
                                if (TimeUtil.IsToday(dateBeanList.get(0).getMilSecond())) {
                                    dateBeanList.get(0).setToday(true);
                                }
                                dateBeanList.get(0).setChecked(true);
                                dateAdapter.notifyDataSetChanged();
                                long milSecond = dateBeanList.get(0).getMilSecond();
                                getProduct(milSecond);
                            }
                        }
                    });
                }else{
                    ToastUtil.showShort(FishingDetailsActivity.this,"暂无产品");
                }

            }
        });

    }

    @OnClick(R.id.tv_fishing_evaluate)
    public void evaluate() {
        // Opens the reviews only after store_id has been read from the intent.
        if (!TextUtils.isEmpty(store_id)) {
            Intent intent = new Intent(this, EvaluateListActivity.class);
            intent.putExtra("store_id", store_id);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_fishing_collected)
    public void collected() {
        // Not logged in opens the login screen; otherwise the collect request toggles the state on
        // the server.
        if (TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
            LoginActivity.start(this, 1);
        } else {
            api.fishplaceCollect(store_id, "1", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String code, String data) {
                    // Posted on any successful reply so other screens can refresh their collect
                    // lists.
                    EventBus.getDefault().post(new RefreshFishCollectEvent());
                    // A reply of "0" means not collected and anything else means collected; the
                    // state is copied into mStoreData so later scroll events draw the same state,
                    // and scrollStatus chooses the icon set that matches the current title bar.
                    if (scrollStatus == 1) {
                        if (data.equals("0")) {
                            if (mStoreData != null) mStoreData.setIs_collert("0");
                            iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
                        } else {
                            if (mStoreData != null) mStoreData.setIs_collert("1");
                            iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
                        }
                    } else {
                        if (data.equals("0")) {
                           if (mStoreData != null) mStoreData.setIs_collert("0");
                            iv_fishing_collected.setImageResource(R.mipmap.img_uncollected_big);
                        } else {
                            if (mStoreData != null) mStoreData.setIs_collert("1");
                            iv_fishing_collected.setImageResource(R.mipmap.img_collected_big);
                        }
                    }
                }

                @Override
                public void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);

                }
            });
        }


    }

    @OnClick(R.id.iv_fishing_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_fishing_phone)
    public void callPhone() {
        // storePhone is set only after initData succeeds, so before that the tap does nothing.
        if (!TextUtils.isEmpty(storePhone)) {
            new CallPhoneDialogFragment(storePhone).show(getSupportFragmentManager(), "");
        }

    }

    @OnClick(R.id.tv_fishing_navigation)
    public void navigation() {

        // Needs the loaded store data; lat and lng are the strings copied from it in initData.
        if (mStoreData != null) {
            StoreMapActivity.start(this, lat, lng, mStoreData.getStore_name());
        }

    }

    @OnClick(R.id.iv_fishing_share)
    public void share() {
        // Share targets: item 0 shares to a WeChat friend and any other item to Moments; the
        // thumbnail is the first banner URL (the video cover when there is one) or an empty string
        // with no banner.
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.show(getSupportFragmentManager(), "");
        fragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Until the details have loaded there is no page URL or name to share, so the
                // choice is ignored.
                if (mStoreData == null) {
                    return;
                }
                String url = "";
                if(bannerUrl.size()>0){
                    url = bannerUrl.get(0);
                }
                if (pos == 0) {
                    WxShareUtils.WxUrlShare(FishingDetailsActivity.this, mStoreData.getHtml_url(),mStoreData.getStore_name(),"这家钓场渔情很不错，快进来看看吧~",url,WxShareUtils.WECHAT_FRIEND);
                } else {
                    WxShareUtils.WxUrlShare(FishingDetailsActivity.this, mStoreData.getHtml_url(),mStoreData.getStore_name(),"这家钓场渔情很不错，快进来看看吧~",url,WxShareUtils.WECHAT_MOMENT);
                }
            }
        });
    }


    /**
     * Loads the venue with the user's longitude and latitude and fills every section from the
     * reply; also called again by refreshMessage.
     */
    private void initData() {
        store_id = getIntent().getStringExtra("store_id");

        api.place_details(store_id, User.getInstance().getLongtitude(), User.getInstance().getLatitude(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                FishingDetailBean bean = GsonUtil.GsonToBean(data, FishingDetailBean.class);
                FishingDetailBean.VideoUrl videoUrl = bean.getBanner_data().getVideo_url();
                // The banner list is rebuilt from scratch on each load: the video cover first if
                // it has an image, then all images.
                bannerUrl.clear();
                if (videoUrl!=null && !TextUtils.isEmpty(videoUrl.getVideo_img())) {
                    bannerUrl.add(videoUrl.getVideo_img());
                    FishingDetailsActivity.this.videoUrl = videoUrl.getVideo_img();
                    video_url = videoUrl.getVideo_url();
                    iv_video_play.setVisibility(View.VISIBLE);
                }
                List<String> banner = bean.getBanner_data().getImg();
                bannerUrl.addAll(banner);
                mStackBanner.setData(bannerUrl, null);

                insured_money = bean.getInsured_money();
                mStoreData = bean.getStore_data();

                // Initial icon uses the img_fishing_* set that belongs to the fading title bar.
                if (mStoreData.getIs_collert().equals("0")) {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
                } else {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
                }

                tv_fishing_title.setText(mStoreData.getStore_name().trim());
                tv_fishing_name.setText(mStoreData.getStore_name().trim());
                // Labels are joined with " | ", e.g. "deep,night" becomes "deep | night"; the last
                // three characters remove the trailing separator.
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(mStoreData.getLabel_name())) {
                    String[] labels = mStoreData.getLabel_name().split(",");
                    // A label string of only commas splits into zero parts, and this check keeps
                    // delete from running on an empty buffer, where length() - 3 would be
                    // negative.
                    if (labels.length > 0) {
                        for (String str : labels) {
                            stringBuffer.append(str);
                            stringBuffer.append(" | ");
                        }
                        stringBuffer.delete(stringBuffer.length() - 3, stringBuffer.length());
                        tv_fishing_label.setText(stringBuffer.toString());
                    }
                }

                tv_fishing_people.setText(mStoreData.getTraffic() + "名渔友来过");
                tv_fishing_evaluate.setText("共" + mStoreData.getComment_number() + "条评论");
                if (TextUtils.isEmpty(mStoreData.getRanking())) {
                    tv_fishing_tip.setVisibility(View.GONE);
                } else {
                    tv_fishing_tip.setVisibility(View.VISIBLE);
                    tv_fishing_tip.setText(mStoreData.getRanking());
                }

                if(User.getInstance().isHasLocation()){
                    tv_fishing_distance.setVisibility(View.VISIBLE);
                    tv_fishing_distance.setText("距您"+mStoreData.getDistance() + "km");
                }else{
                    tv_fishing_distance.setVisibility(View.GONE);
                }
                tv_fishing_site.setText(mStoreData.getAddress());

                // Text takes precedence: images are shown only when the text is empty and the
                // image list is non-empty; with neither, the section's visibility is left
                // unchanged.
                if (!TextUtils.isEmpty(mStoreData.getContent())) {
                    tv_introduce_content.setText(mStoreData.getContent());
                    tv_introduce_content.setVisibility(View.VISIBLE);
                    introduce_recycleview.setVisibility(View.GONE);
                } else {
                    if (mStoreData.getContent_imager() != null && mStoreData.getContent_imager().size() > 0) {
                        List<String> contentList = mStoreData.getContent_imager();
                        introduceList.addAll(contentList);
                        introduceAdapter.notifyDataSetChanged();
                        tv_introduce_content.setVisibility(View.GONE);
                        introduce_recycleview.setVisibility(View.VISIBLE);
                    }
                }

                // Same rule for the sign-up notes: text if present, else the image list when it
                // has items.
                if (!TextUtils.isEmpty(mStoreData.getInstructions())) {
                    tv_signup_introduce.setText(mStoreData.getInstructions());
                    tv_signup_introduce.setVisibility(View.VISIBLE);
                    signup_recycleview.setVisibility(View.GONE);
                } else {
                    if (mStoreData.getInstructions_imager() != null && mStoreData.getInstructions_imager().size() > 0) {
                        List<String> signUpStr = mStoreData.getInstructions_imager();
                        signUpList.addAll(signUpStr);
                        signUpAdapter.notifyDataSetChanged();
                        tv_signup_introduce.setVisibility(View.GONE);
                        signup_recycleview.setVisibility(View.VISIBLE);
                    }
                }
                lat = mStoreData.getLat();
                lng = mStoreData.getLng();
                storePhone = mStoreData.getStore_phone();
                address = mStoreData.getAddress();
                //产品  goods_num 0 表示这个产品没有，不能展示日历
                if (mStoreData.getGoods_num() > 0) {
                    date_gridview.setVisibility(View.VISIBLE);
                    date_more.setVisibility(View.VISIBLE);
                    tv_no_product.setVisibility(View.GONE);
                    List<FishingDetailBean.ProductData> productData = bean.getProductData();
                    if (productData.size() > 0) {
                        tv_today_no_product.setVisibility(View.GONE);
                        productList.addAll(productData);
                        productListAdapter.notifyDataSetChanged();
                    }else{
                        tv_today_no_product.setVisibility(View.VISIBLE);
                    }
                } else {
                    date_gridview.setVisibility(View.GONE);
                    date_more.setVisibility(View.GONE);
                    tv_no_product.setVisibility(View.VISIBLE);
                }


                //精彩视频
                if (bean.getVideo_data() != null) {
                    List<VideoBean> list = bean.getVideo_data();
                    if (list.size() > 0) {
                        videoBeanList.addAll(list);
                        videoAdapter.notifyDataSetChanged();
                        video_gridview.setVisibility(View.VISIBLE);
                    }else{
                        video_gridview.setVisibility(View.GONE);
                    }
                } else {
                    video_gridview.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Fetches products for one day, passing its epoch milliseconds as a string, and replaces the
     * list contents in place.
     */
    private void getProduct(long milSecond) {
        api.specification(store_id, milSecond + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                List<FishingDetailBean.ProductData> dataList = GsonUtil.GsonToList(data, FishingDetailBean.ProductData.class);
                productList.clear();
                if (dataList.size() > 0) {
                    tv_today_no_product.setVisibility(View.GONE);
                    productList.addAll(dataList);
                }else{
                    tv_today_no_product.setVisibility(View.VISIBLE);
                }
                // Notified on both paths so an emptied list is also redrawn.
                productListAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Delivered on the main thread; a refresh clears the video and product lists before initData
     * appends fresh data to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshFishNewEvent event) {
        if (event.isNeedRefresh()) {
            videoBeanList.clear();
            productList.clear();
            initData();
        }
    }


}
