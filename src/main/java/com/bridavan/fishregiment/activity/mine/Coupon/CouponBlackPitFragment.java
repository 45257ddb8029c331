/*
 * Shows a pull-to-refresh list of coupons fetched with the argument "2", using the same adapter
 * setup, row rendering and refresh wiring as CouponAllFragment. created wires the listeners, shows
 * the status view, builds the list in initView and only then calls initData, which needs the
 * adapter. initData empties mineCouponBeans, requests my_coupon, appends the returned coupons and
 * ends the refresh spinner after success or error. When at least one coupon arrives it hides the
 * status view and updates the three tab titles on the host CouponActivity.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.CouponBean;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.DateUtil;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponBlackPitFragment  extends BaseFragment {
    /**
     * Status view visible while no coupons are shown; a tap starts autoRefresh, which ends in
     * refresh.
     */
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_coupon;
    private CommonRecycleAdapter commonRecycleAdapter;
    /**
     * Page counter, reset in refresh and raised in loadMore.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    /**
     * List shared with the adapter; every change is made in place and announced with
     * notifyDataSetChanged.
     */
    List<CouponBean.CouponData> mineCouponBeans = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load-more stays disabled, so only pull-to-refresh and the status-view tap start a
        // reload.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });
        // Order matters: initData notifies commonRecycleAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.addItemDecoration(new VerticalitemDecoration(17,context));
        recycle_coupon.setLayoutManager(linearLayoutManager);
        commonRecycleAdapter = new CommonRecycleAdapter<CouponBean.CouponData>(context,R.layout.item_coupon,mineCouponBeans) {
            @Override
            public void convert(RecycleViewHolder holder,CouponBean.CouponData couponData, int position) {
                holder.setText(R.id.tv_coupon_name,couponData.getName());

                holder.setText(R.id.tv_subtract_money,couponData.getSubtract());
                // A subtract value of three or more characters, such as "200", switches to
                // font_small_size; "20" keeps font_big_size. Setting the size in both branches
                // resets recycled rows.
                if (couponData.getSubtract().length()>2){
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_small_size);
                }else {
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_big_size);
                }

                // "0" shows the no-minimum label 无门槛; a value like "50" shows 满50元可用, usable from
                // 50 yuan. A null fill would make equals throw.
                if (couponData.getFill().equals("0")){
                    holder.setText(R.id.tv_fill_money,"无门槛");
                }else {
                    holder.setText(R.id.tv_fill_money,"满"+couponData.getFill()+"元可用");
                }

                // With no end time the row shows 无限制 (unlimited) rather than a date parsed by
                // DateUtil.
                if (!TextUtils.isEmpty(couponData.getEnd_time())){
                    holder.setText(R.id.tv_end_time,"有效期至："+DateUtil.parseStringDate(couponData.getEnd_time()));
                }else {
                    holder.setText(R.id.tv_end_time,"有效期至："+"无限制");
                }

                // usetype "1" uses img_common, the fishing-and-black-pit restriction text and its
                // own color; "2" uses img_coupon_fish with the fishing-only text, and any other
                // value falls back to img_coupon_fish with the black-pit-only text, both in the
                // second color. All four text colors are set in every branch because rows are
                // recycled.
                if (couponData.getUsetype().equals("1")){
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_common);
                    holder.setText(R.id.tv_usetype,"使用限制：游钓黑坑订单可用");
                    holder.setTextColor(R.id.tv_subtract_money,Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_coupon_name,Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_fill_money,Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_symbol,Color.parseColor("#20C189"));
                }else if (couponData.getUsetype().equals("2")){
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_coupon_fish);
                    holder.setText(R.id.tv_usetype,"使用限制：游钓订单可用");
                    holder.setTextColor(R.id.tv_subtract_money,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_coupon_name,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_fill_money,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_symbol,Color.parseColor("#F96463"));
                } else {
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_coupon_fish);
                    holder.setText(R.id.tv_usetype,"使用限制：黑坑订单可用");
                    holder.setTextColor(R.id.tv_subtract_money,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_coupon_name,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_fill_money,Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_symbol,Color.parseColor("#F96463"));
                }

            }
        };
        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    private void initData() {
        // The list is emptied and the adapter notified before the request, so the old rows vanish
        // while it is in flight.
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        // Same request as CouponAllFragment, but with the argument "2".
        api.my_coupon("2",new IBaseRequestImp<String>() {


            @Override
            public void onRequestSuccess(String code, String response) {
                CouponBean couponBean = GsonUtil.GsonToBean(response, CouponBean.class);
                CouponBean.CouponCountData countData=couponBean.getCount();
                List<CouponBean.CouponData> userCoupon = couponBean.getUser_coupon();
                mineCouponBeans.addAll(userCoupon);
                // Only a non-empty result hides the status view, refreshes the rows and retitles
                // the tabs, e.g. fish_count 3 gives 游钓券（3）. The host must be a CouponActivity for
                // the cast to succeed.
                if (mineCouponBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    commonRecycleAdapter.notifyDataSetChanged();
                    ((CouponActivity)getActivity()).setTabText("全部（"+countData.getAll_count()+"）","游钓券（"+countData.getFish_count()+"）","黑坑券（"+countData.getBlack_count()+"）");
                } else {
                    // An empty result only shows the status view; the adapter was already notified
                    // after the clear at the start of initData.
                    mBaseStatus.setVisibility(View.VISIBLE);
                }

                // The spinner is stopped here on success and in onRequestError on failure.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                // The base class handles the error first, then the refresh header is closed.
                super.onRequestError(code, message);
                mRefreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Raises page and fetches again; initData's clear means the new result replaces the rows.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    /**
     * Resets page to 1, empties the list and refetches.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page=1;
        mineCouponBeans.clear();
        initData();
    }

    /**
     * Intentionally empty here; the first load is started from created.
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public View getTitleView() {
        // No title view is supplied.
        return null;
    }

    @Override
    public int getLayoutId() {
        // Shares fragment_reward, which must hold the three ids bound by the view binding.
        return R.layout.fragment_reward;
    }
}
