/*
 * Checks BaseFragment's lazy loading inside a host activity whose isUseLazyLoad answers true, with
 * Page counting its lazyLoad calls. Two pages are added at once, one of them hidden, and then
 * visibility is swapped three times through the support fragment manager. The assertions require
 * one load per page on its first time visible, none for a page that was added hidden and not yet
 * shown, and none again when a page is reshown.
 */
package com.bridavan.fishregiment.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.net.Api;
import com.welrarix.lib_base.funinterfaces.FragmentLazyLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The pages attach to this activity, and its FragmentLazyLoadListener answer of true is the
     * setting under which the test expects lazy loading.
     */
    public static class Host extends FragmentActivity implements FragmentLazyLoadListener {
        @Override
        public boolean isUseLazyLoad() {
            return true;
        }
    }

    public static class Page extends BaseFragment {
        int loads;

        @Override
        public void lazyLoad() {
            loads++;
        }

        @Override
        public int getLayoutId() {
            // The test inspects no view, so any existing layout resource works here.
            return R.layout.fragment_exit_app_dialog;
        }

        @Override
        public Api onApiCreate() {
            return null;
        }

        @Override
        public void created(View view) {
        }

        @Override
        public View getTitleView() {
            return null;
        }

        @Override
        public void loadDatas() {
        }
    }

    @Test
    public void lazyLoadRunsOnceWhenThePageIsFirstShown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Page shown = new Page();
        Page hidden = new Page();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(android.R.id.content, hidden).hide(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertEquals(0, hidden.loads);

        // The first swap shows hidden for the first time and gives its single load, the second
        // reshows shown, and the third reshows hidden, so the counts stay at one each.
        host.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        host.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        host.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertEquals(1, hidden.loads);
    }
}
