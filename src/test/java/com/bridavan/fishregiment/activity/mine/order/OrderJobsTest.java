/*
 * Exercises the orders of user 13800000000 reached from the Mine tab: the status filters, the
 * all-orders list with paging, balance payment through the pay-password keypad, cancelling, detail
 * screens for each status, write-off and PK QR codes, transfer, and evaluation. Helpers log in,
 * count lines in a screen dump, type a password digit by digit, and scroll the list until a text
 * appears. The expected rows, amounts and order numbers come from the seed.
 */
package com.bridavan.fishregiment.activity.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.extra.EvaluateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My orders from the Mine tab: lists by status, pay, cancel, details, QR codes, transfer, evaluate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OrderJobsTest {

    private static Host mine() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        return host;
    }

    /**
     * Counts matches. The -1 limit keeps trailing empty pieces, so "a|b|" split on "|" gives 3
     * pieces and 2 matches. The argument is a regex, and the plain texts used here match
     * themselves.
     */
    private static int count(String screen, String line) {
        return screen.split(line, -1).length - 1;
    }

    private static void password(Host host, String digits) {
        // Each digit is tapped as a keypad key found by its shown text, so a six-digit password
        // takes six taps.
        for (char c : digits.toCharArray()) host.tap(String.valueOf(c));
    }

    /** Scrolls the shown list down until a row with this text shows. */
    private static void reveal(Host host, String text) {
        // Drags by -300 pixels at most 12 times, stopping as soon as the text is found. If it
        // never appears, the loop just ends and the following tap or assert fails.
        for (int i = 0; i < 12 && host.find(text) == null; i++) host.drag("recycleview", -300);
    }

    @Test
    public void listsByStatusWithPaging() throws Exception {
        Host host = mine();
        host.tap("rl_wait_evaluate");
        String screen = host.screen();
        // The wait-evaluate filter must show at least 2 orders, and every status line on screen
        // must be that status.
        assertTrue(screen, count(screen, "tv_order_status: 待评价") >= 2);
        assertEquals(count(screen, "tv_order_status: "), count(screen, "tv_order_status: 待评价"));
        host.back();

        host.tap("tv_more_order"); // ten a page; the oldest order (501, waiting for use) is on the second
        // Scrolls until an unpaid order's countdown shows, then makes three long drags so the
        // second page loads.
        reveal(host, "剩余支付时间");
        for (int i = 0; i < 3; i++) host.drag("recycleview", -600);
        // More than 10 items means the second page of ten was appended.
        assertTrue(((RecyclerView) host.find("recycleview")).getAdapter().getItemCount() > 10);
        screen = host.screen();
        // The last status in the dump belongs to the bottom row, which must be the oldest order,
        // the one waiting for use.
        assertTrue(screen, screen.substring(screen.lastIndexOf("tv_order_status: ")).startsWith("tv_order_status: 待消费"));
    }

    @Test
    public void payUnpaidOrderFromListWithBalance() throws Exception {
        Host host = mine();
        host.tap("rl_wait_pay");
        host.tap("tv_order_pay"); // 周末大放, 200.00 of a 200.00 balance
        host.tap("ll_balance_pay");
        password(host, "111111");
        // A wrong password is refused with a toast, and the keypad can be used again.
        assertEquals("支付密码错误", host.lastToast());
        password(host, "123456");
        assertEquals("支付成功", host.lastToast());
        // The paid order leaves the unpaid list.
        assertNull(host.find("周末大放"));

        host.tap("tv_order_pay"); // 全天票, 60.00
        host.tap("ll_balance_pay");
        password(host, "123456");
        // The balance is now 0.00, so the 60.00 order fails for lack of balance.
        assertEquals("余额不足", host.lastToast());
        host.back();
        host.back();
        host.tap("rl_wait_use");
        // The paid order now shows among the orders waiting for use.
        assertNotNull(host.find("周末大放"));
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        Host host = mine();
        host.tap("rl_wait_pay");
        host.tap("tv_order_cancle"); // 周末大放
        host.tap("tv_sure");
        assertEquals("订单已取消", host.lastToast());
        // The cancelled order leaves the list while the other unpaid one stays.
        assertNull(host.find("周末大放"));
        assertNotNull(host.find("全天票"));
        host.tap("tv_order_cancle"); // the last one waiting: the list empties
        host.tap("tv_sure");
        assertNull(host.find("全天票"));

        host.back();
        host.tap("tv_more_order");
        reveal(host, "周末大放");
        host.tap("周末大放");
        // In the all-orders list, the cancelled order opens the closed-order screen with the
        // cancel reason.
        assertEquals("OrderCloseActivity", host.top().getClass().getSimpleName());
        assertEquals("取消订单", host.text("tv_close_reson"));
    }

    @Test
    public void detailsByStatus() throws Exception {
        Host host = mine();
        host.tap("tv_more_order");
        // Each detail screen is opened by tapping a row's status or title text. Back returns to
        // the all-orders list between them.
        host.tap("已过期");
        assertEquals("OrderExpriedActivity", host.top().getClass().getSimpleName());
        assertEquals("核销码：FR20240501000513", host.text("tv_qrno"));
        host.back();
        host.tap("交易关闭");
        // A closed order the user did not cancel shows the timeout reason instead.
        assertEquals("超时未支付", host.text("tv_close_reson"));
        host.back();
        reveal(host, "已转单");
        host.tap("已转单");
        assertEquals("OrderAlreayTransferActivity", host.top().getClass().getSimpleName());
        assertEquals("夜钓人", host.text("tv_transfer_name"));
        host.back();
        reveal(host, "鲤鱼正钓夜场");
        host.tap("鲤鱼正钓夜场");
        assertEquals("OrderFinishActivity", host.top().getClass().getSimpleName());
        assertEquals("12.5斤", host.text("tv_harvest"));
    }

    @Test
    public void writeOffQrCode() throws Exception {
        Host host = mine();
        host.tap("rl_wait_use");
        host.tap("tv_order_code");
        assertEquals("核销码", host.text("tv_title"));
        host.back();
        // Tapping the row itself opens the wait-use details, with the write-off number.
        host.tap("layout_root");
        assertEquals("OrderWaitUseActivity", host.top().getClass().getSimpleName());
        assertEquals("核销码：FR20240501000505", host.text("tv_qrno"));
    }

    @Test
    public void pkQrCodeOfBlackPitOrder() throws Exception {
        Host host = mine();
        host.tap("rl_wait_evaluate");
        // A black-pit order waiting for evaluation shows the big-fish reward and an upload-results
        // button that opens the PK QR code.
        assertTrue(host.screen().contains("tv_order_bigfish: 大鱼奖励"));
        host.tap("上传成绩");
        assertEquals("PK赛二维码", host.text("tv_title"));
    }

    @Test
    public void transferOrderToAnotherPhone() throws Exception {
        Host host = mine();
        host.tap("rl_wait_use");
        host.tap("tv_order_transfer"); // 夜钓票
        host.tap("tv_transfer");
        // An empty number gets the prompt to enter the receiver's phone.
        assertEquals("请输入接收人手机号", host.lastToast());
        host.type("et_phone", "1390000000");
        host.tap("tv_transfer");
        // A 10-digit number gets the same prompt as an empty one.
        assertEquals("请输入接收人手机号", host.lastToast());
        host.type("et_phone", "13800000000");
        host.tap("tv_transfer");
        // The user's own number is refused.
        assertEquals("不能转让给自己", host.lastToast());
        host.type("et_phone", "13900000002");
        host.tap("tv_transfer");
        assertNotNull(host.find("转让成功"));
        host.back(); // the popup closes and the wait-use list it came from is back, the form closed
        assertEquals("FishingOrderActivity", host.top().getClass().getSimpleName());
        // The transferred order has left the wait-use list while the other one stays.
        assertNull(host.find("夜钓票"));
        assertNotNull(host.find("鲤鱼正钓"));
        host.back();
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void evaluateOrderShowsInPlaceReviews() throws Exception {
        Host host = mine();
        host.tap("rl_wait_evaluate");
        host.tap("layout_root"); // 鲤鱼正钓 at 钱塘黑坑塘
        host.tap("tv_evaluate");
        host.tap("tv_publish");
        // Publishing with no text gets a prompt and nothing is sent.
        assertEquals("说点什么吧~", host.lastToast());
        host.type("et_content", "鱼口不错，下次再来");
        // The text is 9 characters, the comma included.
        assertEquals("9/100", host.text("tv_text_count"));
        host.tap("tv_publish");
        assertEquals("评价成功", host.lastToast());
        // Waits 1 s for the screen to close after the success toast.
        host.waitFor(1000);
        assertEquals("FishingOrderActivity", host.top().getClass().getSimpleName()); // the wait-evaluate list it came from
        // The evaluated order leaves the wait-evaluate list.
        assertNull(host.find("鲤鱼正钓"));

        // Opens the review list directly with store_id 3 and CODE true. settle lets its load
        // finish before the new review is looked for.
        host.top().startActivity(new Intent(host.top(), EvaluateListActivity.class).putExtra("CODE", true).putExtra("store_id", "3"));
        host.settle();
        assertNotNull(host.find("鱼口不错，下次再来"));
    }
}
