/*
 * Shows the user's fishing orders in four tabs (all, awaiting payment, awaiting use, awaiting
 * review), each backed by its own fragment inside a ViewPager linked to a TabLayout. initTabs
 * builds the fragment list, attaches the adapter, gives each tab a custom view, and keeps the
 * selected and unselected tab styles in step through a tab listener. The tab named by the CODE
 * extra is selected on entry, and each later page change posts a tab-specific refresh event on the
 * default EventBus. A payment broadcast received while the screen is open leads to the payment
 * success screen.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.mine.order.orderfragment.FishingOrderAllFragment;
import com.bridavan.fishregiment.activity.mine.order.orderfragment.FishingWaitEvaluatedFragment;
import com.bridavan.fishregiment.activity.mine.order.orderfragment.FishingWaitPaymentFragment;
import com.bridavan.fishregiment.activity.mine.order.orderfragment.FishingWaitUseFragment;
import com.bridavan.fishregiment.adapter.Adapter_ViewPager;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitEvaluate;
import com.bridavan.fishregiment.bean.RefreshEventWaitPay;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.TimeTaskHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FishingOrderActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.layout_title)
    View layoutTitle;

    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab titles in pager order; indexes 0 to 3 must line up with the fragments added in initTabs
     * and with the events posted in onPageSelected.
     */
    private String[] tabs = {"全部", "待付款", "待消费", "待评价"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_order;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("我的垂钓订单");
    }


    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        TimeTaskHelper.getInstance().closeAllTask();

        // Subscribes to the order payment broadcast that onReceive handles.
        registeReceiver("ACTION_ORDER_WX_PAY");

        view_line.setVisibility(View.GONE);
        initTabs();
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    /**
     * Index of the tab opened on entry, read from the CODE extra; it is 0 when the extra is
     * absent, as it is with start().
     */
    private int status;

    private void initTabs() {
        // CODE must be 0 to 3, because it is used as a tab index by getTabAt further down.
        status = getIntent().getIntExtra("CODE",0);
        fragments.clear();

        // Each position i maps to one fragment, so the fragment order matches the titles in tabs.
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            if (i == 0) {
                fragments.add(FishingOrderAllFragment.getInstance());
            }else if(i==1){
                fragments.add(FishingWaitPaymentFragment.getInstance());
            }else if(i==2){
                fragments.add(FishingWaitUseFragment.getInstance());
            }else if(i==3){
                fragments.add(FishingWaitEvaluatedFragment.getInstance());
            }
        }

        //viewPager
        Adapter_ViewPager pager = new Adapter_ViewPager(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pager);
        // A limit of 4 covers the three pages beside the current one, so all four fragments stay
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        //关联viewPager
        tabLayout.setupWithViewPager(viewPager);

        //类似listview的item置入布局
        for (int i = 0; i < tabs.length; i++) {
            // Custom views are set after setupWithViewPager because that call rebuilds the tabs
            // from the adapter; each tab starts with gray, normal-weight 15sp text and a hidden
            // indicator.
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.item_tab_order);

            TextView tvName = tabAt.getCustomView().findViewById(R.id.acti_tv_tabname);
            View view = tabAt.getCustomView().findViewById(R.id.cacti_view);
            view.setVisibility(View.INVISIBLE);
            tvName.setText(tabs[i]);//顶部文字赋值
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvName.setTextColor(getResources().getColor(R.color.color_999999));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            // Tab 0 is styled as selected by hand, since the pager starts on page 0 and the tab
            // listener is not attached yet to style it.
            if (i == 0) {
                tvName.setSelected(true);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 设置文本加粗的方法
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                view.setVisibility(View.VISIBLE);
            }
        }

        // A selected tab gets bold dark text and a visible indicator, and an unselected tab goes
        // back to gray normal text with the indicator hidden; the text size stays 15sp in both
        // states.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中Tab切换文本样式
                TextView tvName = tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);

                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 设置文本加粗的方法
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                view.setVisibility(View.VISIBLE);
                // Keeps the pager on the same page as the tapped tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvName = tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);

                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvName.setTextColor(getResources().getColor(R.color.color_999999));
                view.setVisibility(View.INVISIBLE);
            }

            // Reselecting does nothing, so a second tap on the current tab neither restyles it nor
            // refreshes it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab listener is already attached, so this selection styles the chosen tab, unstyles
        // tab 0 and moves the pager; for example, CODE 2 opens the awaiting-use page. With CODE 0,
        // tab 0 is already selected and the call becomes a reselect that does nothing. The page
        // listener is added only afterwards, so this first selection posts no refresh event.
        tabLayout.getTabAt(status).select();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Posts the refresh event type for the page now showing; for example, swiping to
                // position 1 posts RefreshEventWaitPay. Positions outside 0 to 3 post nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new RefreshEventAll());
                        break;
                    case 1:
                        EventBus.getDefault().post(new RefreshEventWaitPay());
                        break;
                    case 2:
                        EventBus.getDefault().post(new RefreshEventWaitUse());
                        break;
                    case 3:
                        EventBus.getDefault().post(new RefreshEventWaitEvaluate());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Launches without a CODE extra, so the screen opens on the all-orders tab.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FishingOrderActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_ORDER_WX_PAY".equals(action)) {
            // A missing BIND_INFOS extra reads as 0, so it is treated like an explicit 0 and opens
            // the success screen; any other value is ignored and the screen stays open.
            int infos = intent.getIntExtra("BIND_INFOS", 0);
            if (infos == 0) {
                PaySuccessActivity.start(this);
            }
        }
    }
}
