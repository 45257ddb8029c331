/*
 * Shows three record lists in a ViewPager under a TabLayout. onBaseCreate creates the fragments
 * and hands them to Adapter_ViewPager, and each tab label is taken from titles at the same index
 * as its fragment.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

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
 * My big-fish reward claims in three tabs: under review, passed, failed.
 */
public class BigFishRecordActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private final String[] titles = {"审核中", "审核通过", "审核失败"};
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public Api onApiCreate() {
        // Returns null because this class makes no requests itself.
        return null;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("大鱼奖励记录");
        fragments.add(new WaitReviewRecordFragment());
        fragments.add(new ReviewSuccessRecordFragment());
        fragments.add(new ReviewFailedRecordFragment());
        viewPager.setAdapter(new Adapter_ViewPager(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments alive while switching tabs, so
        // none is rebuilt when the user returns to it.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager, which rebuilds the tabs from the adapter; set
        // earlier, they would be replaced. titles and fragments must have the same length, because
        // getTabAt returns null past the last tab.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }
}
