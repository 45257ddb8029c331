/*
 * Runs a paged keyword search and shows the results in a RecyclerView, one request per
 * search(page) call. The search button, the keyboard action and pull-to-refresh start at page 1,
 * and load-more asks for page + 1. The success callback replaces or appends results, records which
 * stores are black pits, and enables load-more only while fewer results are shown than the
 * server's count. The shared state is places (the adapter's list), page (the last page loaded) and
 * blackPitIds, and all three are reset together when page 1 arrives.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitDetailsActivity;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.home.FishingDetailsActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.bean.FishPlaceBean;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keyword search over stores, 10 a page: from the black-pit tab ("CODE" true) the black pits of
 * the chosen city (black_store), from home everything (screen_data). search_data is
 * {"keyword": text}. A result opens its detail screen, the black-pit one for stores of type "2".
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_search)
    RecyclerView recycle_search;
    @BindView(R.id.base_rl_status)
    View mBaseStatus;

    /**
     * From the "CODE" extra; it picks both the title and which API search() calls.
     */
    private boolean isBlackPit;
    /**
     * The last page that arrived successfully, so a failed load-more retries the same next page.
     */
    private int page = 1;
    /**
     * The list backing the adapter. It is changed in place and never replaced, so the adapter
     * keeps seeing it.
     */
    private final List<FishPlaceBean.PlaceData> places = new ArrayList<>();
    /**
     * Store ids whose raw JSON row has type "2". In a search from home, these stores still open
     * the black-pit detail screen.
     */
    private final Set<String> blackPitIds = new HashSet<>();
    private CommonRecycleAdapter<FishPlaceBean.PlaceData> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        isBlackPit = getIntent().getBooleanExtra("CODE", false);
        tv_nav_title.setText(isBlackPit ? "搜索黑坑" : "搜索钓场");
        mRefreshLayout.setOnRefreshListener(layout -> search(1));
        mRefreshLayout.setOnLoadMoreListener(layout -> search(page + 1));
        // Off until a first page shows there is more to load.
        mRefreshLayout.setEnableLoadMore(false);
        recycle_search.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleAdapter<FishPlaceBean.PlaceData>(this, R.layout.item_recommond_fishing, places) {
            @Override
            public void convert(RecycleViewHolder holder, FishPlaceBean.PlaceData place, int position) {
                holder.setCornerImageByUrl(R.id.iv_bg, place.getLogo());
                holder.setText(R.id.tv_name, place.getStore_name());
                // The distance is shown only when present; a distance of "1.2" renders as 距您1.2km.
                holder.setText(R.id.tv_distance, TextUtils.isEmpty(place.getDistance()) ? "" : "距您" + place.getDistance() + "km");
                // Comma-separated labels become pipe-separated: "a,b" shows as "a | b".
                holder.setText(R.id.tv_label, place.getLabel_name() == null ? "" : place.getLabel_name().replace(",", " | "));
                String price = place.getPrice();
                // An empty price or exactly "0" counts as unquoted. In that case the placeholder
                // text replaces the price and the tv_symbol and tv_qi views are hidden.
                boolean quoted = !TextUtils.isEmpty(price) && !price.equals("0");
                holder.setText(R.id.tv_price, quoted ? price : "暂无报价");
                holder.setVisible(R.id.tv_symbol, quoted);
                holder.setVisible(R.id.tv_qi, quoted);
                holder.setVisible(R.id.tv_label_extra, !TextUtils.isEmpty(place.getRanking()));
                holder.setText(R.id.tv_label_extra, place.getRanking());
            }
        };
        adapter.setOnItemClickListener((parent, view, place, position) -> {
            // In black-pit mode every result is treated as a black pit; otherwise membership in
            // blackPitIds decides.
            boolean blackPit = isBlackPit || blackPitIds.contains(place.getStore_id());
            Intent intent = new Intent(this, blackPit ? BlackPitDetailsActivity.class : FishingDetailsActivity.class);
            intent.putExtra("store_id", place.getStore_id());
            startActivity(intent);
        });
        recycle_search.setAdapter(adapter);
        // Any editor action, whatever its actionId, starts a new search and consumes the event.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            search(1);
            return true;
        });
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nav_back) {
            finish();
        } else {
            search(1);
        }
    }

    private void search(int toPage) {
        String keyword = et_search.getText().toString().trim();
        // Empty or whitespace-only input sends no request. finishRefresh stops the spinner in case
        // a pull-to-refresh triggered this call.
        if (keyword.isEmpty()) {
            ToastUtil.showShort(this, "请输入关键字");
            mRefreshLayout.finishRefresh();
            return;
        }
        // Gson escapes quotes in the keyword: ab"c becomes {"keyword":"ab\"c"}.
        String searchJson = new Gson().toJson(Collections.singletonMap("keyword", keyword));
        User user = User.getInstance();
        IBaseRequestImp<String> callback = new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                FishPlaceBean bean = GsonUtil.GsonToBean(data, FishPlaceBean.class);
                // Page 1 replaces the results and later pages append, so the id set is cleared
                // together with the list to stay in step.
                if (toPage == 1) {
                    places.clear();
                    blackPitIds.clear();
                }
                // page moves only when a request succeeds.
                page = toPage;
                if (bean != null && bean.getData() != null) places.addAll(bean.getData());
                // Reads each row's type straight from the raw JSON, alongside the bean parse
                // above. For example, a row {"type":"2","store_id":"15"} adds "15".
                JsonElement rows = JsonParser.parseString(data).getAsJsonObject().get("data");
                if (rows != null && rows.isJsonArray()) {
                    for (JsonElement row : rows.getAsJsonArray()) {
                        JsonObject store = row.getAsJsonObject();
                        if (BlackPitRankActivity.text(store, "type").equals("2")) blackPitIds.add(BlackPitRankActivity.text(store, "store_id"));
                    }
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Load-more stays enabled only while the results shown are fewer than the total
                // count. With a count of 23, pages bring 10, 20 and then 23 results, after which
                // load-more turns off. A null bean disables it.
                mRefreshLayout.setEnableLoadMore(bean != null && places.size() < bean.getCount());
                // The empty-state view appears whenever the list is empty after this response.
                mBaseStatus.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String message) {
                // On failure the list, page and load-more setting are left unchanged; only the
                // spinners stop.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        };
        // Both branches send the same keyword JSON, the user's position and a page size of 10.
        // black_store also passes the province, the city and an empty string.
        if (isBlackPit) {
            api.black_store(searchJson, user.getLongtitude(), user.getLatitude(), user.getProvince(), user.getCity(), "",
                    "" + toPage, "10", callback);
        } else {
            api.screen_data(searchJson, user.getLongtitude(), user.getLatitude(), "" + toPage, "10", callback);
        }
    }
}
