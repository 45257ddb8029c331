/*
 * Drives the app from a fresh Host.start. On the first start the protocol dialog shows; agreeing
 * leads, after a delay, to the swipeable guide, whose last page goes to login when no user is
 * saved. A second Host.start in the same test must skip both the dialog and the guide, so the
 * agreement persists across starts. The privacy link opens WebActivity with the policy text, and
 * backing out returns to the still-open dialog.
 */
package com.bridavan.fishregiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridavan.fishregiment.activity.extra.WebActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's start from its launcher activity: protocol dialog, agreement, guide, routing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StartJobsTest {

    @Test
    public void firstStartShowsProtocolAndGuideSecondStartSkipsThem() throws Exception {
        Host host = Host.start(null);
        host.tap("tv_agree");
        // Lets 2500 ms pass so the delayed move from the start screen to the guide takes place.
        host.waitFor(2500);
        assertTrue(host.top() instanceof WelcomeGuideActivity);
        // Two leftward 300 dp drags must reach the guide's last page, where tv_start shows.
        host.drag("vp_guide", -300, 0);
        host.drag("vp_guide", -300, 0);
        assertEquals("the last page, reached by swiping", "立即体验", host.text("tv_start"));
        host.tap("tv_start");
        assertTrue("no saved user: the login screen", host.top() instanceof LoginActivity);

        Host again = Host.start(null);
        assertNull("the protocol is asked once", again.find("tv_agree"));
        // Without the dialog, the same wait leads straight to login, since no user is saved.
        again.waitFor(2500);
        assertTrue(again.top() instanceof LoginActivity);
    }

    @Test
    public void agreementOpensFromTheProtocolDialog() throws Exception {
        Host host = Host.start(null);
        host.tap("tv_privacy");
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("隐私政策", ((TextView) host.find("tv_nav_title")).getText().toString());
        assertTrue(((TextView) host.find("tv_content")).getText().toString().contains("我们只收集提供服务所需的信息"));
        host.back();
        assertNotNull("the dialog waits for an answer", host.find("tv_agree"));
    }
}
