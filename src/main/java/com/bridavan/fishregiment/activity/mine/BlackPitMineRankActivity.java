/*
 * Shows a ranked list in a RecyclerView through the adapter that BlackPitRankActivity.rankAdapter
 * builds over this screen's rows list. onBaseCreate sets the title and the list, then requests
 * black_place_pk with two empty strings. On success, the response's "data" element, the rows, the
 * adapter and the status view go to BlackPitRankActivity.show, and the header then reports the row
 * count. The back icon finishes the activity.
 */
package com.bridavan.fishregiment.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * My black-pit PK results nationwide (black_place_pk with no province or city): one row per pit,
 * my rank there, the pit's name and my weight.
 */
public class BlackPitMineRankActivity extends BaseActivity {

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
     * The adapter and the request callback share this one list: the adapter reads it and show
     * fills it, so it must stay the same instance.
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
        tv_nav_title.setText("我的PK排名");
        // The adapter is created before the request, so the list is attached empty and filled only
        // when the response arrives.
        RecyclerView.Adapter<?> adapter = BlackPitRankActivity.rankAdapter(this, rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        api.black_place_pk("", "", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                // The body must be JSON object text; a malformed or non-object body makes the
                // parse or getAsJsonObject throw inside this callback. If the "data" key is
                // absent, null is passed to show.
                BlackPitRankActivity.show(JsonParser.parseString(data).getAsJsonObject().get("data"), rows, adapter, mBaseStatus);
                // The count is read right after show returns; with three rows the text reads
                // 共参加3场PK.
                tv_goods.setText("共参加" + rows.size() + "场PK");
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }
}
