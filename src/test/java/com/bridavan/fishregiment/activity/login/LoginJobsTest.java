/*
 * Opens LoginActivity with isTourist 0 and checks three things: SMS login, WeChat sign-in followed
 * by binding a phone, and the screen's encode and decode buttons. FishServer.lastSmsCode reads the
 * code sent to a number. SPUtil reads the saved apptoken to tell which account ended up logged in.
 */
package com.bridavan.fishregiment.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welrarix.lib_base.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.FishServer;

/** Logging in: by phone and SMS code, through WeChat's answer, and the login screen's encode tool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LoginJobsTest {

    private static Host login() throws Exception {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isTourist", 0));
    }

    @Test
    public void smsLoginRefusesAnEmptyPhoneAndAWrongCode() throws Exception {
        Host host = login();
        // Asking for a code before a phone is typed is refused.
        host.tap("tv_getCode");
        assertEquals("请输入正确手机号", host.lastToast());
        host.type("et_phone", "13800000000");
        host.tap("tv_getCode");
        String code = FishServer.lastSmsCode("13800000000");
        // The wrong code is chosen to differ from the real one: 000000 unless that is the real
        // code, then 111111.
        host.type("et_code", "000000".equals(code) ? "111111" : "000000");
        host.tap("tv_login");
        assertEquals("验证码错误", host.lastToast());
        assertTrue(host.top() instanceof LoginActivity);
        host.type("et_code", code);
        host.tap("tv_login");
        assertEquals("登录成功", host.lastToast());
        assertTrue(host.top() instanceof MainActivity);
        // The apptoken saved under apptoken_key must read "1" after this phone logs in.
        assertEquals("1", SPUtil.getString(host.app(), "apptoken", "apptoken_key", ""));
    }

    @Test
    public void weChatAnswerGoesOnToBindThePhone() throws Exception {
        Host host = login();
        // The button only toasts because WeChat is absent, so the answer is delivered by hand
        // below.
        host.tap("iv_wechat");
        assertEquals("您未安装微信", host.lastToast());
        // WeChat's answer to the sign-in, sent back the way WeChat sends it
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        Bundle bundle = new Bundle();
        // The response is written into a Bundle with the SDK's token key and a sendresp content
        // URI, then sent through MMessageActV2 to this app's package, the way the SDK delivers an
        // answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(host.app(), args);
        // settle lets the app handle the code; the answer leads to phone binding instead of the
        // main screen.
        host.settle();
        assertTrue(host.top() instanceof BindPhoneActivity);
        host.type("et_phone", "13900000002");
        host.tap("tv_getCode");
        host.type("et_code", FishServer.lastSmsCode("13900000002"));
        host.tap("tv_login");
        assertTrue(host.top() instanceof MainActivity);
        // After binding 13900000002 the saved apptoken reads "2", so the bound account is the one
        // logged in.
        assertEquals("2", SPUtil.getString(host.app(), "apptoken", "apptoken_key", ""));
    }

    @Test
    public void encodeThenDecodeGivesTheTextBack() throws Exception {
        Host host = login();
        host.type("et_json", "{\"mobile\":\"13800000000\"}");
        // Encoding must change the text, and decoding must restore it exactly.
        host.tap("bt_encode");
        assertNotEquals("{\"mobile\":\"13800000000\"}", host.text("et_json"));
        host.tap("bt_decode");
        assertEquals("{\"mobile\":\"13800000000\"}", host.text("et_json"));
    }
}
