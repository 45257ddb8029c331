/*
 * Drives MainActivity through Host under Robolectric on a 360×780 dp screen. Each test starts
 * either as a guest, from the login screen opened with isTourist 0 and closed, or through
 * Host.login with a phone whose account on FishServer gives a particular answer: expired login,
 * logout or exit. The assertions read views by id name or shown text, the last toast and the top
 * activity, where a null top means the app has finished. The update test points FishServer at a
 * rewritten seed file through a system property, and clears it in finally so later tests read the
 * default seed.
 */
package com.bridavan.fishregiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.utils.SaveObjectUtils;
import com.bridavan.fishregiment.utils.StartupUtils;
import com.welrarix.lib_base.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.FishServer;

/** MainActivity: its tabs and leaving, the update check, and the server's re-login, logout and exit answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MainJobsTest {

    /**
     * The isTourist extra of 0 opens login as a guest can see it, and iv_close leaves it; callers
     * then rely on MainActivity being on top.
     */
    private static Host asGuest() throws Exception {
        Host host = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isTourist", 0));
        host.tap("iv_close");
        assertTrue(host.top() instanceof MainActivity);
        return host;
    }

    /**
     * Each tab is recognised by a piece of seeded data it shows. The first back only raises the
     * leave toast, and the second one finishes the app, so top becomes null.
     */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_balckpit");
        assertNotNull(host.find("钱塘黑坑塘"));
        host.tap("iv_close"); // the black pits' event dialog
        host.tap("rb_fishcircle");
        assertNotNull(host.find("精彩"));
        host.tap("rb_me");
        assertEquals("老钓手", ((TextView) host.find("tv_nickname")).getText().toString());
        host.tap("rb_home");
        assertNotNull(host.find("西溪垂钓园"));
        host.back();
        assertEquals("再按一次退出", host.lastToast());
        host.back();
        assertNull(host.top());
    }

    /**
     * A guest who taps the circle or mine tab is sent to LoginActivity. Backing out of it returns
     * to the main screen with the home tab checked, so the tapped tab is not left selected.
     */
    @Test
    public void circleAndMineTabsAskAGuestToLogIn() throws Exception {
        Host host = asGuest();
        host.tap("rb_fishcircle");
        assertTrue(host.top() instanceof LoginActivity);
        host.tap("iv_close");
        host.tap("rb_me");
        assertTrue(host.top() instanceof LoginActivity);
        host.back();
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(((RadioButton) host.find("rb_home")).isChecked());

        host.tap("rb_me"); // logged in from the tab, the one main screen is back: two backs leave
        host.type("et_phone", "13800000000");
        host.tap("tv_getCode");
        // The code is read from FishServer's record for this phone, so tv_getCode must be tapped
        // first or there is no code to type.
        host.type("et_code", FishServer.lastSmsCode("13800000000"));
        host.tap("tv_login");
        host.back();
        assertEquals("再按一次退出", host.lastToast());
        host.back();
        assertNull(host.top());
    }

    @Test
    public void newerVersionOnTheServerIsOfferedAndDownloaded() throws Exception {
        // Rewrites the version entry from code 1 / 1.0.0 to code 2 / 1.1.0. The search text must
        // match the seed's spacing exactly; otherwise the seed is written unchanged and the
        // tv_version assertion fails.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replace("\"code\": 1, \"version_name\": \"1.0.0\"", "\"code\": 2, \"version_name\": \"1.1.0\"");
        File newer = File.createTempFile("seed", ".json");
        Files.write(newer.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // Set before asGuest so the server starts from the rewritten seed.
        System.setProperty(FishServer.SEED_PROPERTY, newer.getPath());
        try {
            Host host = asGuest();
            assertEquals("1.1.0", ((TextView) host.find("tv_version")).getText().toString());
            ByteArrayOutputStream news = new ByteArrayOutputStream();
            // Host's log now goes to a buffer, so the loop below can watch for the installer
            // intent carrying the package-archive MIME type.
            host.log = new PrintStream(news, true);
            host.tap("tv_update");
            assertEquals("后台更新中,请稍后...", host.lastToast());
            // At most 200 rounds of 20 ms sleep plus 50 ms of waitFor, about 14 seconds, before
            // the assertion after the loop fails.
            for (int i = 0; i < 200 && !news.toString().contains("application/vnd.android.package-archive"); i++) {
                Thread.sleep(20);
                host.waitFor(50);
            }
            assertTrue("the installer gets the download", news.toString().contains("application/vnd.android.package-archive"));
            // The download is expected under the app's external Download files directory, at
            // bridavan/<version_name>.apk, here 1.1.0.apk.
            File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "bridavan/1.1.0.apk");
            assertTrue(apk.length() > 0);
        } finally {
            // Runs even when an assertion fails, so other tests in the same JVM never see the
            // newer seed.
            System.clearProperty(FishServer.SEED_PROPERTY);
            newer.delete();
        }
    }

    @Test
    public void expiredLoginRestartsTheAppWithoutIt() throws Exception {
        StartupUtils.setFirstStartUp(RuntimeEnvironment.getApplication()); // a user who logged in has been through it
        // For this phone, the mine tab's request gets the expired-login answer, which shows as the
        // toast checked below.
        Host host = Host.login("13600000004");
        host.tap("rb_me");
        assertEquals("登录已过期，请重新登录", host.lastToast());
        // Lets 2500 ms pass for the move to LoginActivity. By then the in-memory user id and the
        // stored apptoken are both empty.
        host.waitFor(2500);
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("", User.getInstance().getUser_user_id());
        assertEquals("", SPUtil.getString(host.app(), "apptoken", "apptoken_key", ""));
        // the saved user holds no login (a late location fix may save the guest's place again)
        User saved = new SaveObjectUtils(host.app(), "user_info_key").getObject("user_info", User.class);
        // Both a missing saved user and one with an empty id count as logged out.
        assertTrue(saved == null || saved.getUser_user_id().isEmpty());
    }

    @Test
    public void loggedOutByTheServerAsksForLoginAndClosingLogsOut() throws Exception {
        // For this phone the mine tab goes straight to LoginActivity. Closing it lands on the main
        // screen with the user id and apptoken cleared, not back in the old login.
        Host host = Host.login("13600000005");
        host.tap("rb_me");
        assertTrue(host.top() instanceof LoginActivity);
        host.tap("iv_close");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("", User.getInstance().getUser_user_id());
        assertEquals("", SPUtil.getString(host.app(), "apptoken", "apptoken_key", ""));
    }

    @Test
    public void exitAnswerShowsItsMessageAndLeaves() throws Exception {
        // This phone's answer is a dialog whose tv_message carries the server's text; confirming
        // it finishes the app, so top is null.
        Host host = Host.login("13600000006");
        host.tap("rb_me");
        assertEquals("系统维护中，请稍后再来", ((TextView) host.find("tv_message")).getText().toString());
        host.tap("tv_confirm");
        assertNull(host.top());
    }
}
