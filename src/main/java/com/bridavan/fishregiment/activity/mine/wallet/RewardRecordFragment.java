/*
 * Loads pages from reward_record into rewards and shows them with the withdrawal row layout. The
 * field page is shared by three paths: refresh resets it to 1, load-more advances it, and a failed
 * load-more steps it back. A first-page response replaces the list and later pages append to it.
 * Load-more stays enabled only while fewer rows are held than the server's count. The status view
 * shows whenever the list is empty, and tapping it refreshes.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's income tab, twin of WithDrawRecordFragment: big-fish rewards paid in
 * (reward_record), paged with pull-to-refresh and load-more while rows remain ("count").
 */
public class RewardRecordFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_income;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;

    /**
     * 1-based; sent to the API as a string.
     */
    private int page = 1;
    private final List<JsonObject> rewards = new ArrayList<>();
    private CommonRecycleAdapter<JsonObject> adapter;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        // The refresh listener only resets the page; the success handler clears the list when page
        // 1 arrives.
        mRefreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            initData();
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            initData();
        });
        // Stays off until a response shows the server holds more rows than are loaded.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // autoRefresh runs the refresh listener above, so tapping the status view reloads page 1.
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        recycle_income.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonRecycleAdapter<JsonObject>(context, R.layout.item_withdraw, rewards) {
            @Override
            public void convert(RecycleViewHolder holder, JsonObject reward, int position) {
                // Rows reuse item_withdraw: the bank-card text shows the fish type and weight, the
                // type label is fixed, and the reason icon is hidden.
                holder.setText(R.id.tv_bankcard, "大鱼奖励：" + BlackPitRankActivity.text(reward, "fish_type") + " "
                        + BlackPitRankActivity.text(reward, "weight") + "斤");
                holder.setText(R.id.tv_type, "已到账");
                holder.setVisible(R.id.iv_reason, false);
                holder.setText(R.id.tv_money, "+" + BlackPitRankActivity.text(reward, "reward_money") + "元");
                holder.setText(R.id.tv_time, BlackPitRankActivity.text(reward, "reward_time"));
            }
        };
        recycle_income.setAdapter(adapter);
        initData();
    }

    private void initData() {
        api.reward_record("" + page, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                JsonObject record = JsonParser.parseString(data).getAsJsonObject();
                JsonElement rows = record.get("data");
                // Clearing here, not in the refresh listener, keeps the old rows on screen until
                // the new page arrives.
                if (page == 1) rewards.clear();
                // A missing or non-array data member adds no rows but still ends the refresh.
                if (rows != null && rows.isJsonArray()) {
                    for (JsonElement row : rows.getAsJsonArray()) rewards.add(row.getAsJsonObject());
                }
                mBaseStatus.setVisibility(rewards.isEmpty() ? View.VISIBLE : View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // For example, count 25 with 20 rows held keeps load-more on; once 25 are held, it
                // turns off.
                mRefreshLayout.setEnableLoadMore(rewards.size() < CommonUtils.parseInt(BlackPitRankActivity.text(record, "count")));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String message) {
                // Undoes the load-more increment so the next pull retries the same page; page 1 is
                // never lowered.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Empty because loading starts from created().
     */
    @Override
    public void loadDatas() {
    }
}
