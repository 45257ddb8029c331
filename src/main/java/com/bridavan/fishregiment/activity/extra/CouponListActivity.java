/*
 * Shows the coupons that can be applied to an order and lets the user select at most one, then
 * hands the choice back through EventBus. The starting intent carries a request type, an amount
 * and the coupon currently chosen. initView reads these and builds the list. initData fetches
 * coupons with one of two Api calls, marks the row whose id matches the current coupon and fills
 * the list the adapter renders. Pull-to-refresh and taps on the status layout both rerun initData,
 * and the confirm button posts the selected coupon, or an empty one, before closing.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.CouponBean;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.DateUtil;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity gets the layout and Api from getLayoutId and onApiCreate; onBaseCreate must run
 * initView before initData, because initData uses the adapter and curCoupon that initView sets up.
 */
public class CouponListActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;

    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;

    /**
     * page, pageSize and totalCount are never read by the coupon requests, which fetch the whole
     * list at once; load-more is also switched off in initView.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;
    private CommonRecycleAdapter commonRecycleAdapter;

    /**
     * The adapter is built over this list, and the click handler, initData and sure all work on
     * it; each change is followed by notifyDataSetChanged.
     */
    List<CouponBean.CouponData> mineCouponBeans = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;


    @BindView(R.id.recycle_income)
    RecyclerView recycle_coupon;

    /**
     * Both are static, so they belong to the class rather than to one screen; initView overwrites
     * them from the intent each time, initData uses type to pick the request, and every request
     * sends totalMoney.
     */
    private static int type = -1;
    private static String totalMoney = "";

    /**
     * Replaced in initView by the "curCoupon" extra, or by an empty CouponData when start is called
     * with null data; initData then compares it against each returned coupon.
     */
    CouponBean.CouponData curCoupon = new CouponBean.CouponData();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
        initData();
    }

    public View getTitleView() {
        return layoutTitle;
    }

    private void initView() {
        // A missing extra, or null passed to start, gives null here, so an empty CouponData takes
        // its place and initData can call getCoupon_id on it without a null check.
        curCoupon = (CouponBean.CouponData) getIntent().getSerializableExtra("curCoupon");
        if (curCoupon == null) {
            curCoupon = new CouponBean.CouponData();
        }
        tv_nav_title.setText("我的优惠券");
        tv_nav_right.setVisibility(View.VISIBLE);
        tv_nav_right.setText("确定");
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> refresh(refreshLayout));
        mRefreshLayout.setEnableLoadMore(false);
        // The status layout stays visible until a non-empty result hides it; tapping it starts an
        // auto refresh, which fires the same refresh listener.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener((m) -> mRefreshLayout.autoRefresh());

        totalMoney = getIntent().getStringExtra("MONEY");
        // Without a CODE extra, type is -1 and initData takes the get_coupon branch; only 1
        // selects order_coupon.
        type = getIntent().getIntExtra("CODE", -1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle_coupon.addItemDecoration(new VerticalitemDecoration(17, this));
        recycle_coupon.setLayoutManager(manager);

        commonRecycleAdapter = new CommonRecycleAdapter<CouponBean.CouponData>(this, R.layout.item_coupon_select, mineCouponBeans) {
            @Override
            public void convert(RecycleViewHolder holder, CouponBean.CouponData mineCouponBean, int position) {
                holder.setText(R.id.tv_coupon_name, mineCouponBean.getName());
                holder.setText(R.id.tv_subtract_money, mineCouponBean.getSubtract());
                // Amounts longer than two characters get the small font: "100" has three
                // characters and is shrunk, while "50" keeps the big size.
                if (mineCouponBean.getSubtract().length() > 2) {
                    holder.setTextSize(R.id.tv_subtract_money, R.dimen.font_small_size);
                } else {
                    holder.setTextSize(R.id.tv_subtract_money, R.dimen.font_big_size);
                }
                // A fill value of "0" shows the no-threshold text; any other value is placed
                // inside the minimum-spend text.
                if (mineCouponBean.getFill().equals("0")) {
                    holder.setText(R.id.tv_fill_money, "无门槛");
                } else {
                    holder.setText(R.id.tv_fill_money, "满" + mineCouponBean.getFill() + "元可用");
                }
                if (!TextUtils.isEmpty(mineCouponBean.getEnd_time())) {
                    holder.setText(R.id.tv_end_time, "有效期至：" + DateUtil.parseStringDate(mineCouponBean.getEnd_time()));
                } else {
                    holder.setText(R.id.tv_end_time, "有效期至：无限制");
                }

                // Usetype "1" gets its own label image and green text; "2" and any other value
                // share the fish label and red text and differ only in the usage-limit line.
                if (mineCouponBean.getUsetype().equals("1")) {
                    holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_common);
                    holder.setText(R.id.tv_usetype, "使用限制：游钓黑坑订单可用");

                    holder.setTextColor(R.id.tv_subtract_money, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_coupon_name, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_fill_money, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_symbol, Color.parseColor("#20C189"));
                } else if (mineCouponBean.getUsetype().equals("2")) {
                    holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish);
                    holder.setText(R.id.tv_usetype, "使用限制：游钓订单可用");
                    holder.setTextColor(R.id.tv_subtract_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_coupon_name, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_fill_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_symbol, Color.parseColor("#F96463"));
                } else {
                    holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish);
                    holder.setText(R.id.tv_usetype, "使用限制：黑坑订单可用");
                    holder.setTextColor(R.id.tv_subtract_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_coupon_name, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_fill_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_symbol, Color.parseColor("#F96463"));
                }

                if (mineCouponBean.isSelect()) {
                    holder.setImageResource(R.id.iv_coupon_select, R.mipmap.img_checkbox_pay_select);
                } else {
                    holder.setImageResource(R.id.iv_coupon_select, R.mipmap.img_checkbox_pay_unselect);
                }
                holder.setOnClickListener(R.id.rl_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row is cleared first, so at most one coupon stays selected:
                        // tapping the selected row deselects all, and tapping another row moves
                        // the selection to it. The whole list is redrawn because any row may have
                        // changed.
                        if (mineCouponBean.isSelect()) {
                            for (CouponBean.CouponData data : mineCouponBeans
                            ) {
                                data.setSelect(false);
                            }
                            commonRecycleAdapter.notifyDataSetChanged();
                        } else {
                            for (CouponBean.CouponData data : mineCouponBeans
                            ) {
                                data.setSelect(false);
                            }
                            mineCouponBean.setSelect(true);
                            commonRecycleAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        };
        recycle_coupon.setAdapter(commonRecycleAdapter);

    }

    /**
     * The list is cleared up front, so each call replaces the content instead of appending. Type 1
     * calls order_coupon with a fixed "1" and the amount, and any other type calls get_coupon with
     * the amount alone; both handle the reply the same way.
     */
    private void initData() {
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        if (type == 1) {
            api.order_coupon("1", totalMoney, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String action, String result) {
                    // The reply is parsed as a JSON array of CouponData. Only the first coupon
                    // whose id equals the current coupon's id is marked, which matches the
                    // single-selection rule of the row click handler.
                    List<CouponBean.CouponData> list = GsonUtil.GsonToList(result, CouponBean.CouponData.class);
                    for (CouponBean.CouponData data : list
                    ) {
                        if (data.getCoupon_id().equals(curCoupon.getCoupon_id())) {
                            data.setSelect(true);
                            break;
                        }
                    }
                    mineCouponBeans.addAll(list);
                    // With an empty result the status layout is shown again and the adapter is
                    // notified, so rows cleared by refresh are removed.
                    if (mineCouponBeans.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        commonRecycleAdapter.notifyDataSetChanged();
                    } else {
                        mBaseStatus.setVisibility(View.VISIBLE);
                        commonRecycleAdapter.notifyDataSetChanged();
                    }
                    // finishRefresh is called in both callbacks, so the spinner stops however the
                    // request ends.
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onRequestError(int code, String message) {
                    // On failure the list stays empty because it was cleared before the request,
                    // and the status layout keeps its current visibility.
                    super.onRequestError(code, message);
                    mRefreshLayout.finishRefresh();
                }
            });
        } else {
            api.get_coupon(totalMoney, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String action, String result) {
                    List<CouponBean.CouponData> list = GsonUtil.GsonToList(result, CouponBean.CouponData.class);
                    for (CouponBean.CouponData data : list
                    ) {
                        if (data.getCoupon_id().equals(curCoupon.getCoupon_id())) {
                            data.setSelect(true);
                            break;
                        }
                    }
                    mineCouponBeans.addAll(list);
                    if (mineCouponBeans.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        commonRecycleAdapter.notifyDataSetChanged();
                    } else {
                        mBaseStatus.setVisibility(View.VISIBLE);
                        commonRecycleAdapter.notifyDataSetChanged();
                    }
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }

    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    /**
     * Resets page and empties the list before initData, which clears it once more and notifies the
     * adapter.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        mineCouponBeans.clear();
        initData();
    }

    /**
     * The first selected row becomes curCoupon and is posted on the default EventBus. With no row
     * selected, a new empty CouponData is posted instead, so an event is sent either way before
     * the screen closes.
     */
    @OnClick(R.id.tv_nav_right)
    public void sure() {
        boolean isSelect = false;
        for (CouponBean.CouponData data : mineCouponBeans
        ) {
            if (data.isSelect()) {
                isSelect = true;
                curCoupon = data;
                break;
            }
        }

        if (isSelect) {
            EventBus.getDefault().post(curCoupon);
        } else {
            EventBus.getDefault().post(new CouponBean.CouponData());
        }
        finish();
    }

    @OnClick(R.id.iv_nav_back)
    public void close() {
        finish();
    }

    /**
     * Puts in the three extras that initView reads: CODE for the request type, MONEY for the
     * amount and curCoupon for the preselected coupon, which may be null.
     */
    public static void start(Context context, int type, String money, CouponBean.CouponData data) {
        Intent starter = new Intent(context, CouponListActivity.class);
        starter.putExtra("CODE", type);
        starter.putExtra("MONEY", money);
        starter.putExtra("curCoupon", data);
        context.startActivity(starter);
    }

}
