/*
 * Opens LoginActivity as a tourist through the test Host helper, then broadcasts a
 * NOTIFICATION_OPENED intent that carries a JSON extra and notification id 7. After host.settle
 * runs the pending work, TestActivity must be on top, and its tv_content must contain both the
 * JSON and the id line.
 */
package com.bridavan.fishregiment.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.TestActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

/** A push as JPush delivers it to MyReceiver; opening it shows what it carried. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PushJobsTest {

    @Test
    public void openedPushShowsItsExtras() throws Exception {
        Host host = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isTourist", 0));
        // setPackage limits delivery to receivers inside the app's own package.
        host.app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(host.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"store_id\":\"3\"}").putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        host.settle();
        assertTrue(host.top() instanceof TestActivity);
        String shown = ((TextView) host.find("tv_content")).getText().toString();
        // Passing shown as the message prints the actual text if the check fails.
        assertTrue(shown, shown.contains("{\"store_id\":\"3\"}") && shown.contains(JPushInterface.EXTRA_NOTIFICATION_ID + ": 7"));
    }
}
