/*
 * Buys black-pit tickets for 余杭竞技坑 sessions dated tomorrow, reached from the black-pit tab. It
 * checks the buyer form, the SMS code check, coupons and both payment paths against the rows
 * StoreRows holds for the server. The buy helpers stop on BlackPitBuyActivity; order goes on
 * through the protocol box and SMS code to the pay dialog. Orders are looked up by user id 1 and
 * product id, 41 for 草鱼竞技 and 42 for 草鱼全天赛. As these tests read it, order_status 1 is unpaid and 2
 * is paid.
 */
package com.bridavan.fishregiment.activity.blackpit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.CouponListActivity;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.FishServer;
import server.StoreRows;

/** Buying a black-pit ticket, its coupon, paying it with the balance or with WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BlackPitBuyJobsTest {

    /** The buy screen of a session tomorrow at 余杭竞技坑, from the black-pit tab. */
    private static Host buy(String session) throws Exception {
        return buy(session, null);
    }

    /** The same, with the session's price set first when price is not null. */
    private static Host buy(String session, String price) throws Exception {
        Host host = BlackPitJobsTest.blackPitTab();
        // The session's black_products row, matched by name, gets its new price before the pit is
        // opened, so the buy screen loads that price.
        if (price != null) StoreRows.where("black_products", "name", session).get(0).addProperty("price", price);
        host.tap("余杭竞技坑");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The date tab is labelled with tomorrow's MM.dd in the default locale.
        host.tap(new SimpleDateFormat("MM.dd").format(tomorrow.getTime()));
        ((View) host.find(session).getParent()).findViewById(R.id.bt_shopbuy).performClick();
        // Lets the buy click's activity start finish before the top activity is checked.
        host.settle();
        assertTrue(host.top() instanceof BlackPitBuyActivity);
        return host;
    }

    /** Orders the session with the SMS code: the pay dialog shows. */
    private static Host order(String session) throws Exception {
        Host host = buy(session);
        host.tap("cb_protocol");
        host.tap("tv_getcode");
        // 13800000000 is the phone BlackPitJobsTest.blackPitTab logs in with, so the code sent to
        // it is the one this order needs.
        host.type("et_buyer_code", FishServer.lastSmsCode("13800000000"));
        host.tap("tv_shop_buy");
        return host;
    }

    private static List<JsonObject> orders(String productId) {
        // User id 1 is the account that blackPitTab logs in.
        return StoreRows.where("orders", "user_id", "1", "product_id", productId);
    }

    private static void password(Host host, String digits) {
        // Taps each digit key by its shown text, in the order given.
        for (char digit : digits.toCharArray()) host.tap(String.valueOf(digit));
    }

    @Test
    public void ticketIsOrderedWithTheSmsCode() throws Exception {
        Host host = buy("草鱼竞技");
        assertEquals("张三", host.text("et_buyer"));
        assertTrue(host.text("tv_shop_starttime").endsWith(" 08:00—12:00"));
        host.tap("cb_protocol");
        // With no code typed the order is refused by a toast; the wrong code 000000 is refused
        // too, and no order row is made.
        host.tap("tv_shop_buy");
        assertEquals("请输入验证码", host.lastToast());
        host.type("et_buyer_code", "000000");
        host.tap("tv_shop_buy");
        assertEquals("验证码错误", host.lastToast());
        assertTrue(orders("41").isEmpty());

        host.tap("tv_getcode");
        host.type("et_buyer_code", FishServer.lastSmsCode("13800000000"));
        host.tap("tv_shop_buy");
        // The session costs 100 and the -10 coupon is applied by default, so 100 − 10 shows as
        // 90.0 and is stored as 90.00.
        assertEquals("90.0", host.text("tv_pay_money"));
        JsonObject order = orders("41").get(0);
        assertEquals("1", order.get("order_status").getAsString());
        assertEquals("90.00", order.get("pay_money").getAsString());
    }

    @Test
    public void couponChosenSetsThePrice() throws Exception {
        Host host = buy("草鱼竞技");
        assertEquals("-10元", host.text("tv_coupon"));
        host.tap("tv_coupon");
        assertTrue(host.top() instanceof CouponListActivity);
        host.tap("tv_nav_right"); // the applied coupon is listed, and confirming keeps it
        assertEquals("-10元", host.text("tv_coupon"));
        host.tap("tv_coupon");
        host.tap("黑坑无门槛5元");
        host.tap("tv_nav_right");
        assertEquals("-5元", host.text("tv_coupon"));
        assertEquals("95.0", host.text("tv_shop_total_money"));

        // Tapping the chosen coupon again unselects it, so no coupon applies and the full 100.0
        // shows.
        host.tap("tv_coupon");
        host.tap("黑坑无门槛5元");
        host.tap("tv_nav_right");
        assertEquals("未使用优惠券", host.text("tv_coupon"));
        assertEquals("100.0", host.text("tv_shop_total_money"));
    }

    @Test
    public void aPriceWithCentsLessTheCouponKeepsItsCents() throws Exception {
        // With the price set to 10.20 the coupon shown is -5元, and 10.20 − 5 displays as 5.2,
        // keeping the cents.
        Host host = buy("草鱼竞技", "10.20");
        assertEquals("-5元", host.text("tv_coupon"));
        assertEquals("5.2", host.text("tv_shop_total_money"));
    }

    @Test
    public void balancePaysWithThePayPassword() throws Exception {
        Host host = order("草鱼竞技");
        host.tap("ll_balance_pay");
        password(host, "111111");
        assertEquals("支付密码错误", host.lastToast());
        // A wrong password clears the entered dots, so no ● view is left, and the order stays at
        // status 1.
        assertNull(host.find("●"));
        assertEquals("1", orders("41").get(0).get("order_status").getAsString());

        password(host, "123456");
        assertTrue(host.top() instanceof PaySuccessActivity);
        assertEquals("2", orders("41").get(0).get("order_status").getAsString());
        host.tap("tv_home");
        host.tap("rb_me");
        // User 1 starts with 200.00, as the next test shows; paying 90 leaves 200 − 90 = 110.00.
        assertEquals("110.00", host.text("tv_banlance"));
    }

    @Test
    public void tooLittleBalanceLeavesTheOrderUnpaid() throws Exception {
        // This session costs more than the 200.00 balance. The refused payment keeps a single
        // unpaid order and leaves the balance untouched.
        Host host = order("草鱼全天赛");
        host.tap("ll_balance_pay");
        password(host, "123456");
        assertEquals("余额不足", host.lastToast());
        assertEquals(1, orders("42").size());
        assertEquals("1", orders("42").get(0).get("order_status").getAsString());
        assertEquals("200.00", StoreRows.where("users", "user_user_id", "1").get(0).get("balance_money").getAsString());
    }

    /** What WeChat does with a pay answer: it starts the app's WXPayEntryActivity with it. */
    private static void weChatAnswers(Host host, int code) {
        // errCode 0 is the SDK's success code. The response is written into a bundle the way the
        // SDK serialises it.
        PayResp resp = new PayResp();
        resp.errCode = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.app().getPackageName();
        // Targets the app's wxapi.WXPayEntryActivity; MMessageActV2.send starts it from the
        // current top activity.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(host.top(), args);
        host.settle();
    }

    @Test
    public void weChatPayAnswerReachesTheScreenThatPays() throws Exception {
        Host host = order("草鱼竞技");
        host.tap("ll_wechat_pay");
        // Choosing WeChat pay leaves the buy screen on top until an answer arrives.
        assertTrue(host.top() instanceof BlackPitBuyActivity);

        weChatAnswers(host, 0);
        assertTrue(host.top() instanceof PaySuccessActivity);

        // A second answer, sent while the fishing-order list is on top, must also end on
        // PaySuccessActivity.
        FishingOrderActivity.start(host.top());
        host.settle();
        weChatAnswers(host, 0);
        assertTrue(host.top() instanceof PaySuccessActivity);
    }
}
