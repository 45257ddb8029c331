/*
 * Hosts two child pages in a ViewPager that a TabLayout drives. created() builds the page list,
 * hands it to Adapter_ViewPager on the child fragment manager, keeps every page alive off screen,
 * links the tabs and then labels them by index. Nothing is loaded here, and onPause stops the
 * shared GSY player before the base pause runs.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.adapter.Adapter_ViewPager;
import com.bridavan.fishregiment.fragment.BaseFragment;
import com.bridavan.fishregiment.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle's "精彩" page: two sub-tabs, recommended posts with hot topics (RecommondFragment)
 * and the black-pit PK leaderboard (BlackPitRankFragment). Pausing it pauses their videos.
 */
public class WonderFulFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Entry i labels page i, so this order must match the order of the pages added in created(),
     * and its length also sets the off-screen page limit.
     */
    private final String[] titles = {"推荐", "黑坑PK榜"};
    private final List<BaseFragment> fragments = new ArrayList<>();

    public static WonderFulFragment getInstance() {
        return new WonderFulFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wonderful;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void created(View view) {
        // Cleared first so that a repeated created() on the same instance does not add the pages a
        // second time.
        fragments.clear();
        fragments.add(RecommondFragment.getInstance());
        fragments.add(BlackPitRankFragment.getInstance());
        viewPager.setAdapter(new Adapter_ViewPager(getChildFragmentManager(), fragments));
        // A limit equal to the page count keeps both pages in memory, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(titles.length);
        // setupWithViewPager builds one tab per adapter page, so the titles are set after it;
        // getTabAt returns null past the last tab, so titles must never outnumber pages.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void loadDatas() {
    }

    @Override
    public void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
    }
}
