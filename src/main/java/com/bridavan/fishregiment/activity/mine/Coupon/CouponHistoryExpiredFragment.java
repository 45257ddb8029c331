/*
 * Lists the user's coupon-use records in a pull-to-refresh list, with every row marked with the
 * expired stamp. created() wires the refresh layout, builds the adapter in initView() and then
 * runs initData(). initData() clears the shared list, requests the records and appends the parsed
 * reply. The status view is shown while the list is empty, and tapping it starts a refresh.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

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
import com.bridavan.fishregiment.bean.CouponHistoryBean;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.DateUtil;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponHistoryExpiredFragment extends BaseFragment {
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_coupon;
    private int page = 1;
    private int pageSize = 10;
    private CommonRecycleAdapter commonRecycleAdapter;
    private int totalCount;

    /**
     * Backing list passed to the adapter by reference. Every change to it needs
     * notifyDataSetChanged() before the rows update.
     */
    List<CouponHistoryBean> mineCouponBeans = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // With load-more off, only the refresh listener can be triggered by the layout.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        // initView() must come first, because initData() notifies the adapter that initView()
        // creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.addItemDecoration(new VerticalitemDecoration(17, context));
        recycle_coupon.setLayoutManager(linearLayoutManager);
        // Unlike the active-coupon list, rows here keep default text colors and use the
        // disabled-style label images.
        commonRecycleAdapter = new CommonRecycleAdapter<CouponHistoryBean>(context, R.layout.item_coupon_history, mineCouponBeans) {
            @Override
            public void convert(RecycleViewHolder holder, CouponHistoryBean couponBean, int position) {
                holder.setText(R.id.tv_coupon_name, couponBean.getName());
                holder.setText(R.id.tv_subtract_money, couponBean.getSubtract());
                // Every row gets the expired status image, regardless of the record's own fields.
                holder.setImageResource(R.id.iv_coupon_status, R.mipmap.img_coupon_expired);
                // An amount longer than two characters, e.g. "200", switches to font_small_size;
                // "20" keeps font_big_size.
                if(couponBean.getSubtract().length()>2){
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_small_size);
                }else {
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_big_size);
                }
                // Fill "0" shows the no-threshold label; any other value is wrapped, e.g. "50"
                // becomes 满50元可用. fill must be non-null.
                if (couponBean.getFill().equals("0")) {
                    holder.setText(R.id.tv_fill_money, "无门槛");
                } else {
                    holder.setText(R.id.tv_fill_money, "满" + couponBean.getFill() + "元可用");
                }
                if (!TextUtils.isEmpty(couponBean.getEnd_time())) {
                    holder.setText(R.id.tv_end_time, "有效期至：" + DateUtil.parseStringDate(couponBean.getEnd_time()));
                } else {
                    holder.setText(R.id.tv_end_time, "有效期至：无限制");
                }
                // Usetype "1" gets the common disabled label. "2" and every other value share the
                // fishing disabled image and differ only in the usage text.
                if (couponBean.getUsetype().equals("1")) {
                    holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_common_enable);
                    holder.setText(R.id.tv_usetype, "使用限制：游钓黑坑订单可用");
                } else {
                    if (couponBean.getUsetype().equals("2")) {
                        holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish_enable);
                        holder.setText(R.id.tv_usetype, "使用限制：游钓订单可用");
                    } else {
                        holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish_enable);
                        holder.setText(R.id.tv_usetype, "使用限制：黑坑订单可用");
                    }
                }

            }
        };

        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    private void initData() {
        // Clearing first makes a reply replace the rows, and on error the list is simply left
        // empty.
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        api.coupon_use_record("1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String msg) {
                // The reply body is parsed directly as a list of records, not as a wrapper bean.
                List<CouponHistoryBean> mineCouponBeanlist = GsonUtil.GsonToList(msg, CouponHistoryBean.class);
                mineCouponBeans.addAll(mineCouponBeanlist);
                if (mineCouponBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                // Notified after both branches, so an empty reply also removes rows shown before.
                commonRecycleAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Stops the spinner after the base handler has dealt with the error.
                mRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Bumps page and reruns initData(), which clears the list before requesting again.
     */
    private void loadMore(RefreshLayout layout) {
        page = page + 1;
        initData();
    }

    /**
     * Resets paging and clears the list; initData() clears it again and notifies the adapter
     * itself.
     */
    private void refresh(RefreshLayout layout) {
        page = 1;
        mineCouponBeans.clear();
        initData();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void loadDatas() {

    }
}
