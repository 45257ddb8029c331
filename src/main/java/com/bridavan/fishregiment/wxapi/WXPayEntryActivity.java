package com.bridavan.fishregiment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay hands its answer to this screen. The answer's code (0 paid, -1 failed, -2 cancelled)
 * goes on in "BIND_INFOS" as the local broadcast "ACTION_WX_PAY" that the buy and order-detail
 * screens register; when none of them is open, as "ACTION_ORDER_WX_PAY" for the order list. It
 * shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent the SDK does not handle closes the screen at once. Otherwise onReq or onResp
        // closes it.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
            // sendBroadcast returns false when no receiver matches ACTION_WX_PAY. Only then does
            // the order list get the code, so one answer is never handled by both.
            if (!manager.sendBroadcast(new Intent("ACTION_WX_PAY").putExtra("BIND_INFOS", resp.errCode))) {
                manager.sendBroadcast(new Intent("ACTION_ORDER_WX_PAY").putExtra("BIND_INFOS", resp.errCode));
            }
        }
        // Answers of other types are dropped but still close the screen.
        finish();
    }
}
