/*
 * Runs the wallet screens for seeded users, checking what the wallet shows and, for pay passwords,
 * the value the store holds. Most tests use 13800000000, who has a 200.00 balance, 50.00
 * withdrawable, pay password 123456 and a bound card ending in 2222. User 13900000002 starts with
 * no pay password. The nav-right label switches between setting and changing the password
 * depending on whether one exists, so the tests assert on it to show the wallet reloaded after
 * returning.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.mine.wallet.password.SetPayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FishServer;
import server.StoreRows;

/**
 * The wallet jobs from the Mine tab against the backend stand-in: balance and card, pay password,
 * bank card, withdrawal and the records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PHONE = "13800000000";

    private static Host wallet(String phone) throws Exception {
        Host host = Host.login(phone);
        host.tap("rb_me");
        host.tap("ll_wallet");
        assertTrue(host.top() instanceof WalletActivity);
        return host;
    }

    /** The pay password the stand-in stores for this phone's user. */
    private static String payPassword(String phone) {
        // Reads the stored pay password from the first user row with this phone. If no row
        // matches, get(0) throws.
        return StoreRows.where("users", "mobile", phone).get(0).get("pay_password").getAsString();
    }

    @Test
    public void walletShowsBalanceAndBoundCard() throws Exception {
        Host host = wallet(PHONE);
        assertEquals("200.00", host.text("tv_balance_money"));
        assertEquals("可提现金额：50.00元", host.text("tv_withdrawal_balance_money"));
        assertEquals("更改密码", host.text("tv_nav_right"));
        assertEquals("2222", host.text("tv_card"));
        assertNull(host.find("tv_add_bank"));
    }

    @Test
    public void setPayPasswordNeedsTwoEqualEntries() throws Exception {
        Host host = wallet("13900000002");
        // Passes true, as the black-pit buy screen does. Leaving with back must still return to
        // the wallet.
        SetPayPasswordActivity.start(host.top(), true); // as the black-pit buy screen opens it, left with back
        host.settle();
        host.back();
        // The wallet still offers to set a password and shows no change-card button for this user.
        assertEquals("设置密码", host.text("tv_nav_right"));
        assertNull(host.find("tv_change_bankcard"));
        host.tap("tv_nav_right");
        host.type("et_password", "123456");
        host.type("et_sure_password", "654321");
        host.tap("tv_sure");
        // Entries that do not match keep the set screen open with a toast.
        assertEquals("两次输入的密码不一致，请重新输入", host.lastToast());
        assertTrue(host.top() instanceof SetPayPasswordActivity);
        host.type("et_sure_password", "123456");
        host.tap("tv_sure");
        assertEquals("支付密码设置成功", host.lastToast());
        assertTrue(host.top() instanceof WalletActivity);
        assertEquals("更改密码", host.text("tv_nav_right"));
        // The store holds exactly the six digits typed.
        assertEquals("123456", payPassword("13900000002"));
    }

    @Test
    public void changePayPasswordWithTheOldOne() throws Exception {
        Host host = wallet(PHONE);
        host.tap("tv_nav_right");
        host.type("et_old_password", "111111");
        host.type("et_new_password", "654321");
        host.tap("tv_modify");
        // A wrong old password is refused and the stored password stays 123456.
        assertEquals("原支付密码错误", host.lastToast());
        host.type("et_old_password", "123456");
        host.tap("tv_modify");
        assertEquals("支付密码修改成功", host.lastToast());
        assertTrue(host.top() instanceof WalletActivity);
        assertEquals("654321", payPassword(PHONE));
    }

    @Test
    public void resetPayPasswordBySmsThenSetANewOne() throws Exception {
        Host host = wallet(PHONE);
        host.tap("tv_nav_right");
        host.tap("tv_getcode");
        host.type("et_code", FishServer.lastSmsCode(PHONE));
        host.tap("tv_reset");
        // A correct SMS code opens the set-password screen. Leaving with back leaves the account
        // with no pay password.
        assertTrue(host.top() instanceof SetPayPasswordActivity);
        host.back(); // left unset: the wallet offers to set one at once
        assertEquals("设置密码", host.text("tv_nav_right"));
        host.tap("tv_nav_right");
        assertTrue(host.top() instanceof SetPayPasswordActivity);
        host.type("et_password", "111222");
        host.type("et_sure_password", "111222");
        host.tap("tv_sure");
        assertEquals("更改密码", host.text("tv_nav_right"));
        assertEquals("111222", payPassword(PHONE));
    }

    @Test
    public void changeBankCardShowsTheNewCard() throws Exception {
        Host host = wallet(PHONE);
        host.tap("tv_change_bankcard");
        assertEquals("更换银行卡", host.text("tv_nav_title"));
        // The change form starts with the current card number, whose last four digits show in the
        // wallet.
        assertEquals("6217000011112222", host.text("et_cardno"));
        host.tap("tv_sure");
        // Saving before the phone and code are given is refused.
        assertEquals("请输入手机号和验证码", host.lastToast());
        host.type("et_cardno", "6222000033334444");
        host.type("et_mobile", PHONE);
        // The bank name is filled in from the typed card number.
        assertEquals("工商银行", host.text("tv_bankname"));
        host.tap("tv_getcode");
        host.type("et_code", FishServer.lastSmsCode(PHONE));
        host.tap("tv_sure");
        assertEquals("绑定成功", host.lastToast());
        assertEquals("4444", host.text("tv_card"));
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInRecords() throws Exception {
        Host host = wallet(PHONE);
        host.tap("tv_withdraw");
        // The withdrawal form shows the bound card masked down to its last four digits.
        assertEquals("**** **** **** 2222", host.text("tv_bankcard"));
        host.tap("tv_withdraw");
        assertEquals("请输入金额", host.lastToast());
        host.type("et_money", "60");
        // 60 exceeds the 50.00 withdrawable, so the button is disabled instead of a toast being
        // shown.
        assertFalse("over what can be withdrawn, the button is off", host.find("tv_withdraw").isEnabled());
        host.type("et_money", "20");
        host.tap("tv_withdraw");
        host.tap("tv_sure");
        // Confirming 20 lowers the balance from 200.00 to 180.00 and the withdrawable from 50.00
        // to 30.00.
        assertEquals("180.00", host.text("tv_balance_money"));
        assertEquals("可提现金额：30.00元", host.text("tv_withdrawal_balance_money"));
        host.tap("rl_outcome");
        assertEquals("-20.00元", host.text("tv_money"));
        // The new withdrawal record is under review.
        assertEquals("审核中", host.text("tv_type"));
    }

    @Test
    public void recordsShowRewardsAndARejectionReason() throws Exception {
        Host host = wallet(PHONE);
        host.tap("rl_income");
        // The income record shows a +50.00 reward.
        assertEquals("+50.00元", host.text("tv_money"));
        host.tap("tv_coupon_expired");
        assertEquals("审核拒绝", host.text("tv_type"));
        // Tapping a rejected record shows its rejection reason.
        host.tap("审核拒绝");
        assertEquals("持卡人姓名与开户名不符", host.text("tv_msg"));
    }
}
