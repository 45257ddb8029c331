/*
 * onBaseCreate sets the title bar, adds three fragment pages to fragments, hands them to a
 * ViewPager through Adapter_ViewPager, links the TabLayout to the pager and only then labels the
 * tabs. setTabText can be called again later and does nothing once tabLayout is null. A click on
 * the right title starts CouponHistoryActivity; any other bound click finishes the screen.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.adapter.Adapter_ViewPager;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons in three tabs (all, fishing, black pit); the pages retitle the tabs with the counts
 * (setTabText). The right title opens the use history.
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The list order fixes the page order, and setTabText assigns its three titles to tabs 0, 1
     * and 2 in that same order.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public Api onApiCreate() {
        // Returns no Api object; nothing in this activity sends a request.
        return null;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的优惠券");
        tv_nav_right.setText("使用记录");
        tv_nav_right.setVisibility(View.VISIBLE);
        fragments.add(new CouponAllFragment());
        fragments.add(new CouponFishingFragment());
        fragments.add(new CouponBlackPitFragment());
        viewPager.setAdapter(new Adapter_ViewPager(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (3) keeps every page alive whichever tab is shown, so
        // all three pages stay created and can call setTabText.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which rebuilds the tabs from the adapter and would
        // replace any text set earlier.
        setTabText("全部", "游钓券", "黑坑券");
    }

    public void setTabText(String all, String fishing, String blackPit) {
        // tabLayout is nulled on unbind, so a late call from a page after teardown is ignored.
        if (tabLayout == null) return;
        String[] titles = {all, fishing, blackPit};
        for (int i = 0; i < titles.length; i++) {
            // getTabAt returns null for an index past the tab count; in that case the extra titles
            // are skipped instead of throwing.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) tab.setText(titles[i]);
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_right})
    public void onViewClicked(View view) {
        // The else branch covers iv_nav_back, the only other view bound to this method.
        if (view.getId() == R.id.tv_nav_right) {
            startActivity(new Intent(this, CouponHistoryActivity.class));
        } else {
            finish();
        }
    }
}
