/*
 * Lists orders fetched page by page through Api.fishing_order with filter "3", using the same
 * layout, paging and empty-state logic as FishingOrderAllFragment. refresh, loadMore and the
 * RefreshEventWaitEvaluate subscriber share page, totalCount and orderDataList, and every full
 * reload resets page to 1 and clears the list before calling initOrderData. Any tap on a row opens
 * OrderWaitEvaluateActivity for that order.
 */
package com.bridavan.fishregiment.activity.mine.order.orderfragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.funinterfaces.IClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.order.evaluate.OrderWaitEvaluateActivity;
import com.bridavan.fishregiment.adapter.MineOrderAdapter;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEventWaitEvaluate;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FishingWaitEvaluatedFragment extends BaseFragment {

    /**
     * Bound by Butter Knife from the same layout that FishingOrderAllFragment uses.
     */
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    private MineOrderAdapter adapter;

    /**
     * One-based page; raised by loadMore, lowered after a failed request, reset to 1 on every
     * reload.
     */
    private int page = 1;
    private int totalCount;
    /**
     * Orders accumulated across pages since the last reset; the adapter is refilled from this list
     * in full.
     */
    private List<MineOrderBean.OrderData> orderDataList = new ArrayList<>();


    public static FishingWaitEvaluatedFragment getInstance() {
        FishingWaitEvaluatedFragment fishingWaitEvaluatedFragment = new FishingWaitEvaluatedFragment();
        return fishingWaitEvaluatedFragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    /**
     * Left empty because the first load starts from created.
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fishing_order_all;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);

        // Load more stays off until a response reports more orders than are loaded.
        mRefreshLayout.setEnableLoadMore(false);

        mBaseStatus.setVisibility(View.VISIBLE);
        // Tapping the empty-state layout calls autoRefresh, which runs refresh and reloads page 1.
        mBaseStatus.setOnClickListener(listener -> mRefreshLayout.autoRefresh());
        initView();
        initOrderData();
        // Events posted before this registration are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if still registered, so events stop once the view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        adapter = new MineOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new VerticalitemDecoration(10, context));
        recyclerView.setAdapter(adapter);
        adapter.setiClickListener(new IClickListener<MineOrderBean.OrderData>() {
            @Override
            public void onClick(View view, MineOrderBean.OrderData orderData, int position) {
                // Ignores which child view was tapped: a click on any part of the row opens the
                // same screen with order_id, order_status and order_type.
                Intent intent = new Intent(context, OrderWaitEvaluateActivity.class);
                intent.putExtra("order_id", orderData.getOrder_id());
                intent.putExtra("order_status", orderData.getOrder_status());
                intent.putExtra("order_type", orderData.getType());
                startActivity(intent);
            }
        });
    }

    /**
     * If the request fails, onRequestError steps page back so the retry asks for the same page.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initOrderData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }

    private void initOrderData() {
        // Unlike FishingOrderAllFragment, no TimeTaskHelper tasks are closed before the request.
        api.fishing_order("3", page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String data) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                MineOrderBean mineOrderBean = GsonUtil.GsonToBean(data, MineOrderBean.class);
                // count is the server's total for this filter; comparing it with the accumulated
                // size decides load more, e.g. count 12 after an 8-order first page leaves it on.
                totalCount = mineOrderBean.getCount();
                try {
                    orderDataList.addAll(mineOrderBean.getData());
                    if (orderDataList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        // The adapter is cleared and refilled with every loaded order, not just
                        // the new page.
                        adapter.clear();
                        adapter.addAll(orderDataList);
                        if (orderDataList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Reached only when the list was reset and page 1 came back empty.
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Steps back after a failed load more; page 1 is never lowered.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Runs on the main thread for each RefreshEventWaitEvaluate and reloads from page 1 like a
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEventWaitEvaluate event) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }
}
