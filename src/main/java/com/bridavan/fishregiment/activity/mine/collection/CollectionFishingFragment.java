/*
 * Shows a paged list of collected entries of type "1" from my_collection, with pull-to-refresh and
 * load-more. The page number, the list and pageCount are shared state. A refresh or either
 * EventBus event sets page to 1 and clears the list before calling initData. loadMore raises page
 * first, and the error path lowers it again. Each successful response appends its items, puts both
 * counts on the host activity's tab labels, and updates the empty-status view and the load-more
 * switch. Tapping a row opens VideoPlayActivity with the entry's store_id and video_type 4.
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
import com.bridavan.fishregiment.activity.extra.VideoPlayActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.MineCollectionBean;
import com.bridavan.fishregiment.bean.RefreshFishCollectEvent;
import com.bridavan.fishregiment.bean.RefreshFishNewEvent;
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

public class CollectionFishingFragment extends BaseFragment {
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
     * One-based page number. It rises in loadMore, falls back on error and resets to 1 on refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The server's total page count, compared with the current page to decide whether load more
     * stays enabled.
     */
    private int pageCount;

    /**
     * This list is shared with the adapter by reference. Any change must be followed by
     * notifyDataSetChanged.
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
        // The adapter and the listeners are created before the first request, so the response
        // callback always finds them.
        initView();
        initData();
    }

    @Override
    public void loadDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registering twice with EventBus throws. Unregistering when the view is destroyed lets a
        // recreated view register again in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Load-more is off until a response reports more pages than the current one.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // The empty-status view covers the list until items load. Tapping it starts autoRefresh,
        // which goes through refresh.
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

                // The badge priority is: deleted (is_del 0) shows the forbidden image first;
                // otherwise store_status 2 shows the closed image; anything else hides it. Each
                // branch sets visibility so that recycled rows do not keep an old badge.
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

                // The count badge is hidden when the count is not positive and is capped in text
                // at "9+". For example, 5 shows "5" and 10 shows "9+".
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
                        // video_type 4 is passed along with store_id to the player screen.
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("store_id", collectionData.getStore_id());
                        intent.putExtra("video_type",4);
                        startActivity(intent);
                    }
                });
            }
        };

        recycle_coupon.setAdapter(commonRecycleAdapter);
    }

    private void initData() {
        // "1" selects this tab's entries, where the black-pit tab sends "2". The current page is
        // sent as a string.
        api.my_collection("1", page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msgFlag, String data) {
                // The host must be CollectionActivity for the cast below. The labels are rebuilt
                // from the two counts in each response.
                MineCollectionBean mineCollectionBean = GsonUtil.GsonToBean(data, MineCollectionBean.class);

                ((CollectionActivity)getActivity()).setTabText("游钓（"+mineCollectionBean.getFishing_collect_count() + "）",
                        "黑坑（"+mineCollectionBean.getBlack_collect_count() + "）");

                // Items from each page are appended. Page 1 starts from an empty list because
                // every reset path clears it first.
                mineCollectionBeans.addAll(mineCollectionBean.getCollect());
                if (mineCollectionBeans.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                    // The total page count is taken only when at least one item is held.
                    pageCount = mineCollectionBean.getTotalpage();
                    commonRecycleAdapter.notifyDataSetChanged();
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                    commonRecycleAdapter.notifyDataSetChanged();
                }
                // The same callback ends both a pull refresh and a load-more, so both spinners are
                // stopped.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // Load more is enabled only while pages remain after the current one.
                if (page < pageCount) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Takes back the increment from loadMore so that a retry asks for the failed page
                // again. Page 1 stays at 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Increments before fetching. A failed request relies on onRequestError to roll back.
        page++;
        initData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears and notifies before the request, so the adapter never shows old rows together
        // with the new first page.
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshFishCollectEvent event) {
        page = 1;
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshFishNewEvent event) {
        page = 1;
        mineCollectionBeans.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }
}
