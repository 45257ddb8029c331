/*
 * Shows a paged list of collected entries of type "2" from my_collection, with pull-to-refresh and
 * load-more. The page number, the list and pageCount are shared state. A refresh or either
 * EventBus event sets page to 1 and clears the list before calling initData. loadMore raises page
 * first, and the error path lowers it again. Each successful response appends its items, updates
 * both counts on the host activity's tab labels, shows or hides the empty-status view and turns
 * load-more on or off. Tapping a row opens BlackPitDetailsActivity with the entry's store_id.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitDetailsActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.MineCollectionBean;
import com.bridavan.fishregiment.bean.RefreshBlackPitCollectEvent;
import com.bridavan.fishregiment.bean.RefreshBlackPitNewEvent;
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

public class CollectionBlackPitFragment extends BaseFragment {
    @BindView(R.id.view_tip)
    View view_tip;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_coupon;
    private CommonRecycleAdapter commonRecycleAdapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set from the server's total page count and compared with the current page to decide whether
     * load more stays enabled.
     */
    private int pageCount;

    /**
     * The adapter reads this list directly. Every change must be followed by notifyDataSetChanged.
     */
    List<MineCollectionBean.CollectionData> mineCollectionBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward;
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
    public void created(View view) {
        // initView runs first so the adapter and the refresh listeners exist before any response
        // arrives.
        initView();
        initData();
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus throws if an object registers twice. Unregistering when the view is destroyed
        // lets initView register again when the view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Load-more stays off until a response shows that page is below pageCount.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // The status view stays visible until items arrive. Tapping it starts autoRefresh, which
        // runs the refresh listener.
        mBaseStatus.setOnClickListener(view -> mRefreshLayout.autoRefresh());
        //初始化列表
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycle_coupon.addItemDecoration(new VerticalitemDecoration(17, context));
        recycle_coupon.setLayoutManager(manager);
        commonRecycleAdapter = new CommonRecycleAdapter<MineCollectionBean.CollectionData>(context, R.layout.item_collection, mineCollectionBeans) {
            @Override
            public void convert(RecycleViewHolder holder, MineCollectionBean.CollectionData collectionData, int position) {
                holder.setText(R.id.tv_name, collectionData.getStore_name());
                holder.setText(R.id.tv_label, collectionData.getLabel_name());
                holder.setText(R.id.tv_address, collectionData.getAddress());
                holder.setCornerImageByUrl(R.id.iv_bg, collectionData.getLogo());

                // is_del of 0 shows the forbidden badge. Otherwise, store_status 2 shows the
                // closed badge, and any other value hides the badge. Every branch sets visibility
                // because recycled holders carry the previous row's state.
                if (collectionData.getIs_del() == 0) {
                    holder.setVisible(R.id.iv_store_status, true);
                    holder.setImageResource(R.id.iv_store_status, R.mipmap.img_forbid_store);
                } else {
                    if(collectionData.getStore_status()==2){
                        holder.setVisible(R.id.iv_store_status, true);
                        holder.setImageResource(R.id.iv_store_status, R.mipmap.img_close_store);
                    }else {
                        holder.setVisible(R.id.iv_store_status, false);
                    }
                }

                // The new-item badge is hidden at 0 or below, shows the number from 1 to 9, and
                // shows "9+" above that. For example, 12 becomes "9+".
                if (collectionData.getNew_count() > 0) {
                    if (collectionData.getNew_count() > 9) {
                        holder.setText(R.id.tv_tip, "9+");
                    } else {
                        holder.setText(R.id.tv_tip, collectionData.getNew_count() + "");
                    }
                    holder.setVisible(R.id.tv_tip, true);
                } else {
                    holder.setVisible(R.id.tv_tip, false);
                }

                holder.setOnClickListener(R.id.rl_holder, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, BlackPitDetailsActivity.class);
                        intent.putExtra("store_id", collectionData.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        };

        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    private void initData() {
        // "2" selects this tab's entries; the fishing tab sends "1". The page is sent as a string.
        api.my_collection("2", page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msgFlag, String data) {
                // The cast below requires the host to be CollectionActivity. Both counts come with
                // every response, so either tab can update both labels.
                MineCollectionBean mineCollectionBean = GsonUtil.GsonToBean(data, MineCollectionBean.class);

                ((CollectionActivity)getActivity()).setTabText("游钓（"+mineCollectionBean.getFishing_collect_count() + "）",
                        "黑坑（"+mineCollectionBean.getBlack_collect_count() + "）");

                // New items are appended, not swapped in. Callers clear the list before asking for
                // page 1.
                mineCollectionBeans.addAll(mineCollectionBean.getCollect());
                if (mineCollectionBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    // pageCount is updated only when the list holds at least one item.
                    pageCount = mineCollectionBean.getTotalpage();
                    commonRecycleAdapter.notifyDataSetChanged();
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                    commonRecycleAdapter.notifyDataSetChanged();
                }
                // Both finish calls run because this one callback serves both refresh and
                // load-more.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // For example, on page 2 of 3 load-more is turned on, and on page 3 of 3 it is
                // turned off.
                if (page < pageCount) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Undoes loadMore's increment so the next load-more asks for the same page again.
                // Page 1 is never lowered.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    /**
     * Clearing and notifying before the request keeps old rows from mixing with the new page 1.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshBlackPitCollectEvent event) {
        page = 1;
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshBlackPitNewEvent event) {
        // Same full reload as the other event handler.
        page = 1;
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }
}
