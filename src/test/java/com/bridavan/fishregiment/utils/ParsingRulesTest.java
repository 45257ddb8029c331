package com.bridavan.fishregiment.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bridavan.fishregiment.bean.CouponHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/**
 * Parsing rules the screens rest on: response lists, and the date fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsingRulesTest {

    @Test
    public void gsonListsHoldBeansAndAreNeverNull() {
        List<CouponHistoryBean> list = GsonUtil.GsonToList(
                "[{\"name\":\"满100减10\",\"end_time\":\"2024-06-30\"},{\"name\":\"新人券\"}]", CouponHistoryBean.class);
        assertEquals(2, list.size());
        assertEquals("2024-06-30", list.get(0).getEnd_time());   // a bean, not a LinkedTreeMap
        assertEquals("新人券", list.get(1).getName());
        // Empty or "null" input gives an empty list, never null. A single bean from "" is null.
        assertEquals(0, GsonUtil.GsonToList("", CouponHistoryBean.class).size());
        assertEquals(0, GsonUtil.GsonToList("null", CouponHistoryBean.class).size());
        assertNull(GsonUtil.GsonToBean("", CouponHistoryBean.class));
    }

    @Test
    public void datesReadAsTheScreensShowThem() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so ms / 1000 loses nothing. The time is local.
        c.clear();
        c.set(2024, Calendar.MAY, 7, 15, 30);
        long ms = c.getTimeInMillis();
        // circle posts: year, month, day separated by single spaces, from seconds or milliseconds
        assertEquals("2024 5 7", DateUtil.fetchDate(String.valueOf(ms / 1000)));
        // The same instant given in milliseconds reads as the same date.
        assertEquals("2024 5 7", DateUtil.fetchDate(String.valueOf(ms)));
        assertEquals("", DateUtil.fetchDate(""));
        // coupons: "有效期至：" + end date
        assertEquals("2024-05-07", DateUtil.parseStringDate(String.valueOf(ms / 1000)));
        assertEquals("2024-05-07", DateUtil.parseStringDate("2024-05-07"));
        // a fishing-place range counts both ends; the strip starts on the picked date
        assertEquals(3, TimeUtil.getDay("2024-05-30", "2024-06-01"));
        // The strip from 30 May runs 05.30, 05.31, 06.01. The first space-separated part of each
        // date is "MM.dd".
        assertEquals("06.01", TimeUtil.getTagertFutureList(3, DateUtil.parseDate("2024-05-30")).get(2).getDate().split(" ")[0]);
    }
}
