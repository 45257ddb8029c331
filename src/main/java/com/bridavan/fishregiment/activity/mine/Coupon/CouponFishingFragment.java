/*
 * Shows the signed-in user's coupons in a pull-to-refresh list and reports per-type counts to the
 * host screen's tabs. created() wires the refresh layout, builds the adapter in initView() and
 * then runs initData(), which clears the list and asks the server for coupons. A successful reply
 * is parsed and appended to mineCouponBeans, which the adapter reads directly. That list is the
 * state shared by every method here. The status view is shown whenever the list is empty, and
 * tapping it starts a refresh.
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

public class CouponFishingFragment extends BaseFragment {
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
     * Backing list handed to the adapter by reference, so every change to it must be followed by
     * notifyDataSetChanged() for the rows to match.
     */
    List<CouponBean.CouponData> mineCouponBeans = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // With load-more off, the layout only ever calls refresh(); the load-more listener above
        // stays idle unless this is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // The status view stays visible until a non-empty reply arrives. Tapping it calls
        // autoRefresh(), which shows the spinner and fires the refresh listener, so it acts as a
        // retry.
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        // initView() must run before initData(), because initData() calls notifyDataSetChanged()
        // on the adapter that initView() creates; reversing them would dereference a null adapter.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.addItemDecoration(new VerticalitemDecoration(17, context));
        recycle_coupon.setLayoutManager(linearLayoutManager);
        // Binds one coupon per row: amount, threshold, expiry and usage-type label. Row colors
        // depend only on usetype.
        commonRecycleAdapter = new CommonRecycleAdapter<CouponBean.CouponData>(context, R.layout.item_coupon, mineCouponBeans) {
            @Override
            public void convert(RecycleViewHolder holder, CouponBean.CouponData couponBean, int position) {
                holder.setText(R.id.tv_coupon_name, couponBean.getName());
                holder.setText(R.id.tv_subtract_money, couponBean.getSubtract());
                // Long amounts get the smaller font so they fit, e.g. "100" has length 3 and gets
                // font_small_size, while "50" keeps font_big_size. A null subtract would throw
                // here.
                if(couponBean.getSubtract().length()>2){
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_small_size);
                }else {
                    holder.setTextSize(R.id.tv_subtract_money,R.dimen.font_big_size);
                }
                // A fill of "0" shows the no-threshold label. Any other value is wrapped in the
                // threshold text, e.g. "99" becomes 满99元可用. fill must be non-null, since equals()
                // is called on it.
                if (couponBean.getFill().equals("0")) {
                    holder.setText(R.id.tv_fill_money, "无门槛");
                } else {
                    holder.setText(R.id.tv_fill_money, "满" + couponBean.getFill() + "元可用");
                }
                // An empty or null end time is shown as unlimited validity; otherwise the raw
                // value is formatted by DateUtil.
                if (!TextUtils.isEmpty(couponBean.getEnd_time())) {
                    holder.setText(R.id.tv_end_time, "有效期至：" + DateUtil.parseStringDate(couponBean.getEnd_time()));
                } else {
                    holder.setText(R.id.tv_end_time, "有效期至：无限制");
                }
                // Usetype "1" gets the common label image and the first accent color on all four
                // text views. Every other value falls to the else branch with the second color.
                if (couponBean.getUsetype().equals("1")) {
                    holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_common);
                    holder.setText(R.id.tv_usetype, "使用限制：游钓黑坑订单可用");
                    holder.setTextColor(R.id.tv_subtract_money, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_coupon_name, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_fill_money, Color.parseColor("#20C189"));
                    holder.setTextColor(R.id.tv_symbol, Color.parseColor("#20C189"));
                } else {
                    // "2" gets the fishing-order text. Any other value, not only "3", gets the
                    // black-pit-order text, and both share the same label image.
                    if (couponBean.getUsetype().equals("2")) {
                        holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish);
                        holder.setText(R.id.tv_usetype, "使用限制：游钓订单可用");
                    } else {
                        holder.setImageResource(R.id.iv_coupon_label, R.mipmap.img_coupon_fish);
                        holder.setText(R.id.tv_usetype, "使用限制：黑坑订单可用");
                    }
                    holder.setTextColor(R.id.tv_subtract_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_coupon_name, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_fill_money, Color.parseColor("#F96463"));
                    holder.setTextColor(R.id.tv_symbol, Color.parseColor("#F96463"));

                }

            }
        };

        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    private void initData() {
        // Clearing before the request makes each reply replace the rows instead of appending to
        // them, and the list stays empty if the request fails.
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        api.my_coupon("1", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String msg) {
                // The reply holds both the coupon list and the per-type counts. Both are read from
                // the same parsed bean.
                CouponBean couponBean = GsonUtil.GsonToBean(msg, CouponBean.class);
                CouponBean.CouponCountData couponCountData = couponBean.getCount();
                List<CouponBean.CouponData> couponData = couponBean.getUser_coupon();
                mineCouponBeans.addAll(couponData);
                // Tab counts are pushed to the host only when at least one coupon came back. The
                // cast requires this fragment to be hosted by CouponActivity, or it throws
                // ClassCastException.
                if (mineCouponBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    // The adapter is notified in both branches, so an empty result also removes
                    // rows that were shown before.
                    commonRecycleAdapter.notifyDataSetChanged();
                    ((CouponActivity)getActivity()).setTabText("全部（"+couponCountData.getAll_count()+"）","游钓券（"+couponCountData.getFish_count()+"）","黑坑券（"+couponCountData.getBlack_count()+"）");
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                    commonRecycleAdapter.notifyDataSetChanged();
                }
                // finishRefresh() is called on both success and error so the refresh spinner never
                // stays stuck.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRequestError(int code, String message) {
                // The base handler deals with the error itself. Here only the spinner is stopped,
                // leaving the already-cleared list and the status view as they are.
                super.onRequestError(code, message);
                mRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Increments page and reruns initData(), which clears the list before requesting again.
     */
    private void loadMore(RefreshLayout layout) {
        page = page + 1;
        initData();
    }

    /**
     * Resets paging, then empties the list and notifies at once so the old rows vanish while the
     * request is in flight.
     */
    private void refresh(RefreshLayout layout) {
        page = 1;
        mineCouponBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();

    }


    @Override
    public int getLayoutId() {
        // The inflated layout must contain the three ids bound above, or view binding fails at
        // creation.
        return R.layout.fragment_reward;
    }

    @Override
    public View getTitleView() {
        // Returning null means this fragment supplies no title view of its own.
        return null;
    }

    @Override
    public void loadDatas() {

    }
}
