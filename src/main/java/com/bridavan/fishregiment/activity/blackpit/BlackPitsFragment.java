/*
 * Shows a paged list of recommended fishing places for the user's chosen city, along with a banner
 * carousel, a weather strip, a dismissible tip and a chain of popup activity dialogs. After
 * created() registers with EventBus and wires the views, loadDatas fires independent requests, and
 * each callback writes its result straight into its own views. Pull-to-refresh, load-more and the
 * EventBus handlers all share the page counter, the searchJson filter and recommondList. Every
 * fresh query sets page to 1 and clears the list before calling inintRecommondData, which appends
 * whatever page comes back. The EventBus subscription lasts from created() until onDestroyView().
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.bridavan.fishregiment.activity.mine.AppBarStateChangeListener;
import com.bridavan.fishregiment.activity.mine.collection.CollectionActivity;
import com.bridavan.fishregiment.adapter.BGABannerAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.CityChangeEvent;
import com.bridavan.fishregiment.bean.FishPlaceBean;
import com.bridavan.fishregiment.bean.HomeBean;
import com.bridavan.fishregiment.bean.MessageBlackPitEvent;
import com.bridavan.fishregiment.bean.RefreshBlackPitCollectEvent;
import com.bridavan.fishregiment.bean.RefreshTabClickBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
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

public class BlackPitsFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner_guide_content)
    BGABanner mStackBanner;
    @BindView(R.id.base_rl_status)
    View mBaseStatus;
    @BindView(R.id.view_tip)
    View view_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_tip_close)
    ImageView iv_tip_close;

    @BindView(R.id.rl_recommond)
    View rl_recommond;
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
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Not bound from the layout; initIndicatorView builds it only after banner data arrives, so it
     * is null until then, which is why onPageSelected checks it.
     */
    IndicatorView indicator;
    @BindView(R.id.tv_total_recommond)
    TextView tv_total_recommond;
    @BindView(R.id.recommond_recyclerview)
    RecyclerView recommond_recyclerview;
    private CommonRecycleAdapter recommond_adapter;
    /**
     * The adapter is constructed with this same list object, and the field is never reassigned. It
     * is only cleared or appended to in place, followed by notifyDataSetChanged.
     */
    private List<FishPlaceBean.PlaceData> recommondList = new ArrayList<>();
    /**
     * The page number is 1-based. loadMore increments it, a failed request rolls it back, and
     * every fresh query resets it to 1.
     */
    private int page=1;
    private int pageSize=10;
    private int totalCount;
    @BindView(R.id.labels)
    LabelsView labelsView;
    private List<String> labelList= new ArrayList<>();
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Replaced on each banner response. The carousel click handler indexes this list by page
     * position, so it must stay in the same order as the image list handed to the banner.
     */
    private List<HomeBean.Banner> bannerList = new ArrayList<>();
    /**
     * Index of the next popup dialog that showDialog will open; it goes back to 0 after the last
     * dialog is clicked.
     */
    int i=0;
    /**
     * Sent as the first argument of black_search. loadDatas starts it as "{}",
     * MessageBlackPitEvent replaces it, and a non-home RefreshTabClickBean sets it to an empty
     * string.
     */
    private String searchJson;//搜索条件


    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below only
        // run while the bound views exist.
        EventBus.getDefault().register(this);
        initView();
        loadDatas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View getTitleView() {
        return rl_layout;
    }

    @Override
    public void loadDatas() {
        // An empty map serializes to "{}", so the first search goes out with no filter conditions.
        HashMap map = new HashMap<Object, Object>();
        searchJson = new Gson().toJson(map);
        // The five requests run independently; none of them waits for another's result, and their
        // callbacks may arrive in any order.
        initWeathData();
        initBannerData();
        inintRecommondData();
        getLimiteActivity();
        getTipData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_pits;
    }

    private void initView() {
        // Only the fully collapsed state gives the recommendation header a white background; the
        // expanded state and any intermediate state both use the grey background.
        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    rl_recommond.setBackgroundColor(Color.parseColor("#f5f5f5"));
                } else if (state == State.COLLAPSED) {
                    rl_recommond.setBackgroundColor(Color.parseColor("#ffffff"));

                } else {
                    rl_recommond.setBackgroundColor(Color.parseColor("#f5f5f5"));

                }
            }
        });
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // Load-more stays off until a search response shows that fewer items are held than the
        // server's total.
        mRefreshLayout.setEnableLoadMore(false);
        // If a city was stored earlier it replaces the layout's default label text right away,
        // before any request finishes.
        if (!TextUtils.isEmpty(User.getInstance().getCity())) {
            tv_city_choose.setText(User.getInstance().getCity());
        }
        initBannerView();
        initRecommondReclyView();
        initLabels();
    }

    private void initBannerView() {
        mStackBanner.setAdapter(new BGABannerAdapter(context, 1));
        mStackBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                // A tap first reports the banner id through activity_number and ignores the
                // result. A jump_type of "1" then opens the image viewer, and any other value
                // opens the URL in the web screen; both receive the banner's url and name.
                api.activity_number(bannerList.get(position).getBanner_id(), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String resultCode, String entity) {

                    }
                });
                if (bannerList.get(position).getJump_type().equals("1")) {
                    BigPhotoActivity.start(context, bannerList.get(position).getUrl(), bannerList.get(position).getName());
                } else {
                    WebsActivity.start(context, bannerList.get(position).getUrl(), bannerList.get(position).getName());
                }
            }
        });
        mStackBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page can be selected before the first banner response has built the indicator.
                if (indicator != null) {
                    indicator.changeIndicator(position);
                }

            }
        });
    }

    private void initIndicatorView(int size) {
        // Clearing the container first keeps a refresh from stacking a second indicator beside the
        // old one. The new indicator has one dot per banner and starts on dot 0, which matches the
        // page the banner shows after setData.
        ll_layout.removeAllViews();
        Drawable checkDrawable = getResources().getDrawable(R.drawable.indicator_corner_checked);
        Drawable unCheckDrawable = getResources().getDrawable(R.drawable.indicator_corner_unchecked);
        indicator = new IndicatorView.Builder().setContext(context)
                .setIndicatorCount(size)
                .setSelectPosition(0)
                .setSelectColor(checkDrawable)
                .setNormalColor(unCheckDrawable)
                .setNormalAlpha(1.0f)
                .builder();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(layoutParams);
        ll_layout.addView(indicator);
    }

    private void initLabels() {
        // The label row stays hidden until a filter event supplies labels, and it is limited to
        // two lines with 14dp spacing.
        labelsView.setVisibility(View.GONE);
        labelsView.setLabelTextPadding(8,8,8,8);
        labelsView.setLineMargin(CommonUtils.dp2px(context,14));// 行间距 dp
        labelsView.setWordMargin(CommonUtils.dp2px(context,14));// 字间距 dp
        labelsView.setMaxLines(2);// 设置最大显示行数
        labelsView.setLabelBackgroundColor(Color.parseColor("#ECECEC"));
    }

    private void initRecommondReclyView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommond_recyclerview.setLayoutManager(mLinearLayoutManager);
        recommond_recyclerview.addItemDecoration(new VerticalitemDecoration(15, context));
        // With nested scrolling turned off, the list does not pass its scroll events on to a
        // nested-scrolling parent such as the app bar.
        recommond_recyclerview.setNestedScrollingEnabled(false);
        recommond_adapter = new CommonRecycleAdapter<FishPlaceBean.PlaceData>(context, R.layout.item_recommond_fishing,
                recommondList) {

            @Override
            public void convert(RecycleViewHolder holder, FishPlaceBean.PlaceData bean, int position) {
                if(!TextUtils.isEmpty(bean.getLogo())){
                    holder.setImageByUrl(R.id.iv_bg, bean.getLogo());
                }else {
                    holder.setImageResource(R.id.iv_bg, R.drawable.shape_99_bg);
                }
                if(User.getInstance().isHasLocation()){
                    holder.setVisible(R.id.tv_distance, true);
                    // The distance is shown only when the user singleton reports a location. For
                    // example, a distance of 3.2 is rendered as "距您3.2km".
                    holder.setText(R.id.tv_distance, "距您" + bean.getDistance() + "km");
                }else {
                    holder.setVisible(R.id.tv_distance, false);
                }
                holder.setText(R.id.tv_name, bean.getStore_name());
                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more icon toggles the rl_more panel by reading its current
                        // visibility: visible becomes hidden, and anything else becomes visible.
                        if(((RelativeLayout) holder.getView(R.id.rl_more)).getVisibility()==View.VISIBLE){
                            holder.setVisible(R.id.rl_more, false);
                        }else {
                            holder.setVisible(R.id.rl_more, true);
                        }
                    }
                });
                // An is_collect of "1" shows the collected icon and any other non-null value shows
                // the uncollected icon. A null value leaves the icon as it was.
                if(bean.getIs_collect()!=null){
                    if (bean.getIs_collect().equals("1")) {
                        holder.setTextImageResourse((TextView)holder.getView(R.id.tv_collected), R.mipmap.img_collected);
                    }else {
                        holder.setTextImageResourse((TextView)holder.getView(R.id.tv_collected), R.mipmap.img_uncollected);
                    }
                }
                holder.setOnClickListener(R.id.tv_collected, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // collected() overwrites this bean's is_collect with the server response
                        // and redraws the list, so the icon updates on the next bind.
                        collected(bean.getStore_id(), bean, position);
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWechat(bean);
                    }
                });
                StringBuffer stringBuffer = new StringBuffer();
                if(!TextUtils.isEmpty(bean.getLabel_name())){
                    // The comma-separated labels are joined with " | " and the last three
                    // characters are cut off. For example, "a,b" becomes "a | b | " and then "a |
                    // b". A value such as "," splits into an empty array, which the length check
                    // skips.
                    String[] labels = bean.getLabel_name().split(",");
                    if(labels.length>0){
                        for(String str: labels){
                            stringBuffer.append(str);
                            stringBuffer.append(" | ");
                        }
                        stringBuffer.delete(stringBuffer.length()-3, stringBuffer.length());
                        holder.setText(R.id.tv_label, stringBuffer.toString());
                    }
                }else {
                    holder.setText(R.id.tv_label, "");
                }
                // An empty ranking gives the extra label 0,0 through the holder's setLayoutParams.
                // Otherwise the ranking text is set and the arguments are 18,5.
                if(TextUtils.isEmpty(bean.getRanking())){
                    holder.setLayoutParams(holder.getView(R.id.tv_label_extra), 0,0);
                }else {
                    holder.setText(R.id.tv_label_extra, bean.getRanking());
                    holder.setLayoutParams(holder.getView(R.id.tv_label_extra), 18,5);

                }
                // A missing price or a price of "0" hides the symbol and suffix views and shows
                // the no-quote text at normal 14sp. Any other value shows the price in bold at
                // 16sp.
                if(!TextUtils.isEmpty(bean.getPrice())&&!bean.getPrice().equals("0")) {
                    holder.setVisible(R.id.tv_symbol, true);
                    holder.setVisible(R.id.tv_qi, true);
                    holder.setText(R.id.tv_price, bean.getPrice());
                    TextView textView = (TextView) holder.getView(R.id.tv_price);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }else {
                    holder.setVisible(R.id.tv_symbol, false);
                    holder.setVisible(R.id.tv_qi, false);
                    holder.setText(R.id.tv_price, "暂无报价");
                    TextView textView = (TextView) holder.getView(R.id.tv_price);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                }
                // For example, an order_num of 12 is rendered as "12名渔友购买".
                holder.setText(R.id.tv_visitcount, bean.getOrder_num() + "名渔友购买");
                holder.setOnClickListener(R.id.cardview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details screen and passes the place's store_id under the
                        // "store_id" extra.
                        Intent intent = new Intent(context, BlackPitDetailsActivity.class);
                        intent.putExtra("store_id", recommondList.get(position).getStore_id());
                        startActivity(intent);
                    }
                });

            }
        };
        recommond_recyclerview.setAdapter(recommond_adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The carousel auto-plays only between onResume and onPause, so it stops while the
        // fragment is not in the foreground.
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

    private void initWeathData() {
        // Weather is requested only when a city is stored. The pressure string is split on spaces
        // into a value and a unit, so "1013 hPa" shows "1013" and "hPa" in the two views.
        if (!TextUtils.isEmpty(User.getInstance().getCity())) {
            api.get_weather(User.getInstance().getCity(), 1, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String resultCode, String entity) {
                    HomeBean.Weather bean = GsonUtil.GsonToBean(entity, HomeBean.Weather.class);
                    String temperature = bean.getTemperature();
                    tv_temperature.setText(temperature);
                    String pressure = bean.getPressure();
                    if(!TextUtils.isEmpty(pressure)){
                        String[] pressureList = pressure.split(" ");
                        tv_pressure.setText(pressureList[0]);
                        tv_pressure_unit.setText(pressureList[1]);
                    }
                }
            });
        }
    }

    private void initBannerData() {
        api.black_banner(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String resultCode, String entity) {
                // Image URLs are collected in bannerList order, so a carousel position points to
                // the same entry in both lists. The indicator is rebuilt with the new count before
                // the banner receives its data.
                bannerList = GsonUtil.GsonToList(entity, HomeBean.Banner.class);
                List<String> imgList = new ArrayList<>();
                for (HomeBean.Banner banner : bannerList) {
                    imgList.add(banner.getBanner_img());
                }
                initIndicatorView(imgList.size());
                mStackBanner.setData(imgList, null);
            }
        });
    }
    private void shareToWechat(FishPlaceBean.PlaceData data) {
        // In the share dialog, item 0 shares to WxShareUtils.WECHAT_FRIEND and any other item to
        // WECHAT_MOMENT. Both share the same page URL, store name, fixed text and logo.
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),"");
        dialogFragment.setClickListener(new ShareDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(position==0){
                    WxShareUtils.WxUrlShare(context, data.getHtml_url(), data.getStore_name(),
                            "这家钓场渔情很不错，快进来看看吧~", data.getLogo(), WxShareUtils.WECHAT_FRIEND);

                }else {
                    WxShareUtils.WxUrlShare(context, data.getHtml_url(), data.getStore_name(),
                            "这家钓场渔情很不错，快进来看看吧~", data.getLogo(), WxShareUtils.WECHAT_MOMENT);
                }
            }
        });

    }
    private void collected(String store_id, FishPlaceBean.PlaceData bean, int position){
        // Sends the store id with type "2". Whatever the server returns becomes the bean's
        // is_collect, and the whole list is redrawn so the row picks its icon from that value.
        api.fishplaceCollect(store_id,"2", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String resultCode, String entity) {
                bean.setIs_collect(entity);
                recommond_adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                super.onRequestError(errorCode, msg);
            }
        });
    }
    private void loadMore(RefreshLayout layout) {
        // The page is advanced before the request. The success callback appends the new items, and
        // the error callback steps the page back so a retry asks for the same page.
        page++;
        inintRecommondData();
    }

    private void refresh(RefreshLayout layout) {
        // Setting the page to 1 and clearing the list first makes the first page replace the old
        // content instead of being appended to it. Refresh also reloads the tip, weather and
        // banners, but not the popup dialogs.
        page = 1;
        recommondList.clear();
        getTipData();
        initWeathData();
        initBannerData();
        inintRecommondData();

    }

    /**
     * Sends the filter JSON, the stored longitude, latitude, province and city, an empty string,
     * and page and pageSize as strings. Pull-to-refresh, load-more and every event handler share
     * this one callback, so it finishes both the refresh and the load-more indicators.
     */
    private void inintRecommondData() {
        User user = User.getInstance();
            api.black_search(searchJson, User.getInstance().getLongtitude(), User.getInstance().getLatitude(), user.getProvince(), user.getCity(),
                    "", page+"", pageSize+"", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String resultCode, String entity) {
                    FishPlaceBean bean = GsonUtil.GsonToBean(entity, FishPlaceBean.class);
                    // totalCount is the total number of results on the server, not a number of
                    // pages; load more stays enabled only while fewer items are held than that
                    // total.
                    totalCount = bean.getCount();
                    // Items are appended, so the callers that start a new query clear the list
                    // before calling this method.
                    recommondList.addAll(bean.getData());
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    recommond_adapter.notifyDataSetChanged();
                    tv_total_recommond.setVisibility(View.VISIBLE);
                    // The count is the number of items held so far, not the server total. For
                    // example, after two pages of 10 it reads "共20家钓场".
                    tv_total_recommond.setText("共" + recommondList.size() + "家钓场");
                    if(recommondList.size()<totalCount){
                        mRefreshLayout.setEnableLoadMore(true);
                    }else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // The app bar's first child scrolls away and collapses only when there are
                    // items. With no items its scroll flags are set to 0 and the empty-state view
                    // replaces the list. The params are set back on the view so the changed flags
                    // take effect.
                    View view1 = appbarlayout.getChildAt(0);
                    AppBarLayout.LayoutParams params1 = (AppBarLayout.LayoutParams) view1.getLayoutParams();
                    if(recommondList.size()>0) {
                        params1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        mBaseStatus.setVisibility(View.GONE);
                        recommond_recyclerview.setVisibility(View.VISIBLE);
                    }else {
                        params1.setScrollFlags(0);
                        mBaseStatus.setVisibility(View.VISIBLE);
                        recommond_recyclerview.setVisibility(View.GONE);
                    }
                    view1.setLayoutParams(params1);
                }

                @Override
                public void onRequestError(int errorCode, String msg) {
                    super.onRequestError(errorCode, msg);
                    // Stepping back only above page 1 keeps the counter at least 1, so the next
                    // load-more asks for the failed page again.
                    if(page>1) page--;
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    View view1 = appbarlayout.getChildAt(0);
                    AppBarLayout.LayoutParams params1 = (AppBarLayout.LayoutParams) view1.getLayoutParams();
                    // If items are already loaded they stay on screen after a failure; only an
                    // empty list switches to the empty-state view.
                    if(recommondList.isEmpty()) {
                        params1.setScrollFlags(0);
                        mBaseStatus.setVisibility(View.VISIBLE);
                        recommond_recyclerview.setVisibility(View.GONE);
                    }
                }
            });
        // This runs as soon as the request is sent, so a list the caller has just cleared is
        // redrawn empty before the response arrives.
        recommond_adapter.notifyDataSetChanged();
    }

    private void getLimiteActivity() {
        // Requests the popup activities with type "2". A non-empty result starts the dialog chain
        // at the current index i.
        api.popup_activity("2", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String resultCode, String entity) {
                List<HomeBean.Banner> list = GsonUtil.GsonToList(entity, HomeBean.Banner.class);
                if (list.size() > 0) {
                    showDialog(list, i);
                }
            }
        });
    }

    /**
     * Each click on a dialog opens the next one in the list, and clicking the last one resets i to
     * 0 without opening another. For example, with 3 entries the dialogs show index 0, then 1,
     * then 2, and the third click ends the chain with i back at 0.
     */
    private void showDialog(List<HomeBean.Banner> bannerList, int j) {
        String img = bannerList.get(j).getBanner_img();
        String jump = bannerList.get(j).getName();
        LimitedEventDialogFragment dialogFragment = new LimitedEventDialogFragment(context, jump, img);
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),"");
        dialogFragment.setClickListener(new LimitedEventDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (bannerList.size() - 1 == j) {
                    i = 0;
                } else {
                    i++;
                    showDialog(bannerList, i);
                }
            }
        });

    }
    private void getTipData(){
        // Requests the tip with type "2" and reads its "remind" field. If the entity cannot be
        // parsed as JSON, remind stays empty and the tip is hidden.
        api.video_remind("2", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String resultCode, String entity) {
                JSONObject json = null;
                String remind="";
                try {
                    json = new JSONObject(entity);
                    remind = json.optString("remind");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(remind)){
                    view_tip.setVisibility(View.GONE);
                }else {
                    view_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(remind);
                    // The close icon only hides the tip. Tapping the tip itself also hides it and
                    // then opens the collection screen.
                    iv_tip_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
    @OnClick(R.id.tv_select)
    public void select(){
        // Opens the classification screen; the filter that updates this list arrives later through
        // MessageBlackPitEvent.
        startActivity(new Intent(context, BlackPitClasscifyActivity.class));

    }
    @OnClick(R.id.iv_search)
    public void search(){
        Intent intent = new Intent(context, SearchActivity.class);
        // Passes the "CODE" extra as true to the search screen.
        intent.putExtra("CODE", true);
        startActivity(intent);
    }
    @OnClick(R.id.tv_city_choose)
    public void chooseCity() {
        // The hot cities are a fixed list of name, province and code triples handed to the picker.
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
        String city = "";
        String province = "";
        String code = "";
        // The located city is filled in only when a city code is stored; otherwise the picker
        // receives empty strings for all three fields.
        if (!TextUtils.isEmpty(user.getCityCode())) {
            city = user.getCity();
            province = user.getProvince();
            code = user.getCityCode();
        }
        CityPicker.from((MainActivity) context)
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity(city, province, code))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picked province, name and code replace the singleton's values, and
                        // the user is saved under the "user_info_key" and "user_info" keys. The
                        // posted CityChangeEvent is received by classcifyEvent below, which
                        // updates the label, the weather and the list.
                        User user = User.getInstance();
                        user.setProvince(data.getProvince());
                        user.setCity(data.getName());
                        user.setCityCode(data.getCode());
                        SaveObjectUtils saveObjectUtils = new SaveObjectUtils(context, "user_info_key");
                        saveObjectUtils.setObject("user_info", user);
                        EventBus.getDefault().post(new CityChangeEvent());
                    }

                    @Override
                    public void onLocate() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 3000);
                    }

                    @Override
                    public void onCancel() {

                    }

                })
                .show();

    }


    /**
     * Names longer than 4 characters are cut to their first 3 characters plus "...", so a
     * 5-character name shows 3 characters followed by "...". Names of 4 characters or fewer are
     * shown in full.
     */
    private void cityShow(String cityName){
        if(cityName.length()>4){
            String ss = cityName.substring(0,3)+"...";
            tv_city_choose.setText(ss);
        }else {
            tv_city_choose.setText(cityName);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classcifyEvent(CityChangeEvent event) {
        cityShow(User.getInstance().getCity());
        initWeathData();
        page = 1;
        recommondList.clear();
        inintRecommondData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageBlackPitEvent event) {
        // Both the filter JSON and the label list come from the event. The label row is shown only
        // when there is at least one label, and the button text shows the count; for example, 3
        // labels give "筛选（3）".
        searchJson = event.getMessage();
        labelList = event.getLabels();
        if(labelList.size()==0){
            labelsView.setVisibility(View.GONE);
        }else {
            labelsView.setVisibility(View.VISIBLE);
        }
        labelsView.setLabels(labelList);
        tv_select.setText("筛选（" + labelList.size() + "）");
        page = 1;
        recommondList.clear();
        inintRecommondData();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshBlackPitCollectEvent event) {
        page = 1;
        recommondList.clear();
        inintRecommondData();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecommond(RefreshTabClickBean bean) {
        // Events flagged as home are ignored here. Otherwise the label row is hidden, the button
        // text goes back to "筛选", searchJson becomes an empty string, and the list reloads from
        // page 1.
        if(!bean.isHome()){
           labelsView.setVisibility(View.GONE);
            tv_select.setText("筛选");
            page = 1;
            searchJson = "";
            recommondList.clear();
            inintRecommondData();
        }

    }

}
