/*
 * Shows the user's coupon usage history as a vertical list and reloads it on demand. created wires
 * the refresh layout and the status view, builds the adapter in initView, then requests data in
 * initData; that order matters because initData notifies the adapter. Each reply from
 * api.coupon_use_record is parsed by GsonUtil into CouponHistoryBean items, appended to
 * mineCouponBeans, and the adapter is told to redraw. mBaseStatus is visible while the list is
 * empty and hidden once it holds at least one item.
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

public class CouponHistoryUseFragment extends BaseFragment {

    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_coupon;
    private CommonRecycleAdapter commonRecycleAdapter;
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;

    /**
     * Passed to the adapter when it is built, and afterwards only changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged.
     */
    List<CouponHistoryBean> mineCouponBeans = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load-more is switched off, so only a pull-down or a tap on the status view starts a new
        // request from the layout.
        mRefreshLayout.setEnableLoadMore(false);

        // Starts visible and stays so until the list holds a coupon; tapping it calls autoRefresh,
        // which runs the same refresh listener as a pull-down, so it doubles as a retry.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        // initView must come first: initData calls notifyDataSetChanged on commonRecycleAdapter,
        // which is null until initView assigns it.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        VerticalitemDecoration verticalitemDecoration = new VerticalitemDecoration(17,context);
        recycle_coupon.addItemDecoration(verticalitemDecoration);
        recycle_coupon.setLayoutManager(layoutManager);

        commonRecycleAdapter = new CommonRecycleAdapter<CouponHistoryBean>(context,R.layout.item_coupon_history,mineCouponBeans) {
            @Override
            public void convert(RecycleViewHolder holder, CouponHistoryBean couponInfo, int position) {
                holder.setText(R.id.tv_coupon_name,couponInfo.getName());
                holder.setText(R.id.tv_subtract_money,couponInfo.getSubtract());
                holder.setImageResource(R.id.iv_coupon_status,R.mipmap.img_coupon_use);
                // Amounts longer than two characters get the smaller font, e.g. "5" and "20" use
                // font_big_size while "100" uses font_small_size.
                if (couponInfo.getSubtract().length()>2){
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_small_size);
                } else {
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_big_size);
                }

                // A fill of "0" means no spending threshold; any other value is shown as one, e.g.
                // fill "50" gives 满50元可用.
                if (couponInfo.getFill().equals("0")){
                    holder.setText(R.id.tv_fill_money,"无门槛");
                } else {
                    holder.setText(R.id.tv_fill_money,"满" + couponInfo.getFill() + "元可用");
                }
                // A null or empty end time shows the unlimited label instead of going through
                // DateUtil.parseStringDate.
                if (!TextUtils.isEmpty(couponInfo.getEnd_time())){
                    holder.setText(R.id.tv_end_time,"有效期至：" + DateUtil.parseStringDate(couponInfo.getEnd_time()));
                } else {
                    holder.setText(R.id.tv_end_time,"有效期至：无限制");
                }

                // Only "1" gets its own label image; "2" and every other value, e.g. "3", share
                // one image and differ only in the text.
                if (couponInfo.getUsetype().equals("1")){
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_common_enable);
                    holder.setText(R.id.tv_usetype,"使用限制：游钓黑坑订单可用");
                } else if (couponInfo.getUsetype().equals("2")){
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_coupon_fish_enable);
                    holder.setText(R.id.tv_usetype,"使用限制：游钓订单可用");
                } else {
                    holder.setImageResource(R.id.iv_coupon_label,R.mipmap.img_coupon_fish_enable);
                    holder.setText(R.id.tv_usetype,"使用限制：黑坑订单可用");
                }

            }
        };
        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    /**
     * Clears the list before every request, so a refresh never shows duplicates. On failure the
     * list stays empty and the refresh spinner is stopped.
     */
    private void initData(){
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        api.coupon_use_record("0", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                List<CouponHistoryBean> couponInfos = GsonUtil.GsonToList(data,CouponHistoryBean.class);
                mineCouponBeans.addAll(couponInfos);
                // Checks the whole list, not just this reply, to decide whether the empty-state
                // view shows.
                if (mineCouponBeans.size()>0){
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                commonRecycleAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void loadDatas() {

    }

    private void loadMore(RefreshLayout refreshLayout) {
        page += 1;
        initData();
    }

    /**
     * Resets page to 1 and clears the rows before requesting the list again.
     */
    private void refresh(RefreshLayout refreshLayout) {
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

}
