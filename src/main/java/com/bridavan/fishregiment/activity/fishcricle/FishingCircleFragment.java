/*
 * Builds a two-page screen: a tab strip over a ViewPager whose pages are an AttentionFragment and
 * a WonderFulFragment, with tab titles taken from cats. initTabs runs from created. It fills
 * fragments, hands them to the pager adapter and links the TabLayout to the pager. It then styles
 * each tab's custom view so the selected tab is bold, larger and highlighted, with its indicator
 * view shown. A tab listener keeps that styling in step with selection, and the last step selects
 * the second tab, so the screen opens on the WonderFulFragment page. onPause forwards the pause to
 * that page, and the add button opens the create screen.
 */
package com.bridavan.fishregiment.activity.fishcricle;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.fishcricle.attention.AttentionFragment;
import com.bridavan.fishregiment.activity.fishcricle.recommond.WonderFulFragment;
import com.bridavan.fishregiment.adapter.Adapter_ViewPager;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

public class FishingCircleFragment extends BaseFragment
{


    @BindView(R.id.rl_layout)
    View rl_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Tab titles; the index of each entry is the page index used for fragments and for the tab
     * styling below.
     */
    private  String[] cats=new String[]{"关注","精彩"};
    /**
     * Pages backing the pager, filled in cats order by initTabs and read by onPause.
     */
    private List<BaseFragment> fragments=new ArrayList<>();

    @Override
    public View getTitleView()
    {
        return rl_layout;
    }

    @Override
    public void created(View view)
    {
        initTabs();
    }

    private void initTabs()
    {
        // Emptied first so a repeated call starts from no pages; index 0 becomes the attention
        // page and index 1 the WonderFulFragment page.
        fragments.clear();
        for (int i=0;i<cats.length;i++)
        {
            tabLayout.addTab(tabLayout.newTab());
            if (i==0)
            {
                fragments.add(AttentionFragment.getInstance());//关注
            }else if(i==1){
                fragments.add(WonderFulFragment.getInstance());//精彩
            }
        }

        Adapter_ViewPager adapter_viewPager=new Adapter_ViewPager(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter_viewPager);
        // A limit of 3 is more than the two pages, so both stay attached while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tab list from the adapter, so custom views are applied
        // only after this call and not to the tabs added in the first loop.
        tabLayout.setupWithViewPager(viewPager);

        // Gives each tab the item_tab layout with its title from cats in the unselected style
        // (normal, 18sp, color_333333, indicator hidden), then moves tab 0 to the selected style
        // (bold, 21sp, color_FFCD2A, indicator shown) to match current item 0.
        for (int i=0;i<cats.length;i++)
        {
            TabLayout.Tab tab= tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab);
            TextView acti_tv_tabname = (TextView)tab.getCustomView().findViewById(R.id.acti_tv_tabname);
            View view = tab.getCustomView().findViewById(R.id.cacti_view);
            view.setVisibility(View.INVISIBLE);
            acti_tv_tabname.setText(cats[i]);
            acti_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            acti_tv_tabname.setTextColor(getResources().getColor(R.color.color_333333));
            acti_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

            if (i==0)
            {
                acti_tv_tabname.setSelected(true);
                acti_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                acti_tv_tabname.setTextColor(getResources().getColor(R.color.color_FFCD2A));
                acti_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                view.setVisibility(View.VISIBLE);
            }
        }

        // The styling lives in the custom views, so selection changes must restyle them here;
        // onTabSelected also moves the pager to the tab's position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                TextView acti_tv_tabname = (TextView)tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                acti_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                acti_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
                acti_tv_tabname.setTextColor(getResources().getColor(R.color.color_FFCD2A));
                view.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                TextView acti_tv_tabname = (TextView)tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                View view = tab.getCustomView().findViewById(R.id.cacti_view);
                acti_tv_tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                acti_tv_tabname.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                acti_tv_tabname.setTextColor(getResources().getColor(R.color.color_333333));
                view.setVisibility(View.INVISIBLE);
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // Runs after the listener is registered, so it fires onTabUnselected for tab 0 and
        // onTabSelected for tab 1, moving both the styling and the pager to the second page;
        // getTabAt(1) needs at least two tabs.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void loadDatas()
    {

    }

    @Override
    public Api onApiCreate()
    {
        // No Api is built for this fragment; it makes no requests of its own.
        return null;
    }

    @Override
    public void onPause()
    {
        // Forwards the pause only to the page at index 1, and only once fragments holds two
        // entries, that is after initTabs has run.
        if (fragments.size()>1)
        {
            fragments.get(1).onPause();
        }
        super.onPause();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_fishing_circle;
    }



    @OnClick({R.id.iv_circle_add})
    public void circleAdd()
    {
        // Opens FishCricleCreatActivity; the click reaches here through the iv_circle_add binding.
        startActivity(new Intent(context, FishCricleCreatActivity.class));
    }
}
