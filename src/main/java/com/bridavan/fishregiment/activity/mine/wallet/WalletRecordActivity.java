/*
 * Shows two record lists, reward and withdraw, as fragments stacked in one FrameLayout and
 * switches between them by show and hide rather than by replacing them. The highlighted tab text
 * colour marks which list is visible. The starting tab comes from the boolean extra CODE. After
 * recreation, the fragments found by tag are reused and their hidden state picks the tab. The two
 * tab clicks then toggle the same pair of fragments.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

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

public class WalletRecordActivity extends BaseActivity {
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
     * True selects the reward tab, false the withdraw tab.
     */
    boolean isReward;

    BaseFragment withDrawFragment;
    BaseFragment rewardFragment;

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
        tv_nav_title.setText("我的钱包");
        // A missing extra defaults to false, which selects the withdraw tab.
        isReward = getIntent().getBooleanExtra("CODE",false);
        initFragmentReplace();
    }

    private void initFragmentReplace() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Restored fragments are reused; otherwise fresh instances are made. The click handler
        // relies on these fields being set here.
        BaseFragment restoredReward = (BaseFragment) fm.findFragmentByTag("reward");
        BaseFragment restoredWithDraw = (BaseFragment) fm.findFragmentByTag("withdraw");
        // Both tags must be found. If only one is, fresh instances are created and added next to
        // the leftover one.
        boolean restored = restoredReward != null && restoredWithDraw != null;
        if (restored) {
            rewardFragment = restoredReward;
            withDrawFragment = restoredWithDraw;
            // After recreation the visible fragment decides the tab, overriding the CODE extra.
            isReward = !rewardFragment.isHidden();
        } else {
            rewardFragment = new RewardRecordFragment();
            withDrawFragment = new WithDrawRecordFragment();
        }
        if(isReward){
            tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
            tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
            if (!restored) {
                // Both fragments are added once under fixed tags, which is what lets
                // findFragmentByTag recover them later; tab switches never add again.
                ft.add(R.id.frame,rewardFragment,"reward").add(R.id.frame,withDrawFragment,"withdraw");
            }
            // Show and hide run in the same transaction, so only one list is visible once it
            // commits.
            ft.show(rewardFragment).hide(withDrawFragment);
        }else{
            tv_coupon_expired.setTextColor(Color.parseColor("#FFCD2A"));
            tv_coupon_use.setTextColor(Color.parseColor("#333333"));
            if (!restored) {
                ft.add(R.id.frame,rewardFragment,"reward").add(R.id.frame,withDrawFragment,"withdraw");
            }
            ft.hide(rewardFragment).show(withDrawFragment);
        }
        // commit is asynchronous; the transaction is applied on a later main-thread pass.
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    /**
     * tv_coupon_use shows the reward list and tv_coupon_expired shows the withdraw list, with the
     * same colours as in initFragmentReplace.
     */
    @OnClick({R.id.tv_coupon_use, R.id.tv_coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_use:
                tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
                getSupportFragmentManager().beginTransaction().show(rewardFragment).hide(withDrawFragment).commit();
                break;
            case R.id.tv_coupon_expired:
                tv_coupon_expired.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_use.setTextColor(Color.parseColor("#333333"));
                getSupportFragmentManager().beginTransaction().show(withDrawFragment).hide(rewardFragment).commit();
                break;
        }
    }


}
