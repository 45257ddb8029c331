/*
 * Shows a paged list of fishing places fetched by a search request, with an optional row of filter
 * labels above it. On create the screen searches with an empty filter. A MessageBlackPitEvent from
 * the event bus later replaces the filter JSON and labels, goes back to page one and fetches
 * again. Pull to refresh clears the list and refetches page one, while load more fetches the next
 * page; each reply is appended to recommondList, which the adapter reads directly. Load more is on
 * only while the list holds fewer items than the reply's reported total.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.OnItemClickListener;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.FishPlaceBean;
import com.bridavan.fishregiment.bean.MessageBlackPitEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.extra.VerticalitemDecoration;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.LabelsView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackPitClasscifyResultActivity extends BaseActivity {

    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.iv_nav_back)
    ImageView iv_nav_back;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.recycle_search)
    RecyclerView recycle_search;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with the adapter: each change must be followed by an adapter notify
     * call, and item clicks index into it by position.
     */
    private List<FishPlaceBean.PlaceData> recommondList = new ArrayList<>();
    private CommonRecycleAdapter commonRecycleAdapter;
    /**
     * One-based page number sent with each request, with pageSize as the page length.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total count from the last reply, compared with the list size to decide whether load more
     * stays enabled.
     */
    private int totalCount;

    /**
     * Filter JSON sent with every search, replaced only in onGetMessage.
     */
    private String searchJson;

    private List<String> labelList = new ArrayList<>();


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("钓场推荐");

        // Registering here lets onGetMessage receive filter events until onDestroy unregisters.
        EventBus.getDefault().register(this);

        HashMap<String, String> searchMap = new HashMap<>();
        Gson gson = new Gson();
        // With no filter chosen yet, the first search sends the JSON of an empty map.
        searchJson = gson.toJson(searchMap);

        initRecommondReclyView();
        inintRecommondData();

        initLabels();

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is started without asking for a result; in this class the
                // filter changes only through onGetMessage.
                Intent intent = new Intent(BlackPitClasscifyResultActivity.this, BlackPitClasscifyActivity.class);
                startActivity(intent);
            }
        });
        iv_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackPitClasscifyResultActivity.this.finish();
            }
        });
    }

    private void initLabels() {
        // Hidden until the first filter event supplies labels.
        labelsView.setVisibility(View.GONE);
        labelsView.setLabelTextPadding(8, 8, 8, 8);
        labelsView.setLineMargin(CommonUtils.dp2px(this, 14));
        labelsView.setWordMargin(CommonUtils.dp2px(this, 14));
        labelsView.setMaxLines(2);
        labelsView.setLabelBackgroundColor(Color.parseColor("#ECECEC"));
    }

    private void initRecommondReclyView() {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setOnLoadMoreListener(this::loadMore);
        // Load more stays off until a reply shows that more items remain.
        mRefreshLayout.setEnableLoadMore(false);

        // The status view is shown before any data arrives; tapping it calls autoRefresh, which
        // runs the refresh listener and reloads page one.
        mBaseStatus.setVisibility(View.VISIBLE);
        mBaseStatus.setOnClickListener(v -> {
            mRefreshLayout.autoRefresh();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_search.addItemDecoration(new VerticalitemDecoration(15, this));
        recycle_search.setLayoutManager(linearLayoutManager);
        commonRecycleAdapter = new CommonRecycleAdapter<FishPlaceBean.PlaceData>(BlackPitClasscifyResultActivity.this, R.layout.item_recommond_fishing, recommondList) {
            @Override
            public void convert(RecycleViewHolder holder, FishPlaceBean.PlaceData placeData, int position) {
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(placeData.getLabel_name())) {
                    // The label name is appended to the buffer before the text is set.
                    stringBuffer.append(placeData.getLabel_name());
                    holder.setText(R.id.tv_label, stringBuffer.toString());
                } else {
                    // Reset to empty text so a recycled row does not keep the previous item's
                    // label.
                    holder.setText(R.id.tv_label, "");
                }

                holder.setCornerImageByUrl(R.id.iv_bg, placeData.getLogo());
                holder.setText(R.id.tv_distance, "距您" + placeData.getDistance() + "km");
                holder.setText(R.id.tv_name, placeData.getStore_name());
                holder.setText(R.id.tv_price, placeData.getPrice());
                // The extra label shows the ranking and is hidden when there is none, so recycled
                // rows drop an old ranking.
                if (!TextUtils.isEmpty(placeData.getRanking())) {
                    holder.setVisible(R.id.tv_label_extra, true);
                    holder.setText(R.id.tv_label_extra, placeData.getRanking());
                } else {
                    holder.setVisible(R.id.tv_label_extra, false);
                }
            }
        };
        recycle_search.setAdapter(commonRecycleAdapter);

        commonRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(BlackPitClasscifyResultActivity.this, BlackPitDetailsActivity.class);
                // The position indexes recommondList, the same list the adapter draws, so the
                // store id matches the tapped row.
                intent.putExtra("store_id", recommondList.get(position).getStore_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Advances the page before the request; onRequestError steps it back if that fetch fails.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        inintRecommondData();
    }

    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        // Cleared and notified before fetching, so stale rows vanish while page one loads.
        recommondList.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        inintRecommondData();
    }

    private void inintRecommondData() {
        User instance = User.getInstance();
        // Longitude and latitude become strings by concatenation, followed by province, city, an
        // empty string, then page and pageSize.
        api.black_search(searchJson, User.getInstance().getLongtitude() + "", User.getInstance().getLatitude() + "",
                instance.getProvince(), instance.getCity(), "",
                page + "", pageSize + "", new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String requestTag, String data) {
                        FishPlaceBean fishPlaceBean = GsonUtil.GsonToBean(data, FishPlaceBean.class);
                        totalCount = fishPlaceBean.getCount();
                        // Replies are appended, so any fetch that restarts from page one must
                        // clear recommondList first, as refresh and onGetMessage do.
                        recommondList.addAll(fishPlaceBean.getData());
                        // Both finish calls run on every reply, so whichever gesture started the
                        // fetch stops its indicator.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        if (recommondList.size() > 0) {
                            mBaseStatus.setVisibility(View.GONE);
                            commonRecycleAdapter.notifyDataSetChanged();
                            // For example, with pageSize 10 and a total of 25, pages one and two
                            // leave the list below 25 and keep load more on; page three brings it
                            // to 25 and turns it off.
                            if (recommondList.size() < totalCount) {
                                mRefreshLayout.setEnableLoadMore(true);
                            } else {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // An empty result shows the status view and notifies the adapter, so
                            // rows cleared before the request are no longer drawn.
                            mBaseStatus.setVisibility(View.VISIBLE);
                            commonRecycleAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        // A failed page two sets page back to one, so the next load more asks for
                        // page two again; page one never drops to zero.
                        if (page > 1) page--;
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageBlackPitEvent messageEvent) {
        // The event supplies both the filter JSON for the next search and the labels shown to the
        // user.
        labelsView.setVisibility(View.VISIBLE);
        searchJson = messageEvent.getMessage();
        labelList = messageEvent.getLabels();
        labelsView.setLabels(labelList);
        // The select button shows the label count in parentheses, so 3 labels gives (3).
        tv_select.setText("筛选（" + labelList.size() + "）");

        // Filtering restarts paging the same way refresh does: page one, with an emptied list.
        page = 1;
        recommondList.clear();
        commonRecycleAdapter.notifyDataSetChanged();
        inintRecommondData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classcify_result;
    }

}
