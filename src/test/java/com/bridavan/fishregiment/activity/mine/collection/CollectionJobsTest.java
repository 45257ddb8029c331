/*
 * Lists the collections of seeded user 13700000003 by kind, with the tab labels carrying the
 * counts, and opens one item of each kind. The black pit is then removed from the collection on
 * its details screen. On return, the black-pit count is 0 and the empty-state view base_rl_status
 * shows.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.blackpit.BlackPitDetailsActivity;
import com.bridavan.fishregiment.activity.extra.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections against the backend stand-in: the seed's user 3 keeps two fishing places and one black pit. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    @Test
    public void collectionsByKindAndAnUncollectedPitLeavesTheList() throws Exception {
        Host host = Host.login("13700000003");
        host.tap("rb_me");
        host.tap("rl_collection");
        assertEquals("游钓（2）", host.text("tv_coupon_use"));
        assertEquals("黑坑（1）", host.text("tv_coupon_expired"));
        assertEquals("西溪垂钓园", host.text("tv_name"));
        assertEquals("2", host.text("tv_tip"));
        assertNotNull(host.find("千岛湖野钓基地"));
        // The first fishing-place row opens video playback rather than a details screen.
        host.tap("rl_holder");
        assertTrue(host.top() instanceof VideoPlayActivity);
        host.back();

        host.tap("tv_coupon_expired");
        assertEquals("钱塘黑坑塘", host.text("tv_name"));
        host.tap("rl_holder");
        assertTrue(host.top() instanceof BlackPitDetailsActivity);
        // Toggling the collected icon on the details screen removes the pit. The list only
        // reflects this after back.
        host.tap("iv_fishing_collected");
        host.back();
        assertEquals("黑坑（0）", host.text("tv_coupon_expired"));
        assertNotNull(host.find("base_rl_status"));
    }
}
