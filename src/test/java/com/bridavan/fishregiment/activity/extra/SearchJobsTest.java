/*
 * Opens SearchActivity with no chosen province or city, types a keyword, and checks which places
 * the results list. Tapping a result then reaches that place's details screen. With the CODE extra
 * set to true, the search covers black pits only, and a result opens BlackPitDetailsActivity
 * instead of FishingDetailsActivity.
 */
package com.bridavan.fishregiment.activity.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.blackpit.BlackPitDetailsActivity;
import com.bridavan.fishregiment.activity.home.FishingDetailsActivity;
import com.bridavan.fishregiment.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Searching places from the home tab, and black pits from the black-pit tab (CODE true). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SearchJobsTest {

    private static Host search(boolean blackPit) throws Exception {
        // The singleton keeps province and city between tests. Clearing them keeps the results
        // from depending on a city left by an earlier test.
        User.getInstance().setProvince(null);
        User.getInstance().setCity(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        return Host.open(blackPit ? intent.putExtra("CODE", true) : intent);
    }

    @Test
    public void searchFindsPlacesByNameOrAddress() throws Exception {
        Host host = search(false);
        // An empty keyword is refused with a toast before any search runs.
        host.tap("tv_search");
        assertEquals("请输入关键字", host.lastToast());
        // The one keyword 湖 must bring up 西溪垂钓园 while the black pit 钱塘黑坑塘 stays out of the place
        // search.
        host.type("et_search", "湖");
        host.tap("tv_search");
        assertNotNull(host.find("西溪垂钓园"));
        assertNull(host.find("钱塘黑坑塘"));
        host.tap("千岛湖野钓基地");
        assertTrue(host.top() instanceof FishingDetailsActivity);
    }

    @Test
    public void blackPitSearchFindsOnlyBlackPits() throws Exception {
        Host host = search(true);
        // In black-pit mode the keyword 杭州 finds black pits but not the ordinary place 西溪垂钓园.
        host.type("et_search", "杭州");
        host.tap("tv_search");
        assertNotNull(host.find("余杭竞技坑"));
        assertNull(host.find("西溪垂钓园"));
        host.tap("钱塘黑坑塘");
        assertTrue(host.top() instanceof BlackPitDetailsActivity);
    }
}
