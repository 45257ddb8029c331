/*
 * Shows the payment-success screen. On creation it posts four refresh events on the default
 * EventBus so that subscribed screens can reload. Each of its three bound buttons ends in
 * finish(). The order button first opens FishingOrderActivity, and when the screen was started
 * with fromBuy true, ActivityManagerTool's exit() runs before either step.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitPay;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment succeeded: the account and order lists are told to reload, and the user goes on to the
 * orders or back. Opened from a purchase screen (fromBuy), leaving also closes that purchase flow
 * (the detail and buy screens kept in ActivityManagerTool).
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    /**
     * Read from the "CODE" extra; it is false when the screen was started through start(Context).
     */
    private boolean fromBuy;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * The flag travels under the key "CODE", which onBaseCreate reads back with false as the
     * default.
     */
    public static void start(Context context, boolean fromBuy) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("CODE", fromBuy);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public Api onApiCreate() {
        // The screen makes no requests, so no Api is created.
        return null;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("支付成功");
        fromBuy = getIntent().getBooleanExtra("CODE", false);
        // These are plain posts, not sticky ones, so only subscribers registered at this moment
        // receive them.
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new RefreshEventAll());
        EventBus.getDefault().post(new RefreshEventWaitPay());
        EventBus.getDefault().post(new RefreshEventWaitUse());
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_home, R.id.tv_order})
    public void onViewClicked(View view) {
        if (fromBuy) {
            // For a purchase flow, exit() runs first; the order screen is started only after it.
            ActivityManagerTool.getActivityManager().exit();
        }
        if (view.getId() == R.id.tv_order) {
            FishingOrderActivity.start(this);
        }
        // Every bound button reaches this line. tv_home has no branch of its own, so closing this
        // screen is all that it does.
        finish();
    }
}
