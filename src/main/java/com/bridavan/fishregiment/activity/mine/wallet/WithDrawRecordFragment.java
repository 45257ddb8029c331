/*
 * Shows the user's paged withdrawal history in a pull-to-refresh list. created wires refresh and
 * load-more to reset or advance page, sets up the adapter over inComeList and sends the first
 * request. Every request goes through initData. Its success handler replaces or appends rows,
 * toggles the empty-state view, and enables load-more only while the list holds fewer rows than
 * the server's count. Rejected rows open a dialog showing the rejection reason.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.graphics.Color;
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
import com.bridavan.fishregiment.bean.WithDrawBean;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.TimeUtil;
import com.bridavan.fishregiment.view.DialogConfirm;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_income)
    RecyclerView recycle_income;
    private CommonRecycleAdapter commonRecycleAdapter;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    /**
     * A 1-based page number sent to withdrawal_record. Its value when the callback runs also
     * decides whether results replace or append.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The total row count reported by the server, parsed from the response's count string.
     */
    private int totalCount;
    /**
     * The adapter renders this list directly, so changes show only after notifyDataSetChanged.
     */
    List<WithDrawBean.WithDrawData> inComeList = new ArrayList<>();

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
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        // Load-more stays off until a response shows that more rows remain.
        mRefreshLayout.setEnableLoadMore(false);
        // The status view stays visible until a response contains rows. Tapping it calls
        // autoRefresh, which reaches refresh through the listener above.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> mRefreshLayout.autoRefresh());
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_income.setLayoutManager(linearLayoutManager);
        commonRecycleAdapter = new CommonRecycleAdapter<WithDrawBean.WithDrawData>(context, R.layout.item_withdraw, inComeList) {
            @Override
            public void convert(RecycleViewHolder holder, WithDrawBean.WithDrawData withDrawData, int position) {
                holder.setText(R.id.tv_bankcard, "提现卡号：" +withDrawData.getBankcardno());
                // Reset on every bind because view holders are reused; only rejected rows turn it
                // back on.
                holder.setVisible(R.id.iv_reason,false);
                // "1" is shown as under review and "2" as approved. Any other status value is
                // shown as rejected.
                if (withDrawData.getStatus().equals("1")) {
                    holder.setText(R.id.tv_type, "审核中");
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#4494F9"));
                } else if (withDrawData.getStatus().equals("2")) {
                    holder.setText(R.id.tv_type, "审核通过");
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#46BC15"));
                } else {
                    holder.setText(R.id.tv_type, "审核拒绝");
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FF3000"));
                    holder.setVisible(R.id.iv_reason,true);
                    // Tapping the status area of a rejected row opens a dialog with the reason
                    // text and a single button that closes it.
                    holder.setOnClickListener(R.id.ll_status, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogConfirm dialogConfirm = new DialogConfirm(context).builder();
                            dialogConfirm.setGone().setTitle("拒绝原因").setMsg(withDrawData.getReason())
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogConfirm.dismiss();
                                        }
                                    }).show();
                        }
                    });
                }
                // For example, a money value of "50.00" is shown as "-50.00元".
                holder.setText(R.id.tv_money, "-"+(withDrawData.getMoney()+"元"));
                // add_time is formatted by TimeUtil with a pattern running from year to second.
                holder.setText(R.id.tv_time, TimeUtil.timestamp2Date(withDrawData.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
            }
        };
        recycle_income.setAdapter(commonRecycleAdapter);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; a failed request rolls it back, so the next load-more
        // asks for that page again.
        page++;
        initData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        // The page-1 check in initData then clears the old rows before the new ones are added.
        page = 1;
        initData();
    }

    private void initData() {
        api.withdrawal_record("" + page, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String msg) {
                WithDrawBean withDrawBean = GsonUtil.GsonToBean(msg, WithDrawBean.class);
                // Cleared when page 1 arrives so its results replace rather than append.
                if (page == 1) {
                    inComeList.clear();
                }
                inComeList.addAll(withDrawBean.getWithdrawal());
                // For example, with count "25" and 10 rows held after page 1, 10 < 25 keeps
                // load-more on. Once all 25 rows are held, it turns off.
                totalCount = Integer.parseInt(withDrawBean.getCount());
                if (inComeList.size() > 0) {
                    mBaseStatus.setVisibility(View.GONE);
                } else {
                    mBaseStatus.setVisibility(View.VISIBLE);
                }
                // Both finish calls run whichever gesture started the request, so its indicator
                // stops in either case.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (inComeList.size() < totalCount) {
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                commonRecycleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                // Page 1 is never decremented, so a failed refresh leaves page at 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void loadDatas() {

    }
}
