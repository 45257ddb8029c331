/*
 * Drives place 1, 西溪垂钓园, through its details screen and its date strip and calendar popup. It also
 * covers buying a ticket with a coupon and the balance, and the call and map actions. day() and
 * tapDay() derive every date from today, so the tests follow the calendar rather than fixed dates.
 * The buying test reads the orders, user_coupons and users rows through StoreRows to show that a
 * refused password changes nothing and a right one pays. The @After hook clears the user id that
 * Host.login leaves on the singleton.
 */
package com.bridavan.fishregiment.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.extra.StoreMapActivity;
import com.bridavan.fishregiment.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.StoreRows;

/** A fishing place's jobs: details, tickets by date, buying one, calling and navigating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FishingPlaceJobsTest {

    /** The app-wide user outlives a test here: a logged-in one is logged out after it. */
    @After
    public void guest() {
        User.getInstance().setUser_user_id("");
    }

    /** The details of 西溪垂钓园 as a home card opens them. */
    private static Host details() throws Exception {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), FishingDetailsActivity.class).putExtra("store_id", "1"));
    }

    private static String day(int offset, String pattern) {
        // Calendar.add carries over month ends, so offset 1 on a month's last day gives day 1 of
        // the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Taps the open day of that date in the calendar popup (scrolling to a later month if needed). */
    private static void tapDay(Host host, int offset) {
        // The calendar is looked up from tv_date_info's root view, so it is searched in that
        // view's window.
        RecyclerView calendar = host.find("tv_date_info").getRootView().findViewById(R.id.recyclerView);
        // There are two passes: first the cells already laid out, then the cells after scrolling
        // to the last item. The second pass reaches a day that falls in a later month.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < calendar.getChildCount(); i++) {
                View cell = calendar.getChildAt(i);
                TextView number = cell.findViewById(R.id.tv_day);
                // Day numbers repeat across months and some cells lack tv_day. Only an enabled
                // cell whose tv_day text equals the day of month is taken, and the first such cell
                // wins.
                if (number != null && cell.isEnabled() && number.getText().toString().equals(day(offset, "d"))) {
                    cell.performClick();
                    host.settle();
                    return;
                }
            }
            // Scrolling to the last adapter position lays out the later month; settle lets the
            // layout finish before the second pass.
            calendar.scrollToPosition(calendar.getAdapter().getItemCount() - 1);
            host.settle();
        }
        // Reached when neither pass found an enabled cell for that day.
        throw new AssertionError("no open day " + day(offset, "yyyy-MM-dd"));
    }

    @Test
    public void detailsShowThePlaceItsTicketsAndVideos() throws Exception {
        Host host = details();
        assertEquals("西溪垂钓园", host.text("tv_fishing_name"));
        assertEquals("鲫鱼 | 鲤鱼", host.text("tv_fishing_label"));
        assertEquals("共2条评论", host.text("tv_fishing_evaluate"));
        assertEquals("老牌垂钓园，水质清澈，鲫鱼密度高。", host.text("tv_introduce_content"));
        assertNotNull(host.find("全天票"));
        assertNotNull(host.find("夜钓票"));
        assertEquals(View.VISIBLE, host.find("iv_video_play").getVisibility());
        assertEquals("2 videos, both new", 2, ((android.widget.GridView) host.find("video_gridview")).getCount());
        assertEquals("新", host.text("tv_video_new"));
    }

    @Test
    public void ticketsFollowTheChosenDateAndTheWholeCalendar() throws Exception {
        Host host = details();
        // Tapping the strip day three ahead keeps the day ticket but drops the night ticket.
        host.tap(day(3, "MM.dd"));
        assertNotNull(host.find("全天票"));
        assertNull("the night ticket is sold 3 days only", host.find("夜钓票"));

        // After days 1 and 2 are chosen and confirmed, day 2's strip label shows and day 3's does
        // not, and the night ticket is back.
        host.tap("iv_date_more");
        tapDay(host, 1);
        tapDay(host, 2);
        host.tap("tv_sure");
        assertNotNull("the strip now starts on the first day chosen", host.find(day(2, "MM.dd")));
        assertNull(host.find(day(3, "MM.dd")));
        assertNotNull(host.find("夜钓票"));
    }

    @Test
    public void ticketBoughtWithTheBalanceIsAPaidOrder() throws Exception {
        Host host = Host.login("13800000000");
        // The order count is taken before buying so a refused payment can be shown to add no
        // order.
        int orders = StoreRows.where("orders").size();
        // The home list needs the same 8000 ms wait as a plain launch before the place card can be
        // tapped.
        host.waitFor(8000);
        host.tap("西溪垂钓园");
        host.tap("bt_shopbuy");
        // Confirming with no day chosen stays on the details screen.
        host.tap("tv_sure");
        assertTrue("no day, no order screen", host.top() instanceof FishingDetailsActivity);
        host.tap("bt_shopbuy");
        tapDay(host, 0);
        tapDay(host, 1);
        host.tap("tv_sure");
        assertTrue(host.top() instanceof FishingBuyActivity);
        // 120.00 less the 10 coupon gives the 110.00 total.
        assertEquals("120.00", host.text("tv_shop_money"));
        assertEquals("-10元", host.text("tv_coupon"));
        assertEquals("110.00", host.text("tv_shop_total_money"));

        host.tap("tv_shop_buy");
        assertEquals("请先同意用户下单须知", host.lastToast());
        host.tap("cb_protocol");
        host.tap("tv_shop_buy");
        host.tap("ll_balance_pay");
        // Each digit of the password is tapped on the keypad by its text.
        for (char key : "111111".toCharArray()) host.tap(String.valueOf(key));
        assertEquals("支付密码错误", host.lastToast());
        assertTrue("a refused password leaves no order", StoreRows.where("orders").size() == orders);
        // Coupon 1 keeps status 0 after the refusal and turns to 1 only after the paid order.
        assertEquals("0", StoreRows.field("user_coupons", "status", "user_coupon_id", "1"));

        for (char key : "123456".toCharArray()) host.tap(String.valueOf(key));
        assertTrue(host.top() instanceof PaySuccessActivity);
        // The specs column is "11_" plus each chosen day in yyyy-MM-dd, joined by a comma in the
        // order the days were tapped.
        String specs = "11_" + day(0, "yyyy-MM-dd") + ",11_" + day(1, "yyyy-MM-dd");
        assertEquals("2", StoreRows.field("orders", "order_status", "specs", specs));
        assertEquals("110.00", StoreRows.field("orders", "pay_money", "specs", specs));
        // The balance falls by the 110.00 paid to 90.00.
        assertEquals("90.00", StoreRows.field("users", "balance_money", "user_user_id", "1"));
        assertEquals("1", StoreRows.field("user_coupons", "status", "user_coupon_id", "1"));
    }

    @Test
    public void callShowsThePhoneAndNavigationThePlace() throws Exception {
        Host host = details();
        ByteArrayOutputStream news = new ByteArrayOutputStream();
        // Host.log is replaced so intents that leave the app are written as text, and the dial
        // intent is then found in that text.
        host.log = new PrintStream(news, true);
        host.tap("tv_fishing_phone");
        assertEquals("057188880001", host.text("tv_phone"));
        host.tap("tv_call");
        assertTrue(news.toString().contains("outside the app: Intent { act=android.intent.action.DIAL"));

        host.tap("tv_fishing_navigation");
        assertTrue(host.top() instanceof StoreMapActivity);
        assertEquals("纬度 30.27，经度 120.07", host.text("tv_location"));
        // With no map app installed, starting navigation only toasts.
        host.tap("tv_navigation");
        assertEquals("未安装地图应用", host.lastToast());
    }
}
