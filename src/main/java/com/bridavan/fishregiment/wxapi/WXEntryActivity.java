package com.bridavan.fishregiment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridavan.fishregiment.bean.WxMemberInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen: WeChat starts it with its answer to the sign-in LoginActivity asked
 * for (SendAuth). An accepted sign-in goes on to LoginActivity as the local broadcast
 * ACTION_WX_LOGIN, with the WxMemberInfo (the answer's code) in BIND_INFOS; a refused or
 * cancelled one is dropped. It shows nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false means the WeChat app's signature is not checked.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // handleIntent calls onResp before returning, so the broadcast is sent before finish().
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an accepted sign-in is passed on. LoginActivity hears nothing for a refusal or
        // cancel, so it cannot wait for one.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxMemberInfo info = new WxMemberInfo();
            info.setCode(((SendAuth.Resp) resp).code);
            Intent intent = new Intent("ACTION_WX_LOGIN");
            intent.putExtra("BIND_INFOS", info);
            // A local broadcast only reaches a receiver registered right now. If LoginActivity is
            // not listening, the code is lost.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
