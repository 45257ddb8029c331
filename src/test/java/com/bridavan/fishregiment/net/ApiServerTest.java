/*
 * Drives Api's send_sms, login and home calls in turn against FishServer, which is started once
 * for the whole class. Each call gets a fresh callback that writes into the shared two-slot result
 * array, and await pumps the Robolectric main looper until that array is filled, so the steps must
 * run one at a time. Login uses the code the server recorded for the phone, and the login and home
 * payloads are parsed with Gson to check a user id, banners and hot places.
 */
package com.bridavan.fishregiment.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bridavan.fishregiment.bean.HomeBean;
import com.bridavan.fishregiment.bean.User;
import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.FishServer;

/**
 * Api against the backend stand-in, reached through the Urls.HOST setting: an SMS code, the login
 * with it, and the home data.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {

    private static final String PHONE = "13800000000";

    @BeforeClass
    public static void startServer() throws Exception {
        FishServer.start();
    }

    /**
     * result[0] holds "ok" or the int error code, and result[1] holds the data or the error
     * message; because callback() clears both, the array only reflects the latest request.
     */
    private final Object[] result = new Object[2];

    private IBaseRequestImp<String> callback() {
        result[0] = result[1] = null;
        return new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                result[0] = "ok";
                result[1] = data;
            }

            @Override
            public void onRequestError(int code, String message) {
                result[0] = code;
                result[1] = message;
            }
        };
    }

    /**
     * Makes up to 500 passes with a 10 ms sleep each, roughly five seconds, and idles the main
     * looper on every pass so callbacks posted there run; on timeout it returns quietly and the
     * next assertEquals fails on null.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void smsLoginThenHomeData() throws Exception {
        Api api = new Api(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

        api.send_sms("1", PHONE, callback());
        await();
        assertEquals("ok", result[0]);
        // The login step needs the code FishServer issued for this phone, which is read back from
        // the server rather than from the SMS response.
        String code = FishServer.lastSmsCode(PHONE);
        assertNotNull(code);

        api.login(PHONE, code, "dev", "127.0.0.1", callback());
        await();
        assertEquals("ok", result[0]);
        User user = new Gson().fromJson((String) result[1], User.class);
        assertTrue(user.getUser_user_id().length() > 0);

        api.home(callback());
        await();
        assertEquals("ok", result[0]);
        HomeBean home = new Gson().fromJson((String) result[1], HomeBean.class);
        assertTrue(home.getBanner().size() > 0);
        assertTrue(home.getHot_place().size() > 0);
    }
}
