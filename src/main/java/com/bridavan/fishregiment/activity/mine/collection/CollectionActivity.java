/*
 * Shows two collection lists in one frame and switches between them with two tab labels. On create
 * it sets the title, then either reuses fragments the fragment manager already holds under the
 * tags "reward" and "withdraw", or adds a new pair with the left list shown and the right one
 * hidden. A tab click colours the chosen label #FFCD2A and the other #333333, then shows one
 * fragment and hides the other. Each fragment calls setTabText after a load to put both counts on
 * the labels.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;

public class CollectionActivity extends BaseActivity {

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
     * Left-tab list (tag "reward") and right-tab list (tag "withdraw"). Both are set in
     * initFragmentReplace, so they are non-null before any tab click reaches onViewClicked.
     */
    BaseFragment fishingFragment;
    BaseFragment blackPitFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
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
        tv_nav_title.setText("我的收藏");
        initFragmentReplace();
    }

    private void initFragmentReplace() {
        // When the activity is recreated, the fragment manager can give back fragments it already
        // holds under these tags. Reusing them stops a second pair being added to the same frame.
        fishingFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("reward");
        blackPitFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("withdraw");
        if (fishingFragment != null && blackPitFragment != null) {
            // The label colours come from the restored hidden state. For example, if the fishing
            // fragment is hidden, the right label gets #FFCD2A and the left gets #333333. The
            // return skips adding a new pair.
            boolean rightShown = fishingFragment.isHidden();
            tv_coupon_use.setTextColor(Color.parseColor(rightShown ? "#333333" : "#FFCD2A"));
            tv_coupon_expired.setTextColor(Color.parseColor(rightShown ? "#FFCD2A" : "#333333"));
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fishingFragment = new CollectionFishingFragment();
        blackPitFragment = new CollectionBlackPitFragment();
        tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
        tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
        // Both fragments go into the same frame once and are then only shown or hidden, never
        // replaced, so each one keeps its loaded list and page.
        fragmentTransaction.add(R.id.frame, fishingFragment, "reward").show(fishingFragment);
        fragmentTransaction.add(R.id.frame, blackPitFragment, "withdraw").hide(blackPitFragment);
        fragmentTransaction.commit();
    }

    /**
     * Both fragments call this after each successful load, passing labels that already include the
     * counts.
     */
    public void setTabText(String left,String right){
        tv_coupon_use.setText(left);
        tv_coupon_expired.setText(right);
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.tv_coupon_use, R.id.tv_coupon_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_use:
                tv_coupon_use.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_expired.setTextColor(Color.parseColor("#333333"));
                // Showing one fragment and hiding the other in a single transaction keeps exactly
                // one list visible.
                getSupportFragmentManager().beginTransaction().show(fishingFragment).hide(blackPitFragment).commit();
                break;
            case R.id.tv_coupon_expired:
                tv_coupon_expired.setTextColor(Color.parseColor("#FFCD2A"));
                tv_coupon_use.setTextColor(Color.parseColor("#333333"));
                getSupportFragmentManager().beginTransaction().show(blackPitFragment).hide(fishingFragment).commit();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }
}
