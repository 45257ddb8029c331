/*
 * Lists the reviews for one store page by page, using either the black_evallist request or the
 * product_commont request, as chosen by a boolean in the intent. onBaseCreate reads the store id
 * and that flag, builds the list and loads page 1. Pull-to-refresh restarts from page 1, and
 * load-more fetches the next page and appends it. Each reply updates the total count, which
 * decides whether load-more stays on, and the status layout shows while the list is empty.
 */
package com.bridavan.fishregiment.activity.extra;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonAdapter;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.base.ViewHolder;
import com.bridavan.fishregiment.bean.EvaluateBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;
import com.bridavan.fishregiment.utils.TimeUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;

    /**
     * page is the one-based page number sent with each request. totalCount holds the count from
     * the latest reply and is compared with the list size to switch load-more. pageSize is not
     * read here.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalCount;

    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycle_evaluate)
    RecyclerView recycle_evaluate;

    CommonRecycleAdapter commonRecycleAdapter;

    private String store_id;
    private List<EvaluateBean.EvaluateData> evaluateList = new ArrayList<>();
    /**
     * Read from the boolean CODE extra: true selects black_evallist, while false or a missing
     * extra selects product_commont.
     */
    private boolean isBlack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("渔友评价");
        store_id = getIntent().getStringExtra("store_id");
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> refresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Load-more starts off and is turned on only by a reply that leaves the list shorter than
        // the total count.
        mRefreshLayout.setEnableLoadMore(false);
        mBaseStatus.setVisibility(View.VISIBLE);
        // Tapping the status layout triggers an auto refresh, which runs the refresh listener and
        // reloads from page 1.
        mBaseStatus.setOnClickListener((m) -> mRefreshLayout.autoRefresh());
        isBlack = getIntent().getBooleanExtra("CODE", false);
        initEvaluateReclyView();
        initEvaluateData();
    }

    private void initEvaluateReclyView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_evaluate.setLayoutManager(layoutManager);
        commonRecycleAdapter = new CommonRecycleAdapter<EvaluateBean.EvaluateData>(this, R.layout.item_evaluate, evaluateList) {
            @Override
            public void convert(RecycleViewHolder holder, EvaluateBean.EvaluateData evaluateData, int position) {
                holder.setCircleImageByUrl(R.id.iv_evaluate_head, evaluateData.getHeadimgurl());
                holder.setText(R.id.tv_evaluate_name, evaluateData.getNickname());
                holder.setText(R.id.tv_evaluate_time, TimeUtil.timestamp2Date(evaluateData.getAdd_time(), "yyyy-MM-dd HH:mm:ss") );
                holder.setText(R.id.tv_evaluate_content, StringToUtf8Utils.utf8ToString(evaluateData.getContent()));

                // Each bind gives the grid a new adapter over that review's image list, so a
                // recycled row shows only its own images; a review without images hides the grid.
                GridView gridView = (GridView) holder.getView(R.id.rv_evaluate_imgs);
                if (evaluateData.getImgList() != null && evaluateData.getImgList().size() > 0) {
                    holder.setVisible(R.id.rv_evaluate_imgs, true);
                    CommonAdapter commonAdapter = new CommonAdapter<String>(EvaluateListActivity.this, R.layout.item_evaluate_img, evaluateData.getImgList()) {
                        @Override
                        public void convert(ViewHolder holder, String o, int position) {
                            holder.setImageByUrl(R.id.iv_img, o);
                        }
                    };
                    gridView.setAdapter(commonAdapter);
                } else {
                    holder.setVisible(R.id.rv_evaluate_imgs, false);
                }


            }
        };
        recycle_evaluate.setAdapter(commonRecycleAdapter);
    }

    /**
     * page is advanced before the request and rolled back if it fails, so the next load asks for
     * that page again.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        initEvaluateData();
    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows vanish at once
     * and page 1 replaces them instead of being added to them.
     */
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        evaluateList.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        initEvaluateData();
    }

    /**
     * Sends the store id and the current page as strings; both callbacks stop both the refresh and
     * the load-more animations, whichever of them started the request.
     */
    private void initEvaluateData() {
        if (isBlack) {
            api.black_evallist(store_id, page+"", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String action, String result) {
                    EvaluateBean evaluateBean = GsonUtil.GsonToBean(result, EvaluateBean.class);
                    // Example: if each reply brings ten reviews and the count is 25, the list
                    // holds 10 and then 20 with load-more on, and after the third page it holds 25
                    // and load-more is turned off.
                    totalCount = evaluateBean.getCount();
                    evaluateList.addAll(evaluateBean.getData());
                    commonRecycleAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    if (evaluateList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        if (evaluateList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // An empty list shows the status layout and leaves the load-more setting
                        // as it was.
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    if (page > 1) page--;
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            });
        } else {
            // Same handling as the black_evallist branch, with product_commont as the request.
            api.product_commont(store_id, page + "", new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String action, String result) {
                    EvaluateBean evaluateBean = GsonUtil.GsonToBean(result, EvaluateBean.class);
                    totalCount = evaluateBean.getCount();
                    evaluateList.addAll(evaluateBean.getData());
                    commonRecycleAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                    if (evaluateList.size() > 0) {
                        mBaseStatus.setVisibility(View.GONE);
                        if (evaluateList.size() < totalCount) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        mBaseStatus.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    if (page > 1) page--;
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }

    @OnClick({R.id.iv_nav_back})
    public void back() {
        finish();
    }
}
