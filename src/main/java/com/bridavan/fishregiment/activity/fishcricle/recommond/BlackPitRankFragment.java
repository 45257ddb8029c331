/*
 * Shows a paged leaderboard of catch weights filtered by province and city, along with the user's
 * own rank, the total count and a prize amount. created restores the user's located city, wires
 * pull-to-refresh and load-more, and issues the first request. Every request goes through
 * initData, which appends the returned rows to rankList and decides whether load-more stays on.
 * Refresh, a city pick and the my-rank jump all clear rankList and reset page before calling
 * initData, while loadMore only advances page. The request parameters live in shared fields (page,
 * curCity, curProvince, mYRank) that each caller sets before calling initData.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.AwardInstructionActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.BlackPitRankBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class BlackPitRankFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_award_money)
    TextView tv_award_money;
    @BindView(R.id.tv_my_rank)
    TextView tv_my_rank;
    @BindView(R.id.tv_cur_city)
    TextView tv_cur_city;

    private CommonRecycleAdapter recycleAdapter;
    /**
     * Set from the activity content of each successful response; introduce opens it only once it
     * is non-empty.
     */
    private String contentUrl;
    private List<BlackPitRankBean.BlackPitRankData> rankList = new ArrayList<>();
    /**
     * One-based page index sent with each request; loadMore raises it before requesting and the
     * error handler steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Display value meaning no region filter; initData swaps it for empty strings in both province
     * and city before sending.
     */
    private String curProvince = "全国";
    private String curCity = "全国";
    /**
     * Selects which city picker chooseCity builds: "1" gives the nationwide hot-city list, any
     * other value the cities from the last response.
     */
    private String area_type;
    /**
     * 我的排名
     */
    private String mYRank = "";
    /**
     * Rank string from the last response; when it is empty, centerMyRank shows a toast and stops.
     */
    private String rankNum = "";
    /**
     * Page holding the user's rank, used by centerMyRank; it keeps its previous value when a
     * response leaves it empty.
     */
    private int rank_start_page;
    /**
     * Total row count from the last response; load-more stays on while rankList holds fewer rows
     * than this.
     */
    private int totalCount;
    /**
     * Cities from the last response, offered as hot cities when area_type is not "1".
     */
    private List<BlackPitRankBean.OtherCity> otherCityList = new ArrayList<>();

    public static BlackPitRankFragment getInstance() {
        return new BlackPitRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blackpit_rank;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public void created(View view) {
        // Only a non-empty located city replaces the nationwide default, and the province is taken
        // with it so the two stay matched.
        User user = User.getInstance();
        String city = user.getLocationCity();
        if (!TextUtils.isEmpty(city)) {
            curProvince = user.getLocationProvince();
            curCity = city;
        }
        cityShow(curCity);

        /*开启下拉刷新*/
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load-more stays off until a response reports more rows than are held.
        mRefreshLayout.setEnableLoadMore(false);

        // The status view shows until rows arrive; tapping it triggers a pull-to-refresh, which
        // reloads from page one.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(view1 -> {
            mRefreshLayout.autoRefresh();
        });

        // The adapter must exist before initData runs, because the success handler notifies it.
        initHotReclyView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Videos are paused when this page becomes visible, and are also released when it is
        // hidden.
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("zzz", "RecommondFragment  " + isVisibleToUser);
        if (isVisibleToUser) {
            GSYVideoManager.onPause();
        } else {
            GSYVideoManager.onPause();
            GSYVideoManager.releaseAllVideos();
        }
    }


    private void initHotReclyView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new VerticalitemDecoration(12, context));
        recyclerView.setNestedScrollingEnabled(false);
        (recycleAdapter = new CommonRecycleAdapter<BlackPitRankBean.BlackPitRankData>(
                context, R.layout.item_pit_ranks, rankList) {
            @Override
            public void convert(RecycleViewHolder holder, BlackPitRankBean.BlackPitRankData data, int position) {
                if (data.getRank().equals("1")) {
                    holder.setVisible(R.id.iv_rank, true);
                    holder.setBackground(R.id.ll_holder, getResources().getDrawable(R.drawable.corner_4_white_alpha_bg));
                    holder.setImageResource(R.id.iv_rank, R.mipmap.img_label_1);
                    holder.setTextColor(R.id.tv_rank, Color.parseColor("#FE5915"));
                    holder.setTextColor(R.id.tv_catch, Color.parseColor("#FE5915"));
                } else if (data.getRank().equals("2")) {
                    holder.setVisible(R.id.iv_rank, true);
                    holder.setBackground(R.id.ll_holder, getResources().getDrawable(R.drawable.corner_4_white_alpha_bg));
                    holder.setImageResource(R.id.iv_rank, R.mipmap.img_label_2);
                    holder.setTextColor(R.id.tv_rank, Color.parseColor("#7396F3"));
                    holder.setTextColor(R.id.tv_catch, Color.parseColor("#7396F3"));
                } else if (data.getRank().equals("3")) {
                    holder.setVisible(R.id.iv_rank, true);
                    holder.setBackground(R.id.ll_holder, getResources().getDrawable(R.drawable.corner_4_white_alpha_bg));
                    holder.setImageResource(R.id.iv_rank, R.mipmap.img_label_3);
                    holder.setTextColor(R.id.tv_rank, Color.parseColor("#CDA856"));
                    holder.setTextColor(R.id.tv_catch, Color.parseColor("#CDA856"));
                } else {
                    holder.setVisible(R.id.iv_rank, false);
                    holder.setTextColor(R.id.tv_rank, Color.parseColor("#FFFFFF"));
                    holder.setBackgroundColor(R.id.ll_holder, Color.parseColor("#323232"));
                }

                holder.setText(R.id.tv_rank, "" + data.getRank());

                // Long rank strings get the smaller font: "12345" has five characters and uses
                // font_rank_small_size, while "9999" keeps the big size.
                if (data.getRank().length() > 4) {
                    holder.setTextSize(R.id.tv_rank, R.dimen.font_rank_small_size);
                } else {
                    holder.setTextSize(R.id.tv_rank, R.dimen.font_rank_big_size);
                }

                // An empty nickname or avatar URL is replaced by a single space, so each view is
                // still set on a recycled row.
                if (TextUtils.isEmpty(data.getNickname())) {
                    holder.setText(R.id.tv_name, " ");
                } else {
                    holder.setText(R.id.tv_name, "" + data.getNickname());
                }

                if (TextUtils.isEmpty(data.getHeadimgurl())) {
                    holder.setCircleImageByUrl(R.id.iv_headimg, " ");
                } else {
                    holder.setCircleImageByUrl(R.id.iv_headimg, data.getHeadimgurl());
                }

                holder.setText(R.id.tv_catch, data.getWeight() + "斤");

            }
        }).setHasStableIds(true);
        recyclerView.setAdapter(recycleAdapter);
    }


    //加载排行榜数据
    private void initData() {
        // The nationwide choice is sent as an empty province and city; the fields stay empty
        // afterwards, so later requests keep the same filter.
        if (curProvince.equals("全国")) {
            curProvince = "";
            curCity = "";
        }
        // mYRank is non-empty only after centerMyRank, until a refresh, a city pick or another
        // jump clears it; load-more requests keep sending it.
        api.black_pk_list(page + "", curCity, curProvince, mYRank, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String result, String msg) {
                // Both loaders are finished before parsing, so the spinners stop even when the
                // parsing below throws.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                try {
                    // Any parse or number failure below jumps to the catch, which keeps the fields
                    // set so far and leaves rankList unchanged.
                    BlackPitRankBean blackPitRankBean = GsonUtil.GsonToBean(msg, BlackPitRankBean.class);
                    area_type = blackPitRankBean.getActivity().getArea_type();

                    otherCityList = blackPitRankBean.getCity_info();

                    //排名人数/全部人数
                    totalCount = Integer.parseInt(blackPitRankBean.getCount());
                    rankNum = blackPitRankBean.getRank_num();
                    if (TextUtils.isEmpty(blackPitRankBean.getRank_num())) {
                        tv_my_rank.setText("暂无/" + totalCount);
                    } else {
                        tv_my_rank.setText(blackPitRankBean.getRank_num() + "/" + totalCount);
                    }

                    if (!TextUtils.isEmpty(blackPitRankBean.getRank_start_page())) {
                        rank_start_page = Integer.parseInt(blackPitRankBean.getRank_start_page());
                    }

                    BlackPitRankBean.Extra dailyExtra = blackPitRankBean.getActivity();
                    contentUrl = dailyExtra.getContent();
                    //奖金
                    if (TextUtils.isEmpty(dailyExtra.getAmount())) {
                        tv_award_money.setText("0");
                    } else {
                        tv_award_money.setText(dailyExtra.getAmount());
                    }

                    List<BlackPitRankBean.BlackPitRankData> rankDataList = blackPitRankBean.getData();
                    // Rows are appended, so every caller that wants a fresh list clears rankList
                    // first.
                    rankList.addAll(rankDataList);
                    if (rankList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                    } else {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                    recycleAdapter.notifyDataSetChanged();

                    // With count 25, holding 20 rows keeps load-more on; once a page brings the
                    // total to 25 it turns off. An empty page also turns it off, so paging stops
                    // when the server returns no more rows even if count is higher.
                    if (rankList.size() < totalCount) {
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    if (rankDataList.size() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                super.onRequestError(code, errorMsg);
                // Only a load-more request runs while rows are held; step back so the page is retried.
                if (!rankList.isEmpty()) page -= 1;
                // Both loaders are finished, whichever one started the request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore(RefreshLayout refreshlayout) {
        // page is advanced before the request and mYRank is kept, so paging continues onward from
        // a my-rank jump.
        page += 1;
        initData();
    }

    private void refresh(RefreshLayout refreshlayout) {
        // Returns to page one of the current region with no rank anchor and discards all held
        // rows.
        mYRank = "";
        clearData();
        initData();
    }

    /**
     * 居中我的排名
     */
    @OnClick(R.id.ll_my_rank)
    public void centerMyRank() {
        if (TextUtils.isEmpty(rankNum)) {
            ToastUtil.showShort(context, "暂无您的排名");
            return;
        }
        // rankList is cleared here and the adapter is notified at once.
        recyclerView.scrollToPosition(0);
        mYRank = "";
        rankList.clear();
        recycleAdapter.notifyDataSetChanged();
        // The list is reloaded from the page holding the user's rank: with rank_start_page 3, page
        // 3 is requested first and load-more then asks for page 4.
        mYRank = rankNum;
        page = rank_start_page;
        initData();
    }

    /**
     * 清空本地数据
     */
    private void clearData() {
        mYRank = "";
        rankList.clear();
        recycleAdapter.notifyDataSetChanged();
        page = 1;
    }


    @OnClick(R.id.tv_introduce)
    public void introduce() {
        // Does nothing until a response has supplied a non-empty content URL.
        if (!TextUtils.isEmpty(contentUrl)) AwardInstructionActivity.start(context, contentUrl);
    }

    /**
     * area_type is set only by a successful response; until one has arrived this handler does nothing.
     */
    @OnClick(R.id.rl_city)
    public void chooseCity() {
        if (area_type == null) return;
        List<HotCity> hotCities = new ArrayList<>();
        boolean isOtherCity;
        // "1" offers a fixed set of major cities plus a nationwide entry; any other value offers
        // only the server's cities, each given the same fixed code string, and switches the picker
        // to its restricted mode.
        if (area_type.equals("1")) {   //全国各地
            //自定义热门城市
            hotCities.add(new HotCity("全国", "全国", "100000000"));
            hotCities.add(new HotCity("北京", "北京", "101010100"));
            hotCities.add(new HotCity("上海", "上海", "101020100"));
            hotCities.add(new HotCity("广州", "广东", "101280101"));
            hotCities.add(new HotCity("深圳", "广东", "101280601"));
            hotCities.add(new HotCity("杭州", "浙江", "101210101"));
            hotCities.add(new HotCity("重庆", "重庆", "101040100"));
            hotCities.add(new HotCity("成都", "四川", "101270101"));
            hotCities.add(new HotCity("西安", "陕西", "101110101"));
            isOtherCity = false;
        } else { //其他
            for (BlackPitRankBean.OtherCity city : otherCityList) {
                hotCities.add(new HotCity(city.getCity_name(), city.getCity_name(), "........."));
            }
            isOtherCity = true;
        }
        User user = User.getInstance();
        String cityCode = "";
        String locationCity = "";
        String locationProvince = "";
        // A located city is offered only when the user has both a city code and a located city
        // name; otherwise setLocatedCity receives null.
        if (!TextUtils.isEmpty(user.getCityCode())) {
            cityCode = user.getCityCode();
            locationCity = user.getLocationCity();
            locationProvince = user.getLocationProvince();
        }

        LocatedCity locationCity1 = null;
        if (!TextUtils.isEmpty(locationCity))
            locationCity1 = new LocatedCity(locationCity, locationProvince, cityCode);

        CityPicker.from(this) //activity或者fragment
                .enableAnimation(true)
                .setLocatedCity(locationCity1)
                .setHotCities(hotCities)
                .isOtherCity(isOtherCity)//是否用自定义的只包含特定城市的省市区选择
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picked name is shown and the filter is set from its name and
                        // province. The list is then cleared and reloaded from page one without a
                        // rank anchor.
                        cityShow(data.getName());
                        curProvince = data.getProvince();
                        curCity = data.getName();
                        clearData();
                        initData();
                    }

                    @Override
                    public void onLocate() {
                        //定位回调，暂未实现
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

    private void cityShow(String s) {
        // Names longer than four characters show their first three plus "...", so a five-character
        // name becomes three characters and an ellipsis; names of four or fewer characters show
        // whole.
        if (s.length() > 4) {
            String str = s.substring(0, 3) + "...";
            tv_cur_city.setText(str);
        } else {
            tv_cur_city.setText(s);
        }
    }
}
