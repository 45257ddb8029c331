/*
 * Checks the seeded summary values on the Mine tab for user 13800000000, and that each entry opens
 * its screen and returns to MainActivity on back. The first test changes the balance through Api
 * directly, outside the tab, to show the tab keeps the old figure until it is pulled to refresh.
 */
package com.bridavan.fishregiment.activity.mine;

import static org.junit.Assert.assertEquals;


import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.net.Api;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab: the account summary, pull to refresh, and its entries to the other Mine screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MineJobsTest {

    @Test
    public void summaryReloadsOnPull() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        assertEquals("老钓手", host.text("tv_nickname"));
        assertEquals("ID：YT0001", host.text("tv_yutuanid"));
        assertEquals("120", host.text("tv_point"));
        assertEquals("2", host.text("tv_coupon"));
        assertEquals("200.00", host.text("tv_banlance"));

        // the unpaid order 503 is paid with the balance elsewhere; the tab shows it after a pull
        new Api(host.top()).pay_order("1", "FR20240501000503", 1, "123456", new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
            }
        });
        host.settle();
        // After settle the payment has gone through, yet the tab still shows 200.00 because it
        // does not reload on its own.
        assertEquals("200.00", host.text("tv_banlance"));
        host.drag("refreshLayout", 200);
        // A 200-pixel pull reloads the tab: 200.00 less the 60.00 paid leaves 140.00.
        assertEquals("140.00", host.text("tv_banlance"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        // Each pair holds an entry's view id and the simple class name of the screen it must open.
        // The id also serves as the assertion message.
        String[][] entries = {{"iv_logo", "MineFriendCricleActivity"}, {"iv_setting", "SettingActivity"},
                {"rl_collection", "CollectionActivity"}, {"rl_fish", "BigFishRecordActivity"},
                {"rl_rank", "BlackPitMineRankActivity"}, {"rl_feedback", "FeedBackActivity"},
                {"ll_wallet", "WalletActivity"}, {"ll_coupon", "CouponActivity"}};
        for (String[] entry : entries) {
            host.tap(entry[0]);
            assertEquals(entry[0], entry[1], host.top().getClass().getSimpleName());
            // Back must return to MainActivity before the next entry, since every tap starts from
            // the Mine tab.
            host.back();
            assertEquals("MainActivity", host.top().getClass().getSimpleName());
        }
    }
}
