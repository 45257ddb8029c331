/*
 * Requests black_pk once, writes the goods text into the header and loads pklist into a list that
 * the adapter reads directly. The static helpers are the shared part: show refills that list in
 * place and toggles the empty-state view, and the adapter reads each row's members through text.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.base.CommonRecycleAdapter;
import com.bridavan.fishregiment.base.RecycleViewHolder;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * A black pit's catch PK ("CODE" = store_id): the contest line ("goods") and the anglers ranked
 * by weight ("pklist") from black_pk. The row adapter is shared with BlackPitMineRankActivity.
 */
public class BlackPitRankActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.base_rl_status)
    View mBaseStatus;

    /**
     * Owned by this screen and handed to the adapter by reference, so show must change it in place
     * rather than replace it.
     */
    private final List<JsonObject> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_list;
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
        tv_nav_title.setText("渔获PK榜");
        // Attached while still empty, before the request, so the callback only has to fill the
        // list and notify.
        RecyclerView.Adapter<?> adapter = rankAdapter(this, rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        api.black_pk(getIntent().getStringExtra("CODE"), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                JsonObject pk = JsonParser.parseString(data).getAsJsonObject();
                // text gives an empty string when goods is absent or JSON null, so the header is
                // blanked rather than failing.
                tv_goods.setText(text(pk, "goods"));
                show(pk.get("pklist"), rows, adapter, mBaseStatus);
            }
        });
    }

    /** Rows of item_pit_ranks: medal for ranks 1-3, rank, nickname (and store_name when sent), weight in 斤, avatar. */
    public static CommonRecycleAdapter<JsonObject> rankAdapter(Context context, List<JsonObject> rows) {
        return new CommonRecycleAdapter<JsonObject>(context, R.layout.item_pit_ranks, rows) {
            @Override
            public void convert(RecycleViewHolder holder, JsonObject row, int position) {
                // rank is compared as text, so a JSON number 1 and a string "1" both read "1" and
                // get the first medal; rank 4 or an absent rank gives 0, which hides the medal.
                String rank = text(row, "rank");
                int medal = rank.equals("1") ? R.mipmap.img_label_1 : rank.equals("2") ? R.mipmap.img_label_2
                        : rank.equals("3") ? R.mipmap.img_label_3 : 0;
                holder.setVisible(R.id.iv_rank, medal != 0);
                // The image is set only for a real medal, because 0 is not a valid resource id.
                if (medal != 0) holder.setImageResource(R.id.iv_rank, medal);
                holder.setText(R.id.tv_rank, rank);
                String store = text(row, "store_name");
                // With nickname A and store_name S the row shows "A · S"; with store_name absent,
                // null or empty it shows just "A".
                holder.setText(R.id.tv_name, store.isEmpty() ? text(row, "nickname") : text(row, "nickname") + " · " + store);
                // A weight of 12.5 becomes "12.5斤"; an absent weight leaves only the unit.
                holder.setText(R.id.tv_catch, text(row, "weight") + "斤");
                holder.setCircleImageByUrl(R.id.iv_headimg, text(row, "headimgurl"));
            }
        };
    }

    /** Replaces rows with the objects of a JSON array (anything else: none) and shows the empty view when none. */
    public static void show(JsonElement array, List<JsonObject> rows, RecyclerView.Adapter<?> adapter, View empty) {
        rows.clear();
        if (array != null && array.isJsonArray()) {
            // Each element must be a JSON object, or getAsJsonObject throws partway, leaving rows
            // partly filled and the adapter not notified.
            for (JsonElement row : (JsonArray) array) rows.add(row.getAsJsonObject());
        }
        // Runs on every call, so an empty or non-array pklist shows the empty view, and a later
        // non-empty one hides it again.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** A member as text, "" when absent or null. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // getAsString works for JSON primitives only; an object or array value throws.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }
}
