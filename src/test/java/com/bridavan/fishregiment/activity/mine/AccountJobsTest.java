/*
 * Drives the account screens reached from the Mine tab through Host, logging in the seeded user
 * 13800000000 and asserting on toasts, the top activity, view text and stored data. Two helpers
 * open the profile editor or the settings screen and check that the navigation landed there, so
 * each test starts from a known screen. Changes are checked on both sides: on screen, and in
 * StoreRows, the User singleton or the saved preferences.
 */
package com.bridavan.fishregiment.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.graphics.Bitmap;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.activity.mine.homepage.MineFriendCricleActivity;
import com.bridavan.fishregiment.activity.mine.homepage.MineInfoActivity;
import com.bridavan.fishregiment.activity.mine.homepage.changephone.ChangePhoneActivity;
import com.bridavan.fishregiment.bean.User;
import com.welrarix.lib_base.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import server.FishServer;
import server.StoreRows;

/** My account from the Mine tab: profile, bound phone, settings, logging out, the app's QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AccountJobsTest {

    /**
     * Reaches the profile editor in four steps: the Mine tab, the avatar to the homepage, then the
     * edit link. The assert fails early if any step opened another screen.
     */
    private static Host profile() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("iv_logo");
        host.tap("tv_edit");
        assertTrue(host.top() instanceof MineInfoActivity);
        return host;
    }

    private static Host settings() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("iv_setting");
        assertTrue(host.top() instanceof SettingActivity);
        return host;
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        Host host = profile();
        host.type("et_nickname", "");
        host.tap("tv_nav_right");
        // The empty nickname is refused before any save, so the second save is the one that
        // succeeds.
        assertEquals("请输入昵称", host.lastToast());
        host.type("et_nickname", "钓鱼达人");
        host.tap("tv_nav_right");
        assertEquals("保存成功", host.lastToast());
        // A successful save returns to the homepage, whose nickname view must show the new name.
        assertTrue(host.top() instanceof MineFriendCricleActivity);
        assertEquals("钓鱼达人", host.text("tv_nickname"));
    }

    /** The avatar the user picks in the phone's picker is uploaded, then saved with the profile. */
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        Host host = profile();
        // Writes a real 8×8 PNG into the app cache so the picker has a readable file to return.
        // pick must return true for the test to go on.
        File photo = new File(host.app().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap("iv_head");
        assertTrue(host.pick(photo));
        host.tap("tv_nav_right");
        assertEquals("保存成功", host.lastToast());
        // Reads the avatar URL saved for this phone straight from the store, so the check covers
        // what was saved and not just the screen.
        String saved = StoreRows.field("users", "headimgurl", "mobile", "13800000000");
        // The seeded avatar ends in u1.png. A URL that starts with http and ends otherwise shows a
        // new upload replaced it.
        assertTrue("the uploaded picture, not the seed's: " + saved, saved.startsWith("http") && !saved.endsWith("u1.png"));
        // The in-memory User must hold the same URL as the store.
        assertEquals(saved, User.getInstance().getHeadimgurl());
    }

    @Test
    public void boundPhoneChangesWithTheCodeSentToTheOldOne() throws Exception {
        Host host = profile();
        host.tap("tv_phone");
        // A 7-digit number is too short, so tapping next must leave the change-phone screen on
        // top.
        host.type("et_phone", "1360000");
        host.tap("tv_next");
        assertTrue("a wrong number cannot go on", host.top() instanceof ChangePhoneActivity);
        host.type("et_phone", "13600000009");
        host.tap("tv_next");
        // The code is the last one sent to the old number 13800000000, not to the new one.
        host.type("et_code", FishServer.lastSmsCode("13800000000"));
        host.tap("tv_bind");
        assertEquals("手机号更换成功", host.lastToast());
        // Waits 1.5 s so the screen can close after the success toast and return to the profile
        // editor.
        host.waitFor(1500);
        assertTrue(host.top() instanceof MineInfoActivity);
        assertEquals("13600000009", host.text("tv_phone"));
    }

    @Test
    public void logoutLeavesAGuestOnTheMainScreen() throws Exception {
        Host host = settings();
        host.tap("tv_version");
        assertEquals("已经是最新版本", host.lastToast());
        host.tap("tv_logout");
        assertTrue(host.top() instanceof MainActivity);
        // After logout, both the user id in User and the saved apptoken are empty strings, and the
        // Mine tab then opens login instead of the account summary.
        assertEquals("", User.getInstance().getUser_user_id());
        assertEquals("", SPUtil.getString(host.app(), "apptoken", "apptoken_key", ""));
        host.tap("rb_me");
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void appQrCodeIsShown() throws Exception {
        Host host = settings();
        host.tap("tv_share_app");
        // The share entry opens a screen titled with the scan-to-download prompt.
        assertEquals("扫码下载APP", host.text("tv_title"));
    }
}
