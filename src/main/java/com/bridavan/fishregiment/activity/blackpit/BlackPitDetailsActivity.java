/*
 * Shows one fishing venue's detail page, keyed by the store_id intent extra: a banner of images
 * led by an optional video cover, venue info, a 30-day date strip with bookable sessions, a
 * ranking row, videos and sign-up notes. onBaseCreate builds every adapter over shared lists
 * first. initData then starts the session request for the current moment, and initDetail fills the
 * rest, so the adapters exist before the network callbacks append to those lists. Scrolling fades
 * in the header over the banner, pins the tab bar once its anchor is passed and moves the tab
 * selection; picking a tab scrolls to the same anchors. Buying and collecting go through server
 * calls that need a stored user id, and an EventBus subscription reloads the detail sections.
 */
package com.bridavan.fishregiment.activity.blackpit;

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
import com.bridavan.fishregiment.bean.BlackPitDetailBean;
import com.bridavan.fishregiment.bean.BlackPitProductBean;
import com.bridavan.fishregiment.bean.BlackProductCalendarBean;
import com.bridavan.fishregiment.bean.DateBean;
import com.bridavan.fishregiment.bean.RankBean;
import com.bridavan.fishregiment.bean.RefreshBlackPitCollectEvent;
import com.bridavan.fishregiment.bean.RefreshBlackPitNewEvent;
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
import com.bridavan.fishregiment.view.Calendar.black.BlackPitDateWithValuePopupNewWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BlackPitDetailsActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {
    @BindView(R.id.banner_guide_content)
    BGABanner mStackBanner;
    @BindView(R.id.tv_fishing_title)
    TextView tv_fishing_title;
    @BindView(R.id.iv_fishing_back)
    ImageView iv_fishing_back;
    @BindView(R.id.iv_fishing_share)
    ImageView iv_fishing_share;
    @BindView(R.id.rl_title)
    View rl_title;
    @BindView(R.id.iv_fishing_collected)
    ImageView iv_fishing_collected;
    @BindView(R.id.tablayout_holder)
    TabLayout mTabLayout;
    @BindView(R.id.ll_topview)
    LinearLayout mTopView;
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    /**
     * Top of mTabViewLayout, refreshed on every onScrollChange call; onTabSelected reads the last
     * recorded value, which stays 0 until the first scroll event.
     */
    private int mHeight;
    /**
     * Tab indexes 0, 1 and 2 match the purchase, video and sign-up anchors computed in
     * onScrollChange and onTabSelected.
     */
    private String[] tabTxt = {"购票", "精彩视频", "报名须知"};
    private boolean scrollviewFlag = false;
    private int statusbarHeight;
    /**
     * A fixed 66dp converted to pixels, subtracted together with the status bar height in the
     * sticky-tab and tab-anchor calculations.
     */
    private int mTopViewHeigh;
    @BindView(R.id.tv_fishing_name)
    TextView tv_fishing_name;
    @BindView(R.id.tv_fishing_label)
    TextView tv_fishing_label;
    @BindView(R.id.tv_fishing_people)
    TextView tv_fishing_people;
    @BindView(R.id.tv_fishing_evaluate)
    TextView tv_fishing_evaluate;
    @BindView(R.id.tv_fishing_tip)
    TextView tv_fishing_tip;
    @BindView(R.id.tv_fishing_distance)
    TextView tv_fishing_distance;
    @BindView(R.id.tv_fishing_site)
    TextView tv_fishing_site;
    @BindView(R.id.video_view)
    View video_view;
    @BindView(R.id.signup_view)
    View signup_view;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.my_scrollview)
    NestedScrollView mMyScrollView;
    @BindView(R.id.iv_date_more)
    ImageView date_more;
    @BindView(R.id.date_gridview)
    RecyclerView date_gridview;
    @BindView(R.id.rank_gridview)
    GridView rank_gridview;
    @BindView(R.id.video_gridview)
    GridView video_gridview;
    @BindView(R.id.tv_video_more)
    TextView tv_video_more;
    @BindView(R.id.buy_recycler)
    RecyclerView buy_recycler;
    @BindView(R.id.signup_recycleview)
    RecyclerView signup_recycleview;
    @BindView(R.id.tv_blackpit_time)
    TextView tv_blackpit_time;
    @BindView(R.id.tv_signup_introduce)
    TextView tv_signup_introduce;
    @BindView(R.id.tv_no_product)
    TextView tv_no_product;
    @BindView(R.id.tv_today_no_product)
    TextView tv_today_no_product;
    private CommonAdapter videoAdapter;
    List<VideoBean> videoBeanList = new ArrayList<>();
    /**
     * Playable URL of the banner video; videoUrl below holds that video's cover image URL, which
     * is the value banner entries are compared against.
     */
    private String video_url;
    /**
     * Day cells for the horizontal date strip; dateAdapter keeps this same list, so moreDate
     * clears and refills it rather than replacing it.
     */
    private List<DateBean> dateBeanList;
    private CommonRecycleAdapter dateAdapter;
    /**
     * Shared with productListAdapter; it is cleared before every refill so it only ever holds one
     * day's sessions.
     */
    private List<BlackPitProductBean> productList=new ArrayList<>();
    private CommonRecycleAdapter productListAdapter;
    private String store_id;
    private String videoUrl;
    private CommonAdapter rankAdapter;
    List<RankBean> rankBeans= new ArrayList<>();
    private BlackPitDetailBean.StoreData mStoreData;
    /**
     * Banner height in pixels, captured once after the first layout; it sets the scroll distance
     * over which the header fades in.
     */
    private int imageHeight;
    /**
     * 1 while the header is in the fade range and 2 once it is fully opaque; collected() uses it
     * to pick the matching icon set. Scrolling back to the very top leaves it unchanged.
     */
    private int scrollStatus = 1;
    private String storePhone;
    private String address;
    private String lat;
    private String lng;
    /**
     * Banner entries in display order: the video cover first when a video exists, then the images.
     * The same list goes to PhotosActivity and supplies the share thumbnail.
     */
    private List<String> bannerUrl=new ArrayList<>();
    private List<String> signUpList=new ArrayList<>();
    private CommonRecycleAdapter signUpAdapter;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blackpit_details;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Views and adapters must be bound to their lists before initData, because its request
        // callbacks append to those lists and notify the adapters.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the activity is in the foreground; onPause stops it again.
        if (mStackBanner != null) {
            mStackBanner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStackBanner != null) {
            mStackBanner.stopAutoPlay();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView so refreshMessage is no longer called once the
        // activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void initView() {
        // Subscribes this activity so refreshMessage receives RefreshBlackPitNewEvent.
        EventBus.getDefault().register(this);
        ActivityManagerTool.getActivityManager().add(this);
        // This class drives the header fade, the sticky tab bar and the tab selection from scroll
        // changes.
        mMyScrollView.setOnScrollChangeListener(this);
        mMyScrollView.scrollTo(0, 1);
        initBannerView();
        initRankGridView();
        initTab();
        initDateView();
        initBuyListView();
        initSignUpView();
        initVideoListView();
    }

    private void initSignUpView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        signup_recycleview.setLayoutManager(linearLayoutManager);
          // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
          // scrolling by itself.
          signup_recycleview.setNestedScrollingEnabled(false);
        signUpAdapter = new CommonRecycleAdapter<String>(BlackPitDetailsActivity.this, R.layout.item_detail_signup_img, signUpList) {
            @Override
            public void convert(RecycleViewHolder holder, String item, int position) {
                holder.setFixedWidthImageByUrl(R.id.iv_img,item);
            }
        };
        signup_recycleview.setAdapter(signUpAdapter);
    }

    private void initBannerView() {
        mStackBanner.setAdapter(new BGABannerAdapter(this,0));
        mStackBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // A tap on the entry equal to the video cover URL opens full-screen playback with
                // the cover and stream URLs; any other entry opens the photo viewer at that index
                // with the whole banner list.
                if(bannerUrl.get(position).equals(videoUrl)){
                    VideoPlayFullActivity.start(BlackPitDetailsActivity.this,videoUrl,video_url);
                }else {
                    Intent intent = new Intent(BlackPitDetailsActivity.this, PhotosActivity.class);
                    intent.putExtra("IMAGES", (Serializable) bannerUrl);
                    intent.putExtra("CURRENTPOSITION", position);
                    startActivity(intent);
                }
            }
        });
        mStackBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon is shown only while the video cover page is selected.
                if(bannerUrl.get(position).equals(videoUrl)){
                    iv_video_play.setVisibility(View.VISIBLE);
                }else{
                    iv_video_play.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRankGridView(){
        rankAdapter = new CommonAdapter<RankBean>(BlackPitDetailsActivity.this,
                R.layout.item_blackpit_img, rankBeans) {
            @Override
            public void convert(ViewHolder holder, RankBean item, int position) {
                holder.setCircleImageByUrl(R.id.iv_img,item.getHeadimgurl());
            }
        };
        rank_gridview.setAdapter(rankAdapter);
    }

    private void initTab() {
        // Both offsets are computed here, before any scroll event, because every anchor
        // calculation subtracts them.
        statusbarHeight = getStatusBarHeight(this);
        mTopViewHeigh = CommonUtils.dp2px(this, 66);
        // Tabs are added in label order so their positions line up with the scroll anchor indexes.
        for (int i = 0; i < tabTxt.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTxt[i]));
        }
        mTabLayout.addOnTabSelectedListener(listener);
    }

    private void initDateView(){
        // Each date string must hold the date and the weekday separated by a space, since split[1]
        // is read without a length check.
        List<TimeBean> futureList = TimeUtil.getFutureList(30);
        dateBeanList = new ArrayList<>();
        for(TimeBean timeBean:futureList){
            String date = timeBean.getDate();
            String[] split = date.split(" ");
            String dateStr=split[0];
            String week=split[1];
            long milSecond = timeBean.getMilSecond();
            DateBean dateBean = new DateBean(dateStr, week,milSecond);
            dateBeanList.add(dateBean);
        }
        // The first day is flagged as today and pre-selected, matching the first session request
        // made for the current moment in initData; an empty list leaves nothing selected.
        if(dateBeanList.size()>0){
            //默认第一天
            dateBeanList.get(0).setToday(true);
            dateBeanList.get(0).setChecked(true);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        date_gridview.setLayoutManager(linearLayoutManager);
        date_gridview.addItemDecoration(new HorizontalItemDecoration(8,this));
        date_gridview.setNestedScrollingEnabled(false);
        dateAdapter=new CommonRecycleAdapter<DateBean>(BlackPitDetailsActivity.this,R.layout.item_date_choose,dateBeanList) {
            @Override
            public void convert(RecycleViewHolder holder, final DateBean item, final int position) {
                // The today cell shows only its today label; every other cell shows its date and
                // weekday.
                if(item.isToday()){
                    holder.setVisible(R.id.ll_other,false);
                    holder.setVisible(R.id.tv_today,true);
                }else{
                    holder.setVisible(R.id.ll_other,true);
                    holder.setVisible(R.id.tv_today,false);
                    holder.setText(R.id.tv_date,item.getDateTime());
                    holder.setText(R.id.tv_week,item.getWeekStr());
                }

                // The selected day gets the yellow background and all others the gray one, so a
                // redraw after a selection change repaints every cell.
                if(item.isChecked()){
                    holder.setBackgroundRes(R.id.rl_layout,R.drawable.corner_yellow_bg);
                }else{
                    holder.setBackgroundRes(R.id.rl_layout,R.drawable.corner_gray_bg);
                }
                holder.setOnClickListener(R.id.rl_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is single: every day is unchecked, the tapped one checked and
                        // the strip redrawn, then the session list is emptied and reloaded for
                        // that day's timestamp.
                        long milSecond = dateBeanList.get(position).getMilSecond();
                        for(DateBean dateBean:dateBeanList){
                            dateBean.setChecked(false);
                        }
                        dateBeanList.get(position).setChecked(true);
                        dateAdapter.notifyDataSetChanged();
                        productList.clear();
                        initProductData(milSecond);
                    }
                });
            }
        };
        date_gridview.setAdapter(dateAdapter);
    }

    private void initBuyListView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        buy_recycler.setLayoutManager(linearLayoutManager);
        buy_recycler.setNestedScrollingEnabled(false);//禁止滑动
        productListAdapter=new CommonRecycleAdapter<BlackPitProductBean>(BlackPitDetailsActivity.this,R.layout.item_buy, productList) {
            @Override
            public void convert(RecycleViewHolder holder, BlackPitProductBean item, int position) {
                holder.setText(R.id.tv_shopName,item.getName());
                holder.setText(R.id.tv_shopType,item.getType_name());
                holder.setText(R.id.tv_shopIntroduce,item.getContent());
                holder.setText(R.id.tv_shopPrice,item.getPrice());
                holder.setVisible(R.id.tv_qi,false);
                // Session time shown as start–end.
                holder.setText(R.id.shopStartTime,item.getEvent_statr_time()+"—"+item.getEvent_end_time());
                String seats_num = item.getSeats_num();
                String seats_num_residue = item.getSeats_num_residue();
                // The count shown is seats_num minus seats_num_residue, and it decides whether
                // buying is possible: with 20 and 5 the cell shows 15 and the button can be
                // enabled; with 20 and 20 it shows 0 and the button reads sold out. Both fields
                // must parse as integers or parseInt throws.
                int i = Integer.parseInt(seats_num) - Integer.parseInt(seats_num_residue);
                holder.setText(R.id.tv_remainCount,""+i);
                Button bt_shopbuy = (Button)holder.getView(R.id.bt_shopbuy);
                // Starts unclickable so every branch that does not enable it leaves a disabled
                // button; this matters because holders are reused between rows.
                bt_shopbuy.setClickable(false);
                // Decision order: a purchased product (is_purchased not "0") shows the bought
                // label; otherwise a count of zero or less shows sold out; otherwise a session
                // dated today for which TimeUtil.isExpendDate on its start time is true shows
                // started; every other case is buyable.
                if(item.getIs_purchased().equals("0")){
                    //没买票
                    if(i>0){
                        //有票
                        boolean today = TimeUtil.IsToday(item.getEvent_date());
                        if(today){
                            //活动是今天
                            boolean expendDate = TimeUtil.isExpendDate(item.getEvent_statr_time());
                            if (expendDate) {
                                holder.setText(R.id.bt_shopbuy, "已开始");
                                holder.setBackgroundRes(R.id.bt_shopbuy,R.drawable.corner_unable_buy_bg);
                            }else{
                                holder.setBackgroundRes(R.id.bt_shopbuy,R.drawable.corner_able_buy_bg);
                                bt_shopbuy.setClickable(true);
                                // The enabled button gets a listener bound to this row's product.
                                holder.setOnClickListener(R.id.bt_shopbuy, new BuyClickListener(item));
                                holder.setText(R.id.bt_shopbuy, "购票");
                            }
                        }else{
                            bt_shopbuy.setClickable(true);
                            holder.setBackgroundRes(R.id.bt_shopbuy,R.drawable.corner_able_buy_bg);
                            holder.setOnClickListener(R.id.bt_shopbuy, new BuyClickListener(item));
                            holder.setText(R.id.bt_shopbuy,"购票");
                        }
                    }else{
                        holder.setText(R.id.bt_shopbuy,"售罄");
                        holder.setBackgroundRes(R.id.bt_shopbuy,R.drawable.corner_unable_buy_bg);
                    }
                }else{
                    holder.setBackgroundRes(R.id.bt_shopbuy,R.drawable.corner_unable_buy_bg);
                    holder.setText(R.id.bt_shopbuy,"已购票");
                }
            }
        };
        buy_recycler.setAdapter(productListAdapter);
    }

    /**
     * Click handler bound to one product: without a stored user id it opens the login screen,
     * otherwise isOpen checks the store status before the purchase screen opens.
     */
    public class BuyClickListener implements View.OnClickListener {
        private BlackPitProductBean productBean;

        public BuyClickListener(BlackPitProductBean item) {
            this.productBean=item;
        }

        @Override
        public void onClick(View view) {
            if(TextUtils.isEmpty(User.getInstance().getUser_user_id())){
                LoginActivity.start(BlackPitDetailsActivity.this,1);
            }else{
                isOpen(productBean);
            }
        }
    }

    private void initVideoListView() {
        // Opens the full video list for this store, passing the store id and video_type 3
        // unchanged.
        tv_video_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BlackPitDetailsActivity.this,VideoPlayActivity.class);
                intent.putExtra("store_id",store_id);
                intent.putExtra("video_type",3);
                startActivity(intent);
            }
        });
        videoAdapter = new CommonAdapter<VideoBean>(BlackPitDetailsActivity.this, R.layout.item_video, videoBeanList) {
            @Override
            public void convert(ViewHolder holder, final VideoBean item, int position) {
                // The new badge is shown only when is_new is 1.
                if(item.getIs_new()==1){
                    holder.setVisible(R.id.tv_video_new,true);
                }else{
                    holder.setVisible(R.id.tv_video_new,false);
                }
                holder.setImageByUrl(R.id.iv_video_pic, item.getVideo_img());
                holder.setOnclikListener(R.id.iv_video_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the view to the server; only on success is the item marked seen,
                        // its badge hidden and a RefreshBlackPitNewEvent(false) posted. Playback
                        // below starts at once without waiting for this request.
                        new Api(BlackPitDetailsActivity.this).black_video(item.getVideo_id(), store_id, new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String msg, String body) {
                                item.setIs_new(0);
                                holder.setVisible(R.id.tv_video_new,false);
                                EventBus.getDefault().post(new RefreshBlackPitNewEvent(false));
                            }
                        });
                        VideoPlayFullActivity.start(BlackPitDetailsActivity.this,item.getVideo_img(),item.getVideo_url());
                    }
                });
            }
        };
        video_gridview.setAdapter(videoAdapter);
    }

    private void initListener() {
        ViewTreeObserver vto = mStackBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                        // The listener removes itself on its first call, so imageHeight is read
                        // once; until then it is 0.
                        mStackBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mStackBanner.getHeight();
            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Three header states: at or above the top it is fully transparent; within the first
        // imageHeight minus status bar pixels its alpha grows with the scroll; past that it is
        // opaque and switches to the alternate icon set.
        if (scrollY <= 0) {
            tv_fishing_title.setTextColor(Color.argb((int) 0, 51, 51, 51));
            rl_title.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= imageHeight - statusbarHeight) {
            // Example: imageHeight 600 and status bar 60 give a 540-pixel range; scrollY 270 gives
            // scale 0.5 and alpha 127 after truncating 127.5.
            float scale = (float) scrollY / (imageHeight - statusbarHeight);
            int alpha = (int) (255 * scale);
            rl_title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            tv_fishing_title.setTextColor(Color.argb(alpha, 51, 51, 51));
            iv_fishing_back.setImageResource(R.mipmap.img_fishing_back);
            iv_fishing_share.setImageResource(R.mipmap.img_fishing_share);
            scrollStatus=1;
            // The collect icon follows mStoreData's is_collert and is left alone until the detail
            // request has filled mStoreData.
            if(mStoreData!=null){
            if (!TextUtils.isEmpty(mStoreData.getIs_collert())) {
                if (mStoreData.getIs_collert().equals("0")) {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
                } else {
                    iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
                }
            }
            }
        } else {
            rl_title.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            tv_fishing_title.setTextColor(Color.argb((int) 255, 51, 51, 51));
            iv_fishing_back.setImageResource(R.mipmap.img_fishing_back_f);
            iv_fishing_share.setImageResource(R.mipmap.img_fishing_share_f);
            scrollStatus=2;
            if(mStoreData!=null){
            if (!TextUtils.isEmpty(mStoreData.getIs_collert())) {
                if (mStoreData.getIs_collert().equals("0")) {
                    iv_fishing_collected.setImageResource(R.mipmap.img_uncollected_big);
                } else {
                    iv_fishing_collected.setImageResource(R.mipmap.img_collected_big);
                }
            }
        }}

        // Read on each event rather than cached, so the anchors follow the current layout.
        mHeight = mTabViewLayout.getTop();
        // Once the scroll passes the tab block's top minus the status bar and the 66dp offset,
        // mTopView moves into mTopTabViewLayout, and scrolling back moves it home. The parent
        // checks stop it being added twice, which addView rejects for a view that already has a
        // parent.
        if (scrollY>0&&scrollY >= mHeight - statusbarHeight - mTopViewHeigh) {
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
        scrollviewFlag = true;
        // Tab anchors: TagTwo is the purchase block, TagThree the video section top minus its own
        // height, TagFour the sign-up section. Above TagTwo no tab is changed. With 800, 1500 and
        // 2100, scrollY 1200 selects tab 0, 1800 tab 1 and 2500 tab 2.
        int TagTwo = mHeight - statusbarHeight - mTopViewHeigh;
        int TagThree = video_view.getTop() - video_view.getHeight();
        int TagFour = signup_view.getTop() - statusbarHeight - mTopViewHeigh;
        Log.i("Zsl-------",scrollY+"");
        if (scrollY < TagThree && scrollY >= TagTwo) {
            Log.i("Zsl", "scroll_1");
            mTabLayout.setScrollPosition(0, 0, true);
        } else if (scrollY >= TagThree && scrollY < TagFour) {
            Log.i("Zsl", "scroll_2");
            mTabLayout.setScrollPosition(1, 0, true);
        } else if (scrollY >= TagFour) {
            Log.i("Zsl", "scroll_3");
            mTabLayout.setScrollPosition(2, 0, true);
        }
        scrollviewFlag = false;
    }

    /**
     * Scrolls to the same anchors onScrollChange uses, so a tapped tab lands where scrolling would
     * select it; when the position changes, scrollTo also triggers onScrollChange.
     */
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    // Uses mHeight as recorded by the most recent scroll event.
                    int t2 = mHeight - statusbarHeight - mTopViewHeigh;
                    mMyScrollView.scrollTo(0, t2);
                    mTabLayout.setScrollPosition(0, 0, true);
                    break;
                case 1:
                    int t3 = video_view.getTop() - video_view.getHeight();
                    mMyScrollView.scrollTo(0, t3);
                    mTabLayout.setScrollPosition(1, 0, true);
                    break;
                case 2:
                    int t4 = signup_view.getTop() - statusbarHeight - mTopViewHeigh;
                    mMyScrollView.scrollTo(0, t4);
                    mTabLayout.setScrollPosition(2, 0, true);
                    break;
                case 3:
                    int t5 = signup_view.getTop() - statusbarHeight - mTopViewHeigh;
                    mMyScrollView.scrollTo(0, t5);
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

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when no such
     * resource id is found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initData() {
        // Every request on this page is keyed by this store id.
        store_id = getIntent().getStringExtra("store_id");

        // DAY_OF_YEAR is set to its own current value, so timeInMillis is the present moment and
        // the first session request covers today.
        Calendar calendar=Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.set(Calendar.DAY_OF_YEAR, currentDay);
        long timeInMillis = calendar.getTimeInMillis();
        initProductData(timeInMillis);

        initDetail();
    }

    private void initDetail() {
        api.black_details(store_id,User.getInstance().getLongtitude(),User.getInstance().getLatitude(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String body) {
           try {
               // Everything runs in one try block whose catch is empty, so a step that throws ends
               // the update and leaves the later views as they were.
               BlackPitDetailBean blackPitDetailBean = GsonUtil.GsonToBean(body, BlackPitDetailBean.class);
               BlackPitDetailBean.VideoUrl video_url = blackPitDetailBean.getData().getBanner_data().getVideo_url();
               bannerUrl.clear();
               // With a video cover present it becomes the first banner entry and videoUrl,
               // video_url and the play icon are set; the images follow it.
               if(video_url!=null&&!TextUtils.isEmpty(video_url.getVideo_img())){
                   bannerUrl.add(video_url.getVideo_img());
                   videoUrl=video_url.getVideo_img();
                   String url = video_url.getVideo_url();
                   BlackPitDetailsActivity.this.video_url=url;
                   iv_video_play.setVisibility(View.VISIBLE);
               }
               List<String> img = blackPitDetailBean.getData().getBanner_data().getImg();
               bannerUrl.addAll(img);
               mStackBanner.setData(bannerUrl,null);
               BlackPitDetailBean.StoreData store_data = blackPitDetailBean.getData().getStore_data();
               mStoreData=store_data;
               storePhone = store_data.getStore_phone();
               // The initial icon uses the set for the transparent header, since the page opens at
               // the top.
               if(store_data.getIs_collert().equals("0")){
                   iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
               }else{
                   iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
               }
               tv_fishing_title.setText(store_data.getStore_name().trim());
               tv_fishing_name.setText(store_data.getStore_name());
               StringBuffer stringBuffer=new StringBuffer();
               if(!TextUtils.isEmpty(store_data.getLabel_name())){
                   String[] split = store_data.getLabel_name().split(",");
                   if(split.length>0){
                       for(String label:split){
                           stringBuffer.append(label+" | ");
                       }
                       // Each label gets a trailing " | ", and deleting the last three characters
                       // drops the final separator, so "a,b" becomes "a | b".
                       stringBuffer.delete(stringBuffer.length()-3,stringBuffer.length());
                       tv_fishing_label.setText(stringBuffer.toString());
                   }
               }
               tv_fishing_people.setText(store_data.getOrder_num()+"名渔友购买");
               tv_fishing_evaluate.setText("共"+store_data.getEvacount()+"条评论");
               // An empty ranking hides the tip instead of showing blank text.
               if(TextUtils.isEmpty(store_data.getRanking())){
                   tv_fishing_tip.setVisibility(View.GONE);
               }else{
                   tv_fishing_tip.setVisibility(View.VISIBLE);
                   tv_fishing_tip.setText(store_data.getRanking());
               }
               // Distance is shown only when the user has a known location.
               if(User.getInstance().isHasLocation()){
                   tv_fishing_distance.setVisibility(View.VISIBLE);
                   tv_fishing_distance.setText("距您"+store_data.getDistance()+"km");
               }else{
                   tv_fishing_distance.setVisibility(View.GONE);
               }
               tv_fishing_site.setText(store_data.getAddress());
               // Text instructions take priority; the image list is shown only when there is no
               // text and at least one image, otherwise neither view is switched on here.
               if(!TextUtils.isEmpty(store_data.getInstructions())){
                   tv_signup_introduce.setText(store_data.getInstructions());
                   tv_signup_introduce.setVisibility(View.VISIBLE);
                   signup_recycleview.setVisibility(View.GONE);
               }else{
                   if(store_data.getContent_imager()!=null&&store_data.getContent_imager().size()>0){
                       List<String> content_imager = store_data.getContent_imager();
                        signUpList.addAll(content_imager);
                       signUpAdapter.notifyDataSetChanged();
                       tv_signup_introduce.setVisibility(View.GONE);
                       signup_recycleview.setVisibility(View.VISIBLE);
                   }
               }
                // Kept for navigation, the purchase screen and the call dialog.
                lat=store_data.getLat();
                lng=store_data.getLng();
               storePhone=store_data.getStore_phone();
                address=store_data.getAddress();
                //商品日期
               if(store_data.getGoods_num()>0){
                   // goods_num above zero shows the date strip and its more button; zero shows the
                   // no-product text and hides the per-day empty text.
                   date_gridview.setVisibility(View.VISIBLE);
                   date_more.setVisibility(View.VISIBLE);
                   tv_no_product.setVisibility(View.GONE);
               }else{
                   date_gridview.setVisibility(View.GONE);
                   date_more.setVisibility(View.GONE);
                   tv_no_product.setVisibility(View.VISIBLE);
                   tv_today_no_product.setVisibility(View.GONE);
               }
               List<VideoBean> video_data = blackPitDetailBean.getData().getVideo_data();
               if(video_data!=null&&video_data.size()>0){
                   // Appended without clearing; refreshMessage clears videoBeanList and rankBeans
                   // before calling initDetail again.
                   videoBeanList.addAll(video_data);
                   videoAdapter.notifyDataSetChanged();
                   video_gridview.setVisibility(View.VISIBLE);
               }else{
                   video_gridview.setVisibility(View.GONE);
               }
               //排行榜
               List<RankBean> pklist = blackPitDetailBean.getPk().getPklist();
               // The rank row is hidden when there are no entries.
               if(pklist!=null&&pklist.size()>0){
                 rankBeans.addAll(pklist);
                 rankAdapter.notifyDataSetChanged();
               }else{
                   rank_gridview.setVisibility(View.GONE);
               }
               // Falls back to a none label when the session name is empty.
               if(!TextUtils.isEmpty(blackPitDetailBean.getPk().getGoods())){
                   tv_blackpit_time.setText("场次："+blackPitDetailBean.getPk().getGoods());
               }else{
                   tv_blackpit_time.setText("场次：暂无");
               }
           }catch (Exception e){}
            }
            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                ToastUtil.showShort(BlackPitDetailsActivity.this,msg);
                try {
                    // A server message containing either store-closed keyword closes this page
                    // after the toast.
                    if (msg.contains("闭店") || msg.contains("禁用")) {//店铺关闭
                        finish();//返回前一页
                    }
                }catch (Exception e){

                }
            }
        });
    }

    private void initProductData(long timeInMillis) {
        api.black_product(store_id, timeInMillis+"", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String body) {
                List<BlackPitProductBean> blackPitProductBeans = GsonUtil.GsonToList(body, BlackPitProductBean.class);
                // Cleared again before the refill, so the list holds only this response; an empty
                // result shows the no-sessions-today text.
                productList.clear();
                if(blackPitProductBeans.size()>0){
                    tv_today_no_product.setVisibility(View.GONE);
                    productList.addAll(blackPitProductBeans);
                }else{
                    tv_today_no_product.setVisibility(View.VISIBLE);
                }
                productListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void isOpen(final BlackPitProductBean blackPitProductBean) {
        // Asks the server whether the store is open: store_status 1 opens BlackPitBuyActivity with
        // the venue location and this product's fields, any other value shows the closed toast,
        // and a body without that key shows the exception text.
        api.judge_store(store_id, "2", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if(jsonObject.getInt("store_status")==1){
                        Intent intent = new Intent(BlackPitDetailsActivity.this, BlackPitBuyActivity.class);
                        intent.putExtra("site",address);
                        intent.putExtra("lat",lat);
                        intent.putExtra("lng",lng);
                        intent.putExtra("product_id",blackPitProductBean.getProduct_id());
                        intent.putExtra("startTime",blackPitProductBean.getEvent_statr_time());
                        intent.putExtra("shopName",blackPitProductBean.getName());
                        intent.putExtra("shopType",blackPitProductBean.getType_name());
                        intent.putExtra("shopIntroduce",blackPitProductBean.getContent());
                        intent.putExtra("shopPrice",blackPitProductBean.getPrice());
                        intent.putExtra("storeId",store_id);
                        startActivity(intent);
                    }else{
                        ToastUtil.showShort(BlackPitDetailsActivity.this,"商家已闭店");
                    }
                }catch (Exception e){
                    ToastUtil.showShort(BlackPitDetailsActivity.this,e.toString());
                }
            }
        });
    }

    @OnClick(R.id.tv_signup_navigation)
    public void navigation(){
        // Needs the store data from initDetail, so taps before it loads do nothing.
        if(mStoreData==null){
            return;
        }
        StoreMapActivity.start(this,lat,lng,mStoreData.getStore_name());
    }

    @OnClick(R.id.iv_date_more)
    public void moreDate(){
        // Fetches the per-day product calendar; an empty list only shows a toast.
        api.black_product_everyday(store_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String body) {
                List<BlackProductCalendarBean> blackProductCalendarBeans = GsonUtil.GsonToList(body, BlackProductCalendarBean.class);
                if(blackProductCalendarBeans.size()>0){
                    BlackPitDateWithValuePopupNewWindow popupWindow = new BlackPitDateWithValuePopupNewWindow(BlackPitDetailsActivity.this, blackProductCalendarBeans, true);
                    popupWindow.showAtLocation(mMyScrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    popupWindow.setSureClickListener(new BlackPitDateWithValuePopupNewWindow.SureClickListener() {
                        @Override
                        public void getDate(String dateStr, String startTime, String endTime) {
                            // After a date is confirmed, the strip is rebuilt from
                            // TimeUtil.getTagertFutureList(1, chosen date) using the same
                            // space-split format as initDateView. The first entry is selected,
                            // flagged today only when it falls on the current day, and its
                            // sessions are loaded.
                            dateBeanList.clear();
                            List<TimeBean> tagertFutureList = TimeUtil.getTagertFutureList(1, DateUtil.parseDate(dateStr));
                            List<DateBean> futureList =new ArrayList<>();
                            for(TimeBean timeBean:tagertFutureList){
                                String date = timeBean.getDate();
                                String[] split = date.split(" ");
                                String day=split[0];
                                String week=split[1];
                                long milSecond = timeBean.getMilSecond();
                                DateBean dateBean = new DateBean(day, week,milSecond);
                                futureList.add(dateBean);
                            }
                            dateBeanList.addAll(futureList);
                            if(dateBeanList.size()>0){
                                //默认第一天
                                if(TimeUtil.IsToday(dateBeanList.get(0).getMilSecond())){
                                    dateBeanList.get(0).setToday(true);
                                }
                                dateBeanList.get(0).setChecked(true);
                                dateAdapter.notifyDataSetChanged();
                                long milSecond = dateBeanList.get(0).getMilSecond();
                                initProductData(milSecond);
                            }
                        }
                    });
                }else{
                    ToastUtil.showShort(BlackPitDetailsActivity.this,"暂无产品");
                }

            }
        });
    }

    @OnClick(R.id.ll_evaluate_more)
    public void evaluate() {
        // Opens the review list only once a store id is known.
        if(!TextUtils.isEmpty(store_id)){
            Intent intent=new Intent(this, EvaluateListActivity.class);
            intent.putExtra("CODE",true);
            intent.putExtra("store_id",store_id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // A click on a view with id bt_shopbuy opens BlackPitBuyActivity without any extras.
        switch (view.getId()) {
            case R.id.bt_shopbuy:
                startActivity(new Intent(this, BlackPitBuyActivity.class));
                break;
        }
    }

    @OnClick(R.id.iv_fishing_collected)
    public void collected(){
        // Collecting needs a stored user id, otherwise the login screen opens.
        if(TextUtils.isEmpty(User.getInstance().getUser_user_id())){
            LoginActivity.start(this,1);
        }else{
            // A response body of "0" is read as not collected and anything else as collected.
            // mStoreData is updated to match so later scroll events redraw the right icon, and the
            // icon set follows scrollStatus.
            api.fishplaceCollect(store_id, "2", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String msg, String body) {
                    // Posted on every successful response, before the icon is updated.
                    EventBus.getDefault().post(new RefreshBlackPitCollectEvent());
                    if(scrollStatus==1){
                        if (body.equals("0")) {
                          if(mStoreData!=null) mStoreData.setIs_collert("0");
                            iv_fishing_collected.setImageResource(R.mipmap.img_fishing_uncollected);
                        } else {
                            if(mStoreData!=null) mStoreData.setIs_collert("1");
                            iv_fishing_collected.setImageResource(R.mipmap.img_fishing_collected);
                        }
                    }else{
                        if (body.equals("0")) {
                           if(mStoreData!=null) mStoreData.setIs_collert("0");
                            iv_fishing_collected.setImageResource(R.mipmap.img_uncollected_big);
                        } else {
                            if(mStoreData!=null) mStoreData.setIs_collert("1");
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
    public void back(){
        finish();
    }
    @OnClick(R.id.iv_fishing_call_phone)
    public void callPhone(){
        // The call dialog opens only when the store phone number has loaded.
        if(!TextUtils.isEmpty(storePhone)){
            CallPhoneDialogFragment dialogFragment=new CallPhoneDialogFragment(storePhone);
            dialogFragment.show(getSupportFragmentManager(),"");
        }
    }
    @OnClick(R.id.iv_fishing_share)
    public void share(){
        //弹出分享页
        ShareDialogFragment dialogFragment=new ShareDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),"");
        dialogFragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sharing needs the loaded store data; the thumbnail is the first banner entry, or
                // an empty string when there is none.
                if(mStoreData==null){
                    return;
                }
                String path="";
                 if(bannerUrl.size()>0){
                     path=bannerUrl.get(0);
                 }
                // Position 0 shares to a chat friend and any other position to moments.
                if(position==0){
                    WxShareUtils.WxUrlShare(BlackPitDetailsActivity.this,mStoreData.getHtml_url(),mStoreData.getStore_name(),"这家钓场渔情很不错，快进来看看吧~",path, WxShareUtils.WECHAT_FRIEND);
                }else{
                    WxShareUtils.WxUrlShare(BlackPitDetailsActivity.this,mStoreData.getHtml_url(),mStoreData.getStore_name(),"这家钓场渔情很不错，快进来看看吧~",path, WxShareUtils.WECHAT_MOMENT);
                }
            }
        });
    }
    @OnClick(R.id.tv_rank_more)
    public void rankMore(){
        Intent intent=new Intent(this,BlackPitRankActivity.class);
        // The store id is passed under the key "CODE".
        intent.putExtra("CODE",store_id);
        startActivity(intent);
    }

    /**
     * Runs on the main thread; only events whose isNeedRefresh() is true reload, so the false
     * event posted after a video view does not reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshBlackPitNewEvent event) {
        if(event.isNeedRefresh()){
            // Both lists are cleared because initDetail appends to them rather than replacing
            // them.
            rankBeans.clear();
            videoBeanList.clear();
            initDetail();
        }
    }

}
