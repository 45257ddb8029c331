/*
 * Shows a store's name and its latitude and longitude as text from the intent. On the navigation
 * button it builds a geo: URI and hands it to whichever activity can view it. hasLocation() gates
 * both the text shown and the navigation, so missing coordinates give a placeholder and a toast
 * instead of an intent.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

/**
 * A store's location (name and coordinates) and navigation to it through the device's map app
 * (a geo: link). The coordinates may be missing.
 */
public class StoreMapActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Kept as the strings passed to start() and never parsed as numbers, so they go into the URI
     * as given.
     */
    private String lat;
    private String lng;
    private String name;

    public static void start(Context context, String lat, String lng, String storeName) {
        Intent intent = new Intent(context, StoreMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", storeName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        name = getIntent().getStringExtra("name");
        tv_nav_title.setText("导航");
        tv_store_name.setText(name);
        tv_location.setText(hasLocation() ? "纬度 " + lat + "，经度 " + lng : "暂无位置信息");
    }

    /**
     * Both coordinates must be non-empty; TextUtils.isEmpty also treats null as empty.
     */
    private boolean hasLocation() {
        return !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_navigation})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nav_back) {
            finish();
        } else if (!hasLocation()) {
            ToastUtil.showShort(this, "暂无位置信息");
        } else {
            // For lat "30.5", lng "114.3" and name "A B", the URI is
            // geo:30.5,114.3?q=30.5,114.3(A%20B). A null name gives empty parentheses.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng
                    + "(" + Uri.encode(name == null ? "" : name) + ")"));
            // Checking resolveActivity first avoids ActivityNotFoundException when no installed
            // app handles the URI; in that case a toast is shown instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtil.showShort(this, "未安装地图应用");
            }
        }
    }
}
