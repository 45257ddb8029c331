/*
 * Checks the black-pit tab against the seeded data: the list and its city picker, the filter
 * screen and the count it shows, a pit's details, its sessions for a picked date, and its ranking
 * screen. Each test starts from blackPitTab, which logs in 13800000000, opens the tab and closes
 * the event dialog that covers it; BlackPitBuyJobsTest reuses it too. Dates are computed from
 * today, so the date taps match whatever day the tests run.
 */
package com.bridavan.fishregiment.activity.blackpit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The black-pit tab, its filter, a pit's details, its sessions by date and its PK ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BlackPitJobsTest {

    static Host blackPitTab() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_balckpit");
        host.tap("iv_close");
        return host;
    }

    @Test
    public void browseBlackPitsAndPickACity() throws Exception {
        Host host = blackPitTab();
        // Two pits are seeded, and the count after choosing 杭州 stays 2.
        assertEquals("共2家钓场", host.text("tv_total_recommond"));
        assertNotNull(host.find("钱塘黑坑塘"));
        assertEquals("1名渔友购买", host.text("tv_visitcount"));
        assertNotNull(host.find("草鱼 | 鲤鱼"));

        host.tap("tv_city_choose");
        host.tap("杭州");
        assertEquals("杭州", host.text("tv_city_choose"));
        assertEquals("22", host.text("tv_temperature"));
        assertEquals("hPa", host.text("tv_pressure_unit"));
        assertEquals("共2家钓场", host.text("tv_total_recommond"));
    }

    @Test
    public void filterFollowsTheChosenOptions() throws Exception {
        Host host = blackPitTab();
        host.tap("tv_select");
        host.tap("路亚");
        host.tap("tv_sure");
        // The label counts the chosen options: here one, and no pit matches 路亚.
        assertEquals("筛选（1）", host.text("tv_select"));
        assertEquals("共0家钓场", host.text("tv_total_recommond"));

        host.tap("tv_select");
        host.tap("鲫鱼");
        host.tap("鲤鱼");
        host.tap("tv_sure");
        assertEquals("筛选（2）", host.text("tv_select"));
        assertEquals("共2家钓场", host.text("tv_total_recommond"));

        host.tap("tv_select");
        host.tap("tv_nav_right");
        host.tap("限2竿");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The filter's date chip is labelled with tomorrow's date in the Chinese MM月dd日 form,
        // using Locale.CHINA so the format does not depend on the machine.
        host.tap(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(tomorrow.getTime()));
        host.tap("tv_sure");
        assertEquals("筛选（2）", host.text("tv_select"));
        assertEquals("共1家钓场", host.text("tv_total_recommond"));
        // Only one pit meets both the two-rod limit and a session tomorrow.
        assertNotNull("the pit that allows two rods and has a session tomorrow", host.find("余杭竞技坑"));
    }

    @Test
    public void detailsShowThePitAndTodaysSession() throws Exception {
        Host host = blackPitTab();
        host.tap("钱塘黑坑塘");
        assertTrue(host.top() instanceof BlackPitDetailsActivity);
        assertEquals("钱塘黑坑塘", host.text("tv_fishing_name"));
        assertEquals("1名渔友购买", host.text("tv_fishing_people"));
        assertEquals("共1条评论", host.text("tv_fishing_evaluate"));
        assertEquals("场次：本月PK：鲤鱼单尾重量", host.text("tv_blackpit_time"));
        assertEquals("一人一竿。", host.text("tv_signup_introduce"));
        assertEquals("鲤鱼正钓夜场", host.text("tv_shopName"));
        assertEquals("23:00—23:59", host.text("shopStartTime"));
    }

    @Test
    public void sessionsFollowTheDayPicked() throws Exception {
        Host host = blackPitTab();
        host.tap("钱塘黑坑塘");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        host.tap(new SimpleDateFormat("MM.dd").format(tomorrow.getTime()));
        assertEquals("鲤鱼正钓", host.text("tv_shopName"));
        // Tomorrow's 鲤鱼正钓 session has 29 places left and is marked as already bought by this user.
        assertEquals("29", host.text("tv_remainCount"));
        assertEquals("已购票", host.text("bt_shopbuy"));

        host.tap("iv_date_more");
        // The option in the date sheet is found by its price label.
        host.tap("¥200.00起");
        host.tap("tv_sure");
        assertEquals("周末大放", host.text("tv_shopName"));
        assertEquals("1", host.text("tv_remainCount")); // unpaid order 504 holds one of the two seats
        assertEquals("已购票", host.text("bt_shopbuy"));
    }

    @Test
    public void rankingListsTheCatchesHeaviestFirst() throws Exception {
        Host host = blackPitTab();
        host.tap("钱塘黑坑塘");
        host.tap("tv_rank_more");
        assertTrue(host.top() instanceof BlackPitRankActivity);
        assertEquals("湖边客", host.text("tv_name"));
        assertEquals("10.2斤", host.text("tv_catch"));
        assertNotNull(host.find("老钓手"));
    }
}
