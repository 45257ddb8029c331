package com.bridavan.fishregiment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrarix.lib_base.utils.ToastUtil;

/**
 * Shares a web page to a WeChat chat or to Moments.
 */
public class WxShareUtils {

    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;
    /** The WeChat app id the app registers in MyApplication. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    /**
     * @param thumbUrl picture shown with the link; "" uses the app icon. It is fetched off the
     *                 main thread, then the share goes out.
     * @param scene    WECHAT_FRIEND or WECHAT_MOMENT
     */
    public static void WxUrlShare(Context context, String url, String title, String description, String thumbUrl, int scene) {
        // The worker thread below holds only the application context, not the caller's activity.
        final Context app = context.getApplicationContext();
        final IWXAPI api = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
        // Registered on every call, before the install check.
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您未安装微信");
            return;
        }
        // Glide's get() blocks until the picture has loaded, so the load and the send run on a new
        // thread.
        new Thread(() -> {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = description;
            Bitmap thumb = null;
            try {
                thumb = TextUtils.isEmpty(thumbUrl) ? null
                        : Glide.with(app).asBitmap().load(thumbUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                // shared with the app icon instead
            }
            // Also reached when the load fails or is interrupted. decodeResource returns null for
            // an icon that is not a bitmap, and the share then goes out with no picture.
            if (thumb == null) {
                Bitmap icon = BitmapFactory.decodeResource(app.getResources(), app.getApplicationInfo().icon);
                // Scaled to the same 150x150 as a fetched thumbnail.
                thumb = icon == null ? null : Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
            }
            if (thumb != null) {
                message.setThumbImage(thumb);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp makes each request's transaction distinct.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            api.sendReq(req);
        }).start();
    }
}
