package com.bridavan.fishregiment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridavan.fishregiment.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment of the list each, in list order. The hosts title their tabs
 * themselves. Pages get the user-visible hint, which BaseFragment's lazy loading reads.
 */
public class Adapter_ViewPager extends FragmentPagerAdapter {

    /**
     * The caller's list, kept as given; position indexes it directly, so the list's order is the
     * page order.
     */
    private final List<BaseFragment> fragments;

    public Adapter_ViewPager(FragmentManager fm, List<BaseFragment> fragments) {
        // The one-argument super keeps the behaviour that calls setUserVisibleHint on pages.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
