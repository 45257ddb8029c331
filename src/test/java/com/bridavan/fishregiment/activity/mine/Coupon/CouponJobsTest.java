/*
 * Logs in the seed user and drives the app through Host to the coupon list and its history. It
 * counts named coupon rows in the screen dump to check what each tab shows, that an offline
 * pull-to-refresh does not break the next pull, and that paying with a coupon moves it to the
 * history. coupons() opens the list from the me tab, and rows() counts rows on whatever screen is
 * on top.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.home.FishingBuyActivity;
import com.bridavan.fishregiment.bean.FishingDetailBean;
import com.bridavan.fishregiment.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * My coupons against the backend stand-in: the seed's user 1 holds an all-purpose and a black-pit
 * coupon, one used and one expired.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    private static Host coupons(Host host) {
        host.tap("rb_me");
        host.tap("ll_coupon");
        return host;
    }

    /**
     * Counts occurrences of the row label in the screen text. If the label appears twice and the
     * dump ends with it, split gives three pieces, the last one empty and kept by the -1 limit, so
     * the count is 2; the default limit would drop that piece and give 1. The name is read as a
     * regex, so it must hold no regex metacharacters.
     */
    private static int rows(Host host, String name) {
        return host.screen().split("tv_coupon_name: " + name + "\n", -1).length - 1;
    }

    @Test
    public void couponsByKindAndTheirHistory() throws Exception {
        Host host = coupons(Host.login("13800000000"));
        assertEquals(1, rows(host, "全场满100减10"));
        assertEquals(1, rows(host, "黑坑无门槛5元"));
        // Tabs are tapped by their full label, count included; under this tab the all-purpose
        // coupon stays and the black-pit one is gone.
        host.tap("游钓券（1）");
        assertEquals(1, rows(host, "全场满100减10"));
        assertEquals(0, rows(host, "黑坑无门槛5元"));
        host.tap("黑坑券（2）");
        assertEquals(1, rows(host, "黑坑无门槛5元"));

        // The history's first list and its expired list both show this coupon, while the expired
        // list lacks the all-purpose one.
        host.tap("tv_nav_right");
        assertEquals(1, rows(host, "游钓满50减8"));
        host.tap("tv_coupon_expired");
        assertEquals(1, rows(host, "游钓满50减8"));
        assertEquals(0, rows(host, "全场满100减10"));
    }

    @Test
    public void aPullWithTheNetworkDownLeavesTheNextPullWorking() throws Exception {
        Host host = coupons(Host.login("13800000000"));
        // An outage pull is followed by a pull with the network back, once on the list and once on
        // the history.
        host.network(false);
        host.drag("refreshLayout", 200);
        assertEquals("请检查网络连接", host.lastToast());
        host.network(true);
        host.drag("refreshLayout", 200);
        assertEquals(1, rows(host, "全场满100减10"));

        host.tap("tv_nav_right");
        host.network(false);
        host.drag("refreshLayout", 200);
        host.network(true);
        host.drag("refreshLayout", 200);
        assertEquals(1, rows(host, "游钓满50减8"));
    }

    @Test
    public void aCouponUsedOnAnOrderMovesToTheUsedHistory() throws Exception {
        Host host = Host.login("13800000000");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Tomorrow is now plus 86400000 ms, that is 24 hours; both days share one format so that
        // specification_ids can pair product 11 with each day as 11_<day>.
        String today = day.format(new Date()), tomorrow = day.format(new Date(System.currentTimeMillis() + 86400000L));
        Bundle product = new Bundle();
        product.putSerializable("CODE", GsonUtil.GsonToBean("{\"product_id\":\"11\",\"name\":\"全天票\"}", FishingDetailBean.ProductData.class));
        host.top().startActivity(new Intent(host.top(), FishingBuyActivity.class).putExtra("store_id", "1")
                .putExtra("startTime", today).putExtra("endTime", tomorrow).putExtra("specification_ids", "11_" + today + ",11_" + tomorrow)
                .putExtra("total_money", "120.00").putExtra("insured_money", "5.00").putExtra("BUNDLE", product));
        host.settle();
        assertEquals("-10元", ((android.widget.TextView) host.find("tv_coupon")).getText().toString());
        host.tap("cb_protocol");
        host.tap("tv_shop_buy");
        host.tap("ll_balance_pay");
        // split("") yields the strings 1 to 6, so each digit of the password is tapped in order.
        for (String key : "123456".split("")) host.tap(key);
        host.back();

        coupons(host);
        assertNotNull(host.find("全部（1）"));
        assertEquals(0, rows(host, "全场满100减10"));
        host.tap("tv_nav_right");
        assertEquals(1, rows(host, "全场满100减10"));
        assertTrue(host.top() instanceof CouponHistoryActivity);
    }
}
