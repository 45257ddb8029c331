/*
 * Walks a big-fish claim from the order-awaiting-review screen through validation, fish-type
 * choice and video capture to the records list. It then checks how awarded and rejected records
 * show their outcome. Both tests log in and reach the records through the me tab and rl_fish;
 * ll_holder opens a record's details, and back returns to the list.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.extra.CameroVideoActivity;
import com.bridavan.fishregiment.activity.mine.order.evaluate.OrderWaitEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Big-fish rewards against the backend stand-in: a claim for the user's order waiting for review
 * (seed order 502), and the records by review state with their details.
 */
@RunWith(RobolectricTestRunner.class)
public class BigFishJobsTest {

    @Test
    public void aClaimNeedsItsFishTypeAndThenWaitsForTheMerchant() throws Exception {
        Host host = Host.login("13800000000");
        // The order screen is started directly with the seed order's id, status and type, and
        // settle() runs before the first tap.
        host.top().startActivity(new Intent(host.top(), OrderWaitEvaluateActivity.class)
                .putExtra("order_id", "502").putExtra("order_status", "5").putExtra("order_type", "1"));
        host.settle();
        host.tap("tv_order_bigfish");
        host.type("et_weight", "9.5");
        host.tap("tv_submit");
        // A weight alone is refused: submit first asks for a fish type.
        assertEquals("请选择鱼种", host.lastToast());
        host.tap("tv_fish_type");
        host.tap("鲤鱼");
        // Tapping the cover opens the camera screen, and tapping record returns to the form, where
        // the content field is typed next.
        host.tap("iv_cover");
        assertTrue(host.top() instanceof CameroVideoActivity);
        host.tap("录像");
        host.type("et_content", "早上的大鲤鱼");
        host.tap("tv_submit");
        assertEquals("上传成功，等待审核", host.lastToast());
        assertTrue(host.top() instanceof OrderWaitEvaluateActivity);

        host.back();
        host.tap("rb_me");
        host.tap("rl_fish");
        assertEquals("早上的大鲤鱼", host.text("tv_content"));
        assertEquals("单尾重量：9.5斤", host.text("tv_weight"));
        host.tap("ll_holder");
        assertEquals("鱼种：鲤鱼", host.text("tv_fishType"));
        // A pending claim shows the merchant review state and has no platform review time view.
        assertEquals("待审核", host.text("tv_shopReview_time"));
        assertNull(host.find("tv_paltformReview_time"));
    }

    @Test
    public void anAwardedAndARejectedClaimShowTheirOutcome() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("rl_fish");
        host.tap("审核通过");
        assertEquals("一尾大鲤鱼", host.text("tv_content"));
        host.tap("ll_holder");
        assertEquals("¥50.00", host.text("tv_award_money"));
        assertNull(host.find("tv_platform_fail_reson"));
        host.back();

        host.tap("审核失败");
        assertEquals("鲫鱼王", host.text("tv_content"));
        host.tap("ll_holder");
        assertEquals("视频看不清鱼", host.text("tv_platform_fail_reson"));
        assertEquals("2024-05-04 10:00:00", host.text("tv_paltformReview_time"));
        // A rejected record hides ll_top and the award amount but shows the platform's reason and
        // review time.
        assertNull(host.find("ll_top"));
        assertNull(host.find("tv_award_money"));
        host.back();

        // A failed offline pull followed by an online one must leave the rejected tab still
        // listing its record.
        host.network(false);
        host.drag("refreshLayout", 200);
        host.network(true);
        host.drag("refreshLayout", 200);
        assertEquals("鲫鱼王", host.text("tv_content"));
    }
}
