/*
 * Shows the user's orders that are ready to use in a paged, pull-to-refresh list. It follows the
 * same load cycle as the payment list: page and orderDataList are reset together on refresh, each
 * success appends the fetched page and refills the adapter from the whole list, and load-more is
 * on while fewer orders are held than the server's count. Tapping a row opens a detail screen
 * chosen by the order's numeric status. RefreshEventWaitUse events, such as those posted after a
 * blackplace_pay password payment, reload page 1.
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
import com.bridavan.fishregiment.activity.mine.order.transfer.OrderWaitTransferActivity;
import com.bridavan.fishregiment.activity.mine.order.use.OrderWaitUseActivity;
import com.bridavan.fishregiment.adapter.MineOrderAdapter;
import com.bridavan.fishregiment.bean.MineOrderBean;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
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

public class FishingWaitUseFragment extends BaseFragment {
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private MineOrderAdapter adapter;

    private int page = 1;
    private int totalCount;
    private List<MineOrderBean.OrderData> orderDataList = new ArrayList<>();

    public static FishingWaitUseFragment getInstance() {
        FishingWaitUseFragment fragment = new FishingWaitUseFragment();
        return fragment;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        // Listeners are set here rather than in initView; load-more stays off until a response
        // shows more orders than are held.
        mRefreshLayout.setOnRefreshListener((RefreshLayout layout) -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> loadMore(layout));
        mRefreshLayout.setEnableLoadMore(false);

        // Visible until the first non-empty response; a tap calls autoRefresh, which fires the
        // refresh listener set above.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        initView();
        initOrderData();

        // Registered only after the first request is started, and removed in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps teardown from unregistering a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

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

    private void initView() {
        adapter = new MineOrderAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new VerticalitemDecoration(10, context));
        recyclerView.setAdapter(adapter);
        adapter.setiClickListener(new IClickListener<MineOrderBean.OrderData>() {
            @Override
            public void onClick(View view, final MineOrderBean.OrderData orderData, int position) {
                // order_status must be numeric text or parseInt throws; 2 opens
                // OrderWaitUseActivity, 3 opens OrderWaitTransferActivity, and any other status
                // ignores the tap.
                int status = Integer.parseInt(orderData.getOrder_status());
                //待使用
                if (status == 2) {
                    Intent intent = new Intent(context, OrderWaitUseActivity.class);
                    intent.putExtra("order_id", orderData.getOrder_id());
                    intent.putExtra("order_status", orderData.getOrder_status());
                    intent.putExtra("order_type", orderData.getType());
                    startActivity(intent);
                } else if (status == 3) {
                    Intent intent = new Intent(context, OrderWaitTransferActivity.class);
                    intent.putExtra("order_id", orderData.getOrder_id());
                    intent.putExtra("order_status", orderData.getOrder_status());
                    intent.putExtra("order_type", orderData.getType());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The page number goes up before the request is sent, and is rolled back on failure.
     */
    private void loadMore(RefreshLayout layout) {
        page++;
        initOrderData();
    }

    private void refresh(RefreshLayout layout) {
        // Paging is reset before the request, so a failed refresh leaves orderDataList empty while
        // the adapter still shows the old rows.
        page = 1;
        orderDataList.clear();
        initOrderData();
    }

    private void initOrderData() {
        // List "2" is requested with the page as text; unlike the payment list, no TimeTaskHelper
        // tasks are closed first.
        api.fishing_order("2", "" + page, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String method, String result) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                MineOrderBean bean = GsonUtil.GsonToBean(result, MineOrderBean.class);
                totalCount = bean.getCount();
                try {
                    orderDataList.addAll(bean.getData());

                    if (orderDataList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        adapter.clear();
                        adapter.addAll(orderDataList);

                        // Example: count 15, page 1 gives 10, so 10 < 15 turns load-more on; page
                        // 2 gives 5, the list holds 15, and load-more turns off.
                        if (orderDataList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // Reached only when nothing has been fetched since the last reset; the
                        // status view then offers a tap to retry.
                        adapter.clear();
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                super.onRequestError(code, msg);
                // Page 1 is never stepped below 1, so a failed refresh stays on page 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Delivered on the main thread and, like the pull refresh, resets paging and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEventWaitUse refreshEvent) {
        page = 1;
        orderDataList.clear();
        initOrderData();
    }
}
