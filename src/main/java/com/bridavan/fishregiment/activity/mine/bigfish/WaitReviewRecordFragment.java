/*
 * Shows a pageable pull-to-refresh list of records (time, content, fish type, weight, video cover)
 * fetched with status "1". created attaches the refresh and load-more listeners, creates the
 * adapter in initView and asks for page 1. Responses append to rewardDataList, the list the
 * adapter draws from. Load-more stays enabled only while fewer records are held than the server
 * reports. refresh restarts from page 1 with an empty list, and loadMore fetches the next page,
 * both through initData.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.VideoPlayFullActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.BigFishListBean;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//等待审核
public class WaitReviewRecordFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_income;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;

    private CommonRecycleAdapter commonRecycleAdapter;
    /**
     * Page sent with each request; refresh resets it to 1, loadMore raises it, and a failed
     * request lowers it when it is above 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total count from the latest response; used with the list size to switch load-more.
     */
    private int totalCount;
    /**
     * Same list instance the adapter renders; appended by responses and emptied only by refresh.
     */
    List<BigFishListBean.RewardData> rewardDataList = new ArrayList<>();

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reward;
    }

    /**
     * Empty; the first request comes from created.
     */
    @Override
    public void loadDatas() {

    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
                refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                loadMore(refreshLayout));
        // Kept off until a response reports more records than have been loaded.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // Tapping the status view, which shows while the list is empty, starts a layout refresh
        // handled by refresh() through the listener above.
        mBaseStatus.setOnClickListener(view1 -> mRefreshLayout.autoRefresh());
        // The adapter is created before any request because refresh and the response handler
        // notify it.
        initView();
        initData();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_income.addItemDecoration(new VerticalitemDecoration(10, context));
        recycle_income.setLayoutManager(layoutManager);

        // Rows follow rewardDataList directly, so list edits plus notifyDataSetChanged are what
        // update the screen.
        commonRecycleAdapter = new CommonRecycleAdapter<BigFishListBean.RewardData>(context,
                R.layout.item_bigfish_record, rewardDataList) {
            @Override
            public void convert(RecycleViewHolder holder, BigFishListBean.RewardData rewardData, int position) {
                holder.setText(R.id.tv_time, rewardData.getAdd_time());
                holder.setText(R.id.tv_content, StringToUtf8Utils.utf8ToString(rewardData.getContent()));
                holder.setText(R.id.tv_fishtype, "鱼种：" + rewardData.getFish_type());
                // A weight of 4 shows as the fixed label, 4, then the unit.
                holder.setText(R.id.tv_weight, "单尾重量：" + rewardData.getWeight() + "斤");
                holder.setOnClickListener(R.id.ll_holder, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, BigFishDetailActivity.class);
                        intent.putExtra("BUNDLE", rewardData.getBigfish_reward_id());
                        // CODE 1 equals the status this fragment passes to big_fish_list and goes
                        // to the detail screen along with the record id.
                        intent.putExtra("CODE", 1);
                        startActivity(intent);
                    }
                });
                ImageView image = holder.getView(R.id.iv_video_pic);
                Glide.with(context).load(rewardData.getCover_img_url()).into(image);
                holder.setOnClickListener(R.id.iv_video_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the cover opens the player with that record's cover and video
                        // URLs.
                        VideoPlayFullActivity.start(context, rewardData.getCover_img_url(), rewardData.getVideo_url());
                    }
                });
            }
        };
        recycle_income.setAdapter(commonRecycleAdapter);

    }

    private void loadMore(RefreshLayout mRefreshLayout) {
        // The page is raised before the request; a failed request lowers it again.
        page++;
        initData();
    }

    private void refresh(RefreshLayout refreshlayout) {
        // Clearing first means the response rebuilds the list from page 1; rows are empty until it
        // arrives.
        page = 1;
        rewardDataList.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initData();
    }

    /**
     * A failed request stops the refresh or load-more spinner and steps a load-more page back.
     */
    private void initData() {
        // "1" picks this list's records; the other record fragments send "2" and "3".
        api.big_fish_list("1", page + "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String method, String response) {
                BigFishListBean list = GsonUtil.GsonToBean(response, BigFishListBean.class);

                // Appending means two pages of 10 leave 20 records.
                rewardDataList.addAll(list.getBigfish_reward());
                // Integer.parseInt throws NumberFormatException if the count is not a whole
                // number.
                totalCount = Integer.parseInt(list.getCount());
                if (rewardDataList.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                // One handler serves the first load, refresh and load-more, so both spinners are
                // finished.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // With a count of 12: after 10 records load-more is on; after the second page
                // brings 12 it goes off.
                if (rewardDataList.size() < totalCount) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                commonRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Above 1 only, so a failed first-page request leaves page at 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
