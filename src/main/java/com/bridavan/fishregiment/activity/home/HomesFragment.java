/*
 * Runs the home screen: a banner carousel with a page indicator, a horizontal list of hot places,
 * and a two-column list of recommended places that the server returns page by page, along with
 * weather, a tip bar that can be closed and a chain of popup dialogs. created() registers with
 * EventBus, builds the views and listeners, and then initData() starts the requests. When the user
 * has location, the recommended list waits for the first location fix; otherwise it loads at once.
 * Refresh, load-more and the EventBus handlers all share page, searchJson and recommondList, and
 * each one resets or advances page before it calls inintRecommondData(). The User singleton
 * carries the city and coordinates between the location callback, the city picker and the
 * requests.
 */
package com.bridavan.fishregiment.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.BigPhotoActivity;
import com.bridavan.fishregiment.activity.extra.SearchActivity;
import com.bridavan.fishregiment.activity.extra.WebsActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.activity.mine.AppBarStateChangeListener;
import com.bridavan.fishregiment.activity.mine.collection.CollectionActivity;
import com.bridavan.fishregiment.adapter.BGABannerAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.OnItemClickListener;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.CityChangeEvent;
import com.bridavan.fishregiment.bean.FishPlaceBean;
import com.bridavan.fishregiment.bean.HomeBean;
import com.bridavan.fishregiment.bean.MessageEvent;
import com.bridavan.fishregiment.bean.RefreshFishCollectEvent;
import com.bridavan.fishregiment.bean.RefreshTabClickBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.FullyStaggeredGridLayoutManager;
import com.bridavan.fishregiment.extra.HorizontalItemDecoration;
import com.bridavan.fishregiment.extra.SpacesItemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.fragment.LimitedEventDialogFragment;
import com.bridavan.fishregiment.fragment.ShareDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.SaveObjectUtils;
import com.bridavan.fishregiment.utils.WxShareUtils;
import com.bridavan.fishregiment.view.IndicatorView;
import com.bridavan.fishregiment.view.LabelsView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomesFragment extends BaseFragment {

    /**
     * Empty-state view. It is shown in place of the recommended list when no places are loaded,
     * and hidden once at least one place arrives.
     */
    @BindView(R.id.base_rl_status)
    View mBaseStatus;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_city_choose)
    TextView tv_city_choose;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;
    @BindView(R.id.tv_pressure)
    TextView tv_pressure;
    @BindView(R.id.tv_pressure_unit)
    TextView tv_pressure_unit;
    @BindView(R.id.hot_recyclerview)
    RecyclerView hot_recyclerview;
    @BindView(R.id.recommond_recyclerview)
    RecyclerView recommond_recyclerview;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_tip)
    View view_tip;
    @BindView(R.id.iv_tip_close)
    ImageView iv_tip_close;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Header above the recommended list. Its background follows the app bar state (see initView).
     */
    @BindView(R.id.rl_recommond)
    View rl_recommond;
    @BindView(R.id.tv_total_recommond)
    TextView tv_total_recommond;

    @BindView(R.id.banner_guide_content)
    BGABanner mStackBanner;

    /**
     * Backing list of recommond_adapter. Each successful page is appended to it, so it grows
     * across pages. It is cleared before every reload from page 1.
     */
    private List<FishPlaceBean.PlaceData> recommondList = new ArrayList<>();
    /**
     * Backing list of hot_adapter. Its contents are replaced on each home response, not appended.
     */
    private List<HomeBean.Hot_place> hotList = new ArrayList<>();
    private CommonRecycleAdapter hot_adapter;
    private CommonRecycleAdapter recommond_adapter;

    /**
     * Filter sent to the fishplace request. It starts as the Gson form of an empty map, is
     * replaced by MessageEvent, and is set to an empty string when the home tab is reselected.
     */
    private String searchJson; //搜索条件

    /**
     * Stays null until initLocation(). Because of that, the onStart and onPause hooks do nothing
     * for users without location.
     */
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private List<String> labelList = new ArrayList<>();
    /**
     * One-based page number for the recommended list. loadMore raises it before the request, and
     * onRequestError lowers it back when a later page fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Server-side total from the last fishplace response. It is compared with recommondList.size()
     * to decide whether load-more stays enabled.
     */
    private int totalCount;
    /**
     * Replaced by each home response. Banner clicks index into it by position, so its order must
     * match the image list given to mStackBanner.
     */
    private List<HomeBean.Banner> bannerList = new ArrayList<>();


    /**
     * Handles location results. A result counts only when the error code is 0; anything else is
     * logged. On the first good fix, the client is destroyed, so no further updates arrive even
     * though an interval is set. The recommended list is then requested with the new coordinates.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    String address = location.getAoiName(); //获取当前定位点的AOI信息
                    int locationType = location.getLocationType();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    String locationCityName = location.getProvince();
                    String city = location.getCity();
                    String distinct = location.getDistrict();
                    if(mLocationClient != null){
                        mLocationClient.onDestroy();
                    }
                    User user = User.getInstance();
                    // The located city is adopted only when no city is stored yet. A city the user
                    // picked earlier is therefore never overwritten by location. In that case the
                    // user is also saved and the weather is loaded for the new city.
                    if (TextUtils.isEmpty(User.getInstance().getCity())) {
                        tv_city_choose.setText(location.getCity());
                        user.setProvince(locationCityName);
                        user.setDistrict(distinct);
                        user.setCity(city);
                        user.setCityCode(location.getCityCode());
                        new SaveObjectUtils(context, "user_info_key").setObject("user_info", user);
                        initWeathData();
                    }
                    // Coordinates and the located city are always updated, even when the chosen
                    // city is kept. inintRecommondData reads latitude and longitude from User, so
                    // distances reflect this fix.
                    user.setLatitude(latitude + "");
                    user.setLongtitude(longitude + "");
                    user.setLocationCity(city);
                    user.setLocationProvince(locationCityName);
                    inintRecommondData();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };
    /**
     * Rebuilt by initIndicatorView each time banner data arrives. It is null until the first home
     * response, which is why onPageSelected checks it.
     */
    IndicatorView indicator;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    /**
     * Registering first means events posted while the first requests are in flight still reach
     * this fragment. initView must run before initListener, because initListener attaches to
     * hot_adapter, which initView creates.
     */
    @Override
    public void created(View mRootView) {
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    @Override
    public View getTitleView() {
        return rl_layout;
    }

    /**
     * Left empty; all loading starts from created() through initData().
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homes;
    }

    /**
     * Pairs with the registration in created(). The isRegistered check makes this a no-op when the
     * fragment was never registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Banner auto-play runs only while the fragment is resumed; onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mStackBanner != null)
            mStackBanner.startAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts location only when a client exists, that is, only for users with location.
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStackBanner != null)
            mStackBanner.stopAutoPlay();
        if (mLocationClient != null)
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    /**
     * Wires the carousel. A click first reports the banner id through activity_number, ignoring
     * the reply. A jump type of "1" then opens BigPhotoActivity, and any other value opens
     * WebsActivity, both with the banner's url and name.
     */
    private void initBannerView() {
        mStackBanner.setAdapter(new BGABannerAdapter(context,1));
        mStackBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, final int position) {
                api.activity_number(bannerList.get(position).getBanner_id(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data, String msg) {

                    }
                });
                if (bannerList.get(position).getJump_type().equals("1")) {
                    BigPhotoActivity.start(context, bannerList.get(position).getUrl(), bannerList.get(position).getName());
                } else {
                    WebsActivity.start(context, bannerList.get(position).getUrl(), bannerList.get(position).getName());
                }
            }
        });
        // Only page selection is used. It moves the custom indicator, because the banner is given
        // no tips of its own.
        mStackBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null)
                    indicator.changeIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {

        // The header is light grey (#f5f5f5) when expanded and in between, and white only when the
        // app bar is fully collapsed.
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rl_recommond.setBackgroundColor(Color.parseColor("#f5f5f5"));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rl_recommond.setBackgroundColor(Color.parseColor("#ffffff"));

                } else {
                    //中间状态
                    rl_recommond.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
            }
        });


        // Pull-to-refresh reloads everything from page 1; load-more fetches the next page of
        // recommendations only.
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // Load-more is off until a response shows that more places exist than have been loaded.
        mRefreshLayout.setEnableLoadMore(false);
        initBannerView();
        initHotReclyView();
        initRecommondReclyView();
        initLabels();
    }

    /**
     * Clears ll_layout first, so a refresh that delivers banners again replaces the indicator
     * instead of adding a second one. The indicator has one dot per banner image and starts on the
     * first.
     */
    private void initIndicatorView(int size) {
        ll_layout.removeAllViews();
        Drawable selectDrawable = getResources().getDrawable(R.drawable.indicator_corner_checked);
        Drawable unSelectDrawable = getResources().getDrawable(R.drawable.indicator_corner_unchecked);
        indicator = new IndicatorView.Builder()
                .setContext(context)
                .setIndicatorCount(size)
                .setSelectPosition(0)
                .setSelectColor(selectDrawable)
                .setNormalColor(unSelectDrawable)
                .setNormalAlpha(1)
                .builder();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicator.setLayoutParams(params);
        ll_layout.addView(indicator);
    }

    /**
     * Horizontal list of hot places. Nested scrolling is turned off so the list does not take over
     * the outer refresh and app bar scrolling. Each item shows the logo and the title wrapped in
     * '#'.
     */
    private void initHotReclyView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hot_recyclerview.setLayoutManager(manager);
        hot_recyclerview.addItemDecoration(new HorizontalItemDecoration((int) 15, context));
        hot_recyclerview.setNestedScrollingEnabled(false);
        (hot_adapter = new CommonRecycleAdapter<HomeBean.Hot_place>(context, R.layout.item_hot_fishing, hotList) {
            @Override
            public void convert(RecycleViewHolder holder, HomeBean.Hot_place objectBean, int i) {
                holder.setCornerImageByUrl(R.id.iv_bg, objectBean.getLogo());
                holder.setText(R.id.tv_name, "#" + objectBean.getTitle() + "#");
            }
        }).setHasStableIds(true);

        hot_recyclerview.setAdapter(hot_adapter);
    }

    /**
     * Two-column staggered grid for recommended places. GAP_HANDLING_NONE stops the layout manager
     * from moving items between columns to fill gaps. Nested scrolling is off for the same reason
     * as the hot list.
     */
    private void initRecommondReclyView() {
        StaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recommond_recyclerview.setLayoutManager(manager);
        // View.setPadding takes pixels, so these values are not scaled by screen density.
        recommond_recyclerview.setPadding(8, 0, 8, 8);
        recommond_recyclerview.addItemDecoration(new SpacesItemDecoration(8, context));
        recommond_recyclerview.setNestedScrollingEnabled(false);
        (recommond_adapter = new CommonRecycleAdapter<FishPlaceBean.PlaceData>(context, R.layout.item_recommond_home_fishing, recommondList) {
            @Override
            public void convert(RecycleViewHolder holder, FishPlaceBean.PlaceData bean, int position) {

                ImageView imageView = (ImageView) holder.getView(R.id.iv_bg);
                holder.setFixedWidthImageByUrl(R.id.iv_bg, bean.getLogo());
                // The distance line is shown only when the user has location, since distances come
                // from the coordinates sent in the request.
                if (User.getInstance().isHasLocation()) {
                    holder.setVisible(R.id.tv_distance, true);
                    holder.setText(R.id.tv_distance, "距您" + bean.getDistance() + "km");
                } else {
                    holder.setVisible(R.id.tv_distance, false);
                }

                holder.setText(R.id.tv_name, bean.getStore_name());
                // The open flag lives on the bean rather than on the view. A recycled view
                // therefore shows the correct expanded or collapsed state for whichever place it
                // is bound to.
                if (!bean.isOpen()) {
                    //折叠状态
                    holder.setVisible(R.id.rl_more, false);
                } else {
                    //展开状态
                    holder.setVisible(R.id.rl_more, true);
                }

                // Flips the bean flag and the panel visibility together, so the next rebind
                // matches what the user sees.
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isOpen()) {
                            bean.setOpen(false);
                            holder.setVisible(R.id.rl_more, false);
                        } else {
                            bean.setOpen(true);
                            holder.setVisible(R.id.rl_more, true);
                        }
                    }
                });
                // A value of "1" shows the collected icon, and any other non-null value shows the
                // uncollected icon. When the value is null, the icon is left as it is.
                if (bean.getIs_collect() != null) {
                    //1是收藏
                    if (bean.getIs_collect().equals("1")) {
                        holder.setTextImageResourse((TextView) holder.getView(R.id.tv_collected), R.mipmap.img_collected);
                    } else {
                        holder.setTextImageResourse((TextView) holder.getView(R.id.tv_collected), R.mipmap.img_uncollected);
                    }
                }
                // Collecting goes through collected(), which sends the user to login first when no
                // user id is stored.
                holder.setOnClickListener(R.id.tv_collected, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collected(bean.getStore_id(), bean, position);
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWechat(bean);
                    }
                });

                // Joins comma-separated labels with " | ". For example, "a,b" builds "a | b | ",
                // and deleting the last 3 characters leaves "a | b".
                StringBuffer stringBuffer = new StringBuffer();

                if (!TextUtils.isEmpty(bean.getLabel_name())) {
                    String[] arg = bean.getLabel_name().split(",");
                    if (arg.length > 0) {
                        for (String str : arg) {
                            stringBuffer.append(str);
                            stringBuffer.append(" | ");
                        }
                        stringBuffer.delete(stringBuffer.length() - 3, stringBuffer.length());
                        holder.setText(R.id.tv_label, stringBuffer.toString());
                    }
                } else {
                    holder.setText(R.id.tv_label, "");
                }
                // With no ranking, the extra label is sized 0 by 0 so it takes no space. Otherwise
                // it gets text and non-zero layout values.
                if(TextUtils.isEmpty(bean.getRanking())){
                    holder.setLayoutParams(holder.getView(R.id.tv_label_extra), 0, 0);
                }else{
                    holder.setText(R.id.tv_label_extra, bean.getRanking());
                    holder.setLayoutParams(holder.getView(R.id.tv_label_extra), 18, 5);
                }

                // An empty price or "0" counts as no quote: the currency symbol and suffix are
                // hidden and placeholder text is shown in normal 14sp. A real price is shown bold
                // at 16sp. Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                if (!TextUtils.isEmpty(bean.getPrice()) && !bean.getPrice().equals("0")) {
                    holder.setVisible(R.id.tv_symbol, true);
                    holder.setVisible(R.id.tv_qi, true);
                    holder.setText(R.id.tv_price, bean.getPrice() + "");
                    TextView price = (TextView) holder.getView(R.id.tv_price);
                    price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    price.setTextSize(2, 16);
                } else {
                    holder.setVisible(R.id.tv_symbol, false);
                    holder.setVisible(R.id.tv_qi, false);
                    holder.setText(R.id.tv_price, "暂无报价");

                    TextView price = (TextView) holder.getView(R.id.tv_price);
                    price.setTextSize(2, 14);
                    price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                }
                holder.setText(R.id.tv_visitcount, bean.getTraffic() + "名渔友来过");

                // Opens the place detail with its store_id. After 500 ms, the visit count shown is
                // raised locally by one (for example "12" becomes "13"), with no refetch.
                holder.setOnClickListener(R.id.cardview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String str = (Integer.parseInt(bean.getTraffic()) + 1) + "";
                                bean.setTraffic(str);
                                holder.setText(R.id.tv_visitcount, str + "名渔友来过");
                            }
                        }, 500);
                        Intent intent = new Intent(context, FishingDetailsActivity.class);
                        intent.putExtra("store_id", recommondList.get(position).getStore_id());
                        startActivity(intent);
                    }
                });


            }
        }).setHasStableIds(false);
        recommond_recyclerview.setAdapter(recommond_adapter);
    }

    /**
     * The label row stays hidden until a filter event supplies labels. It is limited to two lines,
     * and its margins are converted from dp with dp2px.
     */
    private void initLabels() {
        labelsView.setVisibility(View.GONE);
        labelsView.setLabelTextPadding(8, 8, 8, 8);
        labelsView.setLineMargin(CommonUtils.dp2px(context, 14));

        labelsView.setWordMargin(CommonUtils.dp2px(context, 14));
        labelsView.setMaxLines(2);
        labelsView.setLabelBackgroundColor(Color.parseColor("#ECECEC"));
    }

    /**
     * A tap on a hot place passes that place's hot id to FishingAreaDetailsActivity under the key
     * "HOME_HOT".
     */
    private void initListener() {
        hot_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                //点击热门钓场
                String id = hotList.get(position).getHot_id();
                Intent intent = new Intent(context, FishingAreaDetailsActivity.class);
                intent.putExtra("HOME_HOT", id);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up high-accuracy location with a 3500 ms interval and starts it right away. The
     * listener destroys the client after the first good fix.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Serialising an empty HashMap gives an empty JSON object, so the first recommended request
     * has no filters. Weather loads here only when a city is already stored; otherwise the
     * location callback loads it after adopting a city.
     */
    private void initData() {
        //初始化搜索筛选参数
        HashMap<String,String> hashMap = new HashMap<>();
        Gson gson = new Gson();
        searchJson = gson.toJson(hashMap);
        User user = User.getInstance();
        String cityName = user.getCity();
        if (!TextUtils.isEmpty(cityName)) {
            tv_city_choose.setText(cityName);
            initWeathData();
        }
        initMainData();

        // With location available, the recommended request is left to mLocationListener so it can
        // include coordinates. Without location it is sent now, using whatever coordinates User
        // holds.
        if (User.getInstance().isHasLocation()) {
            initLocation();
        } else {
            inintRecommondData();
        }
        //小提示
        getTipData();
        // 获取弹窗活动
        getLimiteActivity();
    }

    /**
     * Requests weather for the stored city. The payload arrives in msg, not data. Pressure is
     * split on a space into a value and a unit; for example, "1013 hPa" gives "1013" and "hPa".
     */
    private void initWeathData() {
        api.get_weather(User.getInstance().getCity(), 1, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                HomeBean.Weather weather = GsonUtil.GsonToBean(msg, HomeBean.Weather.class);
                String temperature = weather.getTemperature();
                tv_temperature.setText(temperature);
                String pressure = weather.getPressure();
                if (!TextUtils.isEmpty(pressure)) {
                    String[] arg = pressure.split(" ");
                    tv_pressure.setText(arg[0]);
                    tv_pressure_unit.setText(arg[1]);
                }
            }
        });
    }

    /**
     * Reads "remind" from the response JSON. An empty value or a parse failure hides the tip bar.
     * Otherwise the tip is shown: the close icon only hides it, while a tap on the bar hides it
     * and opens CollectionActivity.
     */
    private void getTipData() {
        api.video_remind("1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                String tip = "";
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    tip = jsonObject.optString("remind");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(tip)) {
                    view_tip.setVisibility(View.GONE);
                } else {
                    view_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(tip);
                    iv_tip_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            view_tip.setVisibility(View.GONE);
                        }
                    });
                    view_tip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view_tip.setVisibility(View.GONE);
                            CollectionActivity.start(context);

                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches popup activities into a local list that shadows the bannerList field, so the
     * carousel data is not touched. The chain of dialogs starts at popupIndex.
     */
    private void getLimiteActivity() {
        api.popup_activity("1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                List<HomeBean.Banner> bannerList = GsonUtil.GsonToList(msg, HomeBean.Banner.class);
                if (bannerList.size() > 0) {
                    showDialog(bannerList, popupIndex);
                }
            }
        });
    }

    /**
     * Index of the popup to show next. It is reset to 0 once the last popup in the chain has been
     * clicked.
     */
    int popupIndex = 0;

    /**
     * Shows one popup, and a click on it opens the next. For 3 popups: a click on index 0 shows 1,
     * a click on 1 shows 2, and a click on 2 resets popupIndex to 0 and ends the chain.
     */
    private void showDialog(List<HomeBean.Banner> bannerList, int position) {
        String img = bannerList.get(position).getBanner_img();
        String str = bannerList.get(position).getName();
        LimitedEventDialogFragment fragment = new LimitedEventDialogFragment(context, str, img);
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        fragment.setClickListener(new LimitedEventDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (bannerList.size() - 1 == position) {
                    popupIndex = 0;
                } else {
                    popupIndex++;
                    showDialog(bannerList, popupIndex);
                }
            }
        });
    }

    /**
     * Loads each place logo as a bitmap through Glide's submit() and records its width and height
     * on the bean when it is ready. The adapter is notified once, after the last request is
     * queued, rather than when the loads complete.
     */
    private void caculateHeight() {
        for (int i = 0; i < recommondList.size(); i++) {
            FishPlaceBean.PlaceData data = recommondList.get(i);
            Glide.with(context).asBitmap().load(data.getLogo()).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false in both callbacks lets Glide carry on with its normal
                    // handling of the request.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    int height = resource.getHeight();
                    int width = resource.getWidth();
                    data.setImgWidth(width);
                    data.setImgHeight(height);
                    return false;
                }
            }).submit();

            if (i == recommondList.size() - 1) {
                recommond_adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches one page of recommended places with the filter, coordinates, page and pageSize, and
     * appends it to recommondList. Load-more stays on while fewer places are loaded than the
     * total. For example, with count 25: page 1 gives 10 < 25 (on), and page 3 gives 25 (off).
     */
    private void inintRecommondData() {
        api.fishplace(searchJson, User.getInstance().getLongtitude(), User.getInstance().getLatitude(), page + "", pageSize + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                FishPlaceBean bean = GsonUtil.GsonToBean(msg, FishPlaceBean.class);
                totalCount = bean.getCount();
                recommondList.addAll(bean.getData());
                recommond_adapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                tv_total_recommond.setVisibility(View.VISIBLE);
                // The count text shows how many places are loaded so far, not the server total.
                tv_total_recommond.setText("共" + recommondList.size() + "家钓场");
                if(recommondList.size() < totalCount){
                    mRefreshLayout.setEnableLoadMore(true);
                }else{
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // With places loaded, the app bar's first child scrolls away until collapsed. With
                // none, its scroll flags are cleared so the header stays put, and the empty-state
                // view replaces the list.
                View childAt = appbarlayout.getChildAt(0);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                if (recommondList.size() > 0) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    mBaseStatus.setVisibility(View.GONE);
                    recommond_recyclerview.setVisibility(View.VISIBLE);
                } else {
                    params.setScrollFlags(0);
                    mBaseStatus.setVisibility(View.VISIBLE);
                    recommond_recyclerview.setVisibility(View.GONE);
                }
                childAt.setLayoutParams(params);

            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Undoes loadMore's increment, so the next load-more asks for the same page again.
                // Page 1 is never lowered.
                if (page > 1) page--;
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                View childAt = appbarlayout.getChildAt(0);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                // The empty state is shown only when nothing at all is loaded. A failed later page
                // keeps the places already shown.
                if (recommondList.isEmpty()) {
                    params.setScrollFlags(0);
                    mBaseStatus.setVisibility(View.VISIBLE);
                    recommond_recyclerview.setVisibility(View.GONE);
                }
            }
        });
        // Runs right after the request is queued, before any reply, so a clear() done by the
        // caller shows up at once.
        recommond_adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the bannerList field and the carousel images (with no tips), rebuilds the indicator
     * to match the image count, and replaces the hot places.
     */
    private void initMainData() {
        api.home(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                HomeBean homeBean = GsonUtil.GsonToBean(msg, HomeBean.class);
                bannerList = homeBean.getBanner();
                List<String> imageList = new ArrayList<>();
                for (HomeBean.Banner banner : bannerList) {
                    imageList.add(banner.getBanner_img());
                }
                mStackBanner.setData(imageList, null);
                initIndicatorView(imageList.size());
                hotList.clear();
                hotList.addAll(homeBean.getHot_place());
                hot_adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Opens the share dialog. Choice 0 shares to the friend target and any other choice to the
     * moment target, both with the place's html url, name, fixed description text and logo.
     */
    private void shareToWechat(FishPlaceBean.PlaceData bean) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        fragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    WxShareUtils.WxUrlShare(context, bean.getHtml_url(), bean.getStore_name(), "这家钓场渔情很不错，快进来看看吧~", bean.getLogo(), WxShareUtils.WECHAT_FRIEND);
                } else {
                    WxShareUtils.WxUrlShare(context, bean.getHtml_url(), bean.getStore_name(), "这家钓场渔情很不错，快进来看看吧~", bean.getLogo(), WxShareUtils.WECHAT_MOMENT);
                }
            }
        });
    }

    /**
     * 收藏鱼场
     */
    private void collected(String store_id, FishPlaceBean.PlaceData bean, int index) {
        // Without a stored user id, login is opened and no request is sent.
        if (TextUtils.isEmpty(User.getInstance().getUser_user_id())) {
            LoginActivity.start(context, 1);
            return;

        }
        //1添加
        api.fishplaceCollect(store_id, "1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String msg) {
                bean.setIs_collect(msg);
                recommond_adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
            }
        });
    }


    /**
     * Raises the page before requesting it. If the request fails, inintRecommondData lowers the
     * page back.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        inintRecommondData();
    }

    /**
     * Full reload: resets paging and clears the list before the request, then refreshes weather,
     * the tip, the banners and hot places, and the recommended list. The popup chain is not
     * refetched.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        recommondList.clear();
        initWeathData();
        getTipData();
        initMainData();
        inintRecommondData();
    }


    /**
     * Opens the filter screen with the current labels under the key "list".
     */
    @OnClick({R.id.tv_select})
    public void select() {
        Intent intent = new Intent(context, FishingClasscifyActivity.class);
        intent.putStringArrayListExtra("list", (ArrayList<String>) labelList);
        startActivity(intent);
    }

    @OnClick({R.id.tv_search})
    public void search() {
        Intent intent = new Intent(context, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the city picker with a fixed set of hot cities. The located entry uses the stored city
     * only when a city code is stored; otherwise it gets empty strings.
     */
    @OnClick({R.id.ll_city})
    public void chooseCity() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("重庆", "重庆", "101040100"));
        hotCities.add(new HotCity("成都", "四川", "101270101"));
        hotCities.add(new HotCity("西安", "陕西", "101110101"));

        User user = User.getInstance();
        String locatedName = "";
        String locatedCode = "";
        String locatedProvince = "";
        if (!TextUtils.isEmpty(user.getCityCode())) {
            locatedName = user.getCity();
            locatedProvince = user.getProvince();
            locatedCode = user.getCityCode();
        }
        CityPicker.from((MainActivity) context)
                //启用动画效果
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity(locatedName, locatedProvince, locatedCode))
                //添加自定义的热门城市
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        User user = User.getInstance();
                        user.setProvince(data.getProvince());
                        user.setCity(data.getName());
                        user.setCityCode(data.getCode());
                        new SaveObjectUtils(context, "user_info_key").setObject("user_info", user);
                        EventBus.getDefault().post(new CityChangeEvent());
                    }


                    @Override
                    public void onLocate() {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 3000);
                    }

                    @Override
                    public void onCancel() {
                        //取消选择
                    }
                })
                .show();
    }

    /**
     * Names longer than 4 characters are cut to their first 3 plus "...". For example, a
     * 5-character name shows 3 characters and an ellipsis, while a 4-character name is shown
     * whole.
     */
    private void cityShow(String cityName) {
        if (cityName.length() > 4) {
            String substring = cityName.substring(0, 3);
            String str = substring + "...";
            tv_city_choose.setText(str);
        } else {
            tv_city_choose.setText(cityName);
        }
    }


    /**
     * A city change updates only the city label and the weather. The recommended list keeps its
     * current results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classcifyEvent(CityChangeEvent event) {
        User user = User.getInstance();
        cityShow(user.getCity());
        initWeathData();
    }


    /**
     * 得到筛选的内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageEvent event) {
        searchJson = event.getMessage();
        labelList = event.getLabels();
        if (labelList.size() == 0) {
            labelsView.setVisibility(View.GONE);
        } else {
            labelsView.setVisibility(View.VISIBLE);
        }
        labelsView.setLabels(labelList);
        tv_select.setText("筛选（" + labelList.size() + "）");
        page = 1;
        recommondList.clear();
        inintRecommondData();
    }

    /**
     * Reloads recommendations from page 1, so the collect icons match the server after a
     * collection change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshFishCollectEvent event) {
        page = 1;
        recommondList.clear();
        inintRecommondData();
    }

    /**
     * banner
     */
    @OnClick(R.id.banner_guide_content)
    public void banner() {
    }

    /**
     * Acts only when the event marks the home tab. It clears the filter text, hides the labels,
     * and reloads recommendations from page 1 with an empty searchJson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecommond(RefreshTabClickBean bean) {
        if (bean.isHome()) {
            labelsView.setVisibility(View.GONE);
            tv_select.setText("筛选");
            page = 1;
            searchJson = "";
            recommondList.clear();
            inintRecommondData();
        }
    }

}
