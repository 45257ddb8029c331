/*
 * Shows coupon history as two tabs, used and expired, each backed by its own fragment inside one
 * frame. onBaseCreate() sets the title and calls initFragmentReplace(), which adds both fragments
 * once and shows only the used tab. Tab clicks then swap visibility with show/hide instead of
 * replacing fragments. Neither fragment is destroyed, so each keeps its list while hidden. The two
 * fragment fields are shared between setup and the click handler, so setup must run first.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;

public class CouponHistoryActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_coupon_use)
    TextView tv_coupon_use;
    @BindView(R.id.tv_coupon_expired)
    TextView tv_coupon_expired;
    @BindView(R.id.frame)
    FrameLayout mFrame;

    /**
     * Both are set in initFragmentReplace(); onViewClicked() relies on them being non-null.
     */
    BaseFragment couponHistoryUseFragment;
    BaseFragment couponHistoryExpiredFragment;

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
        tv_nav_title.setText("使用记录");
        initFragmentReplace();
    }

    private void initFragmentReplace() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager already holds fragments under
        // these tags. Reusing them avoids adding a second copy on top of the restored one.
        couponHistoryUseFragment = (BaseFragment) fragmentManager.findFragmentByTag("reward");
        couponHistoryExpiredFragment = (BaseFragment) fragmentManager.findFragmentByTag("withdraw");
        boolean addUse = couponHistoryUseFragment == null;
        boolean addExpired = couponHistoryExpiredFragment == null;
        if (addUse) couponHistoryUseFragment = new CouponHistoryUseFragment();
        if (addExpired) couponHistoryExpiredFragment = new CouponHistoryExpiredFragment();
        // The used tab starts highlighted to match the fragment shown below.
        tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
        tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
        // Fragments are added only when the lookup found none. show/hide are applied in every
        // case, so a restored pair also ends up with the used tab visible.
        if (addUse) transaction.add(R.id.frame, couponHistoryUseFragment, "reward");
        transaction.show(couponHistoryUseFragment);
        if (addExpired) transaction.add(R.id.frame, couponHistoryExpiredFragment, "withdraw");
        transaction.hide(couponHistoryExpiredFragment);
        transaction.commit();

    }
    @OnClick({R.id.iv_nav_back})
    public void back(){
        // Closes the history screen and returns to the previous one.
        finish();
    }

    /**
     * Each tab click highlights its own label, greys the other, and commits one transaction that
     * shows one fragment and hides the other.
     */
    @OnClick({R.id.tv_coupon_use, R.id.tv_coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_use:
                tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                transaction1.show(couponHistoryUseFragment);
                transaction1.hide(couponHistoryExpiredFragment);
                transaction1.commit();
                break;
            case R.id.tv_coupon_expired:
                tv_coupon_expired.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_use.setTextColor(Color.parseColor("#333333"));
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.show(couponHistoryExpiredFragment);
                transaction2.hide(couponHistoryUseFragment);
                transaction2.commit();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_history;
    }
}
