/*
 * Sends the app's requests to its HTTP endpoints and hands each server reply back to the caller.
 * Most public methods put their arguments into the parameter map inherited from LibApi. They add
 * the device number, and often the current user id, from the User singleton, turn the map into
 * JSON with Gson, and pass that string to post. post clears the same map, puts the JSON in a
 * single "data" field, may show a loading dialog limited by isFastRefresh, and sends it through
 * the inherited request object. The upload methods skip post and call the request's upload methods
 * directly. Because one map is reused for every call, each method must serialize before post
 * clears it.
 */
package com.bridavan.fishregiment.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.net.ARequstCall;
import com.welrarix.lib_base.net.BaseBack;
import com.welrarix.lib_base.net.LibApi;
import com.welrarix.lib_base.net.Request;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.SPUtil;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.encoding.Base62;
import com.bridavan.fishregiment.encoding.Base64;
import com.bridavan.fishregiment.fragment.ExitAppDialogFragment;
import com.bridavan.fishregiment.managers.AppStatusManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.TreeMap;

/**
 * Extends LibApi to reuse its request object and parameter map. Each instance is bound to the
 * Context given to the constructor, which supplies the toasts, the network check, the loading
 * dialog and the FragmentManager used on the code-10002 path.
 */
public class Api extends LibApi {

    /**
     * Used for toasts, the network check and the exit dialog. The code-10002 branch in post casts
     * it to FragmentActivity, so callers that can receive that code need to pass an activity of
     * that type.
     */
    private Context context;
    /**
     * One dialog per Api instance, built from the same context. post opens it only when it is not
     * already showing, and both response callbacks dismiss it.
     */
    private LoadingProgress progress;

    /**
     * After the base setup this builds the loading dialog and attaches a re-login handler to the
     * inherited request. The handler closes over the constructor's context parameter, which is the
     * same object stored in the field.
     */
    public Api(Context context) {
        super(context);
        this.context = context;
        progress = new LoadingProgress(context);

        request.setiReLogin(new Request.IReLogin() {
            @Override
            public void onRelogin(int code, String message) {
                // The handler does nothing while the login screen is the current activity, so a
                // re-login report during login does not wipe data or restart the app again. The
                // code and message arguments are not read.
                if(!LoginActivity.class.getName().equals(AppStatusManager.getInstance().getCurrentActivityName())){
                    // The saved login (token and user) is removed before reInitApp, so the restarted
                    // app finds no saved login.
                    SPUtil.remove(context,"apptoken","apptoken_key");
                    SPUtil.remove(context,"user_info_key","user_info");
                    // The in-memory singleton is cleared as well, because the endpoint methods
                    // below read user_id from it and not from preferences.
                    User.getInstance().setUser_user_id("");
                    AppStatusManager.getInstance().reInitApp(0);
                }
            }
        });
    }

    /**
     * Static, so every Api instance shares it. It holds the millisecond time of the last
     * isFastRefresh call that returned false, and starts at 0.
     */
    private static long lastClickTime;
    /**
     * Reports whether this call comes within 300 ms of the last accepted one. Only a false result
     * moves lastClickTime, so a run of quick calls is measured against the first accepted call,
     * not the previous one. For example, calls at 1000, 1200 and 1350 ms give false (records
     * 1000), true (gap 200), then false (gap 350, records 1350).
     */
    public static boolean isFastRefresh() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, as from two calls in the same millisecond or a clock set back,
        // falls outside this range and is accepted as a new call.
        if (0 < timeD && timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Shared path for the JSON endpoints. params is the already serialized body, sent under the
     * single key "data". isShowPrressbar only decides whether the loading dialog may appear. The
     * callback gets the server message and data string on success, or the code and message on
     * failure.
     */
    private void post(String url, String params, boolean isShowPrressbar, IBaseRequestImp<String> backIml) {
        // Clearing here drops the fields the caller just serialized, so the map carries only the
        // wrapped body. Callers must therefore call Gson before calling post.
        map.clear();
        // With no network the request is never sent. The user sees a toast and the caller gets
        // code 500 with an empty message. No dialog has been opened yet, so nothing needs
        // dismissing.
        if (!CommonUtils.isNetworkConnected(context)) {
            ToastUtil.showShort(context, "请检查网络连接");
            backIml.onRequestError(500, "");
            return;
        }
        map.put("data", params);
        // parameters can hold passwords and verification codes, so only the url is logged
        Log.e("postparams", url);
        if (isShowPrressbar) {
            // The dialog opens only if it exists, is not already up, and no dialog was opened in
            // the last 300 ms. Because && stops early, isFastRefresh runs, and updates its
            // timestamp, only when the first two checks pass.
            if (progress != null && !progress.isShown() && !Api.isFastRefresh()) {
                // Not cancelable, so the dialog stays up until one of the callbacks below
                // dismisses it.
                progress.setCancelable(false);
                progress.show();
            }
        }
        request.sendPost(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(String message, BaseBack bean) {
                // Dismissed on every reply whether or not this call showed it. Since the dialog is
                // shared, the first reply among overlapping posts closes it.
                if (progress != null) progress.dismiss();
                Log.e("postparamsResponse", "message = " + message + bean.getData());
                // The caller gets the server's msg and the raw data string. Unlike get and
                // postJson, post does no decoding and no empty-data check here.
                backIml.onRequestSuccess(bean.getMsg(), bean.getData());
            }

            @Override
            public void onFailedCall(int code, String message) {
                if (progress != null) progress.dismiss();
                Log.e("postparamsResponse", code + " " + message + " ");
                // For code 10002 the exit dialog opens with the server message in place of the
                // toast, and the caller's onRequestError is not called. Every other code shows the
                // message as a toast and is passed on to the caller.
                if (code == 10002) {
                    ExitAppDialogFragment mExitAppDialogFragment = new ExitAppDialogFragment(context, message);
                    // The cast needs the context to be a FragmentActivity to reach its support
                    // FragmentManager. The dialog is shown with an empty tag.
                    mExitAppDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                } else {
                    ToastUtil.showShort(context, message);
                    backIml.onRequestError(code, message);
                }

            }
        });
    }

    /**
     * Sends params as a GET through the inherited request. Unlike post, it neither checks the
     * network nor shows the dialog. The response data is decoded before the caller sees it.
     */
    private void get(String url, TreeMap<String, Object> params, IBaseRequestImp<String> backIml) {
        request.sendGet(url, params, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(String message, BaseBack bean) {
                // A null or empty data field is reported as error code -3 with an empty message,
                // not as a success.
                if (TextUtils.isEmpty(bean.getData())) {
                    backIml.onRequestError(-3, "");
                    return;
                }
                try {
                    // Decoding runs in two stages: Base64.decode on the raw bytes of data, then
                    // Base62.decode on that result. The order matters. params is already a String,
                    // so toString returns it unchanged.
                    String params = Base62.decode(Base64.decode(bean.getData().getBytes()));
                    backIml.onRequestSuccess(bean.getMsg(), params.toString());
                } catch (UnsupportedEncodingException e) {

                }

            }

            @Override
            public void onFailedCall(int code, String error) {
                // Every failure shows a toast and is forwarded with the same code and text. Unlike
                // post, there is no special case for 10002.
                ToastUtil.showShort(context, error);
                backIml.onRequestError(code, error);
            }
        });
    }

    /**
     * Sends params as a JSON body through sendPostJson instead of the "data" field used by post,
     * and does not touch the shared map. Its reply handling matches get: -3 for empty data, then
     * the same two-stage decode.
     */
    private void postJson(String url, String params, IBaseRequestImp<String> backIml) {
        request.sendPostJson(url, params, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(String message, BaseBack bean) {
                if (TextUtils.isEmpty(bean.getData())) {
                    backIml.onRequestError(-3, "");
                    return;
                }
                try {
                    // Same decode order as in get: Base64 first, then Base62.
                    String params = Base62.decode(Base64.decode(bean.getData().getBytes()));
                    backIml.onRequestSuccess(bean.getMsg(), params.toString());
                } catch (UnsupportedEncodingException e) {

                }

            }

            @Override
            public void onFailedCall(int code, String error) {
                // As in get, failures always reach both the toast and the caller's onRequestError.
                ToastUtil.showShort(context, error);
                backIml.onRequestError(code, error);
            }
        });
    }

    /*获取短信验证码*/
    public void send_sms(String type, String mobile, IBaseRequestImp<String> backIml) {
        // Each endpoint below follows the same steps: clear the shared map, add its own fields,
        // add the device number from the User singleton, serialize to JSON, then call post, which
        // wraps that JSON as "data". Here mobile and type are sent as given, with the dialog
        // enabled.
        map.clear();
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("equipmentno", User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.SEND_SMS, params, true, backIml);
    }

    /*用户登录*/
    public void login(String mobile, String verification_code, String equipmentno, String login_ip, IBaseRequestImp<String> backIml) {
        // Here the device number comes from the caller, not from the User singleton as in the
        // other endpoints. login_ip is sent as given.
        map.clear();
        map.put("mobile", mobile);
        map.put("verification_code", verification_code);
        map.put("equipmentno", equipmentno);
        map.put("login_ip", login_ip);
        String params = new Gson().toJson(map);
        post(Urls.LOGIN, params, true, backIml);
    }

    /*获取微信用户信息*/
    public void wx_login(String body, IBaseRequestImp<String> backIml) {
        // body is a complete payload built by the caller and is sent unchanged as the "data"
        // field. post clears the map again on entry.
        map.clear();
        post(Urls.WXLOGIN, body, true, backIml);
    }

    /*首页数据*/
    public void home(IBaseRequestImp<String> backIml) {
        map.clear();
        // No user id is added; the request carries only the device number.
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.HOME, params, true, backIml);
    }

    /*垂钓列表*/
    public void fishplace(String search_data, String lng,String lat,String page,String pagesize, IBaseRequestImp<String> backIml) {
        map.clear();
        map.put("search_data", search_data);
        // lng and lat get a trailing space before they are sent, so "120.15" goes out as "120.15 "
        // and a null becomes the text "null ". screen_data and place_details send the same fields
        // without the space.
        map.put("lng", lng+" ");
        map.put("lat", lat+" ");
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.FISHPLACELIST, params, true, backIml);
    }

    /*垂钓收藏*/
    public void fishplaceCollect( String store_id,String type, IBaseRequestImp<String> backIml) {
        // Sent without the loading dialog, because the flag passed to post is false. store_id and
        // type are passed through as given, along with the current user id.
        map.clear();
        map.put("store_id", store_id);
        map.put("type", type);
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.FISHPLACECOLLECT, params, false, backIml);
    }

    /*垂钓筛选*/
    public void fishplaceScreening(IBaseRequestImp<String> backIml) {
        // Takes no arguments; only the device number is sent.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.FISHPSCREEN, params, true, backIml);
    }

    /*最新资讯*/
    public void hot_details( String hot_id, IBaseRequestImp<String> backIml){
        // No user id is sent, only hot_id and the device number, with the dialog shown.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("hot_id", hot_id);
        String params = new Gson().toJson(map);
        post(Urls.HOT_DETAILS, params, true, backIml);
    }

    /*黑坑店铺每日可购买的商品*/
    public void black_product_everyday( String store_id, IBaseRequestImp<String> backIml){
        // Sends the store id together with the current user id, so the same store can give
        // different results per user.
        map.clear();
        map.put("store_id", store_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("user_id",  User.getInstance().getUser_user_id());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_PRODUCT_EVERYDAY, params, true, backIml);
    }

    /*垂钓地详情*/
    public void place_details( String store_id,String lng,String lat, IBaseRequestImp<String> backIml){
        // The coordinates are sent exactly as given here, without the trailing space that
        // fishplace appends.
        map.clear();
        map.put("store_id", store_id);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("user_id",  User.getInstance().getUser_user_id());
        String params = new Gson().toJson(map);
        post(Urls.PLACE_DETAILD, params, true, backIml);
    }

    /*垂钓地评论*/
    public void product_commont(String store_id,String page, IBaseRequestImp<String> backIml){
        // Sends store_id and page with no pagesize field and no user id. black_evallist below
        // builds the same key set for a different URL.
        map.clear();
        map.put("store_id", store_id);
        map.put("page", page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.PRODUCT_COMMONT, params, true, backIml);
    }

    /*黑坑店铺评价列表*/
    public void black_evallist(String store_id,String page, IBaseRequestImp<String> backIml){
        map.clear();
        map.put("store_id", store_id);
        map.put("page", page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_EVALLIST, params, true, backIml);
    }

    /*播放次数*/
    public void place_play_number( String hot_id, IBaseRequestImp<String> backIml){
        // Counter calls like this one pass false, so no dialog blocks the screen while the count
        // is sent.
        map.clear();
        map.put("hot_id", hot_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.PLACE_PLAY_NUMBER, params, false, backIml);
    }

    /*垂钓地视频播放*/
    public void fishplace_play_video(String video_id,String store_id, IBaseRequestImp<String> backIml){
        // Sends both the video and the store id along with the user id, with no dialog.
        map.clear();
        map.put("video_id", video_id);
        map.put("store_id", store_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.FISHPLACE_PLAY_VIDEO, params, false, backIml);
    }

    /*垂钓地视频列表*/
    public void video_list(String store_id,String page,String pagesize, IBaseRequestImp<String> backIml){
        // Paged by the caller's page and pagesize strings, which are sent as given with no checks.
        map.clear();
        map.put("store_id", store_id);
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.VIDEO_LIST, params, true, backIml);
    }

    /*垂钓地规格*/
    public void specification(String store_id,String time, IBaseRequestImp<String> backIml){
        // time is sent as the caller's string, with no formatting or parsing here.
        map.clear();
        map.put("store_id", store_id);
        map.put("time", time);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.SPECIFICATION, params, true, backIml);
    }

    /*全局搜索*/
    public void screen_data(String search_data, String lng, String lat, String page,String pagesize, IBaseRequestImp<String> backIml){
        // Same key set as fishplace, but lng and lat are sent as given, without the trailing
        // space.
        map.clear();
        map.put("search_data",search_data);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.SCREEN_DATA, params, true, backIml);
    }

    /*获取实名认证状态*/
    public void  user_identityinfo( IBaseRequestImp<String> backIml){
        // Only the current user id and the device number are sent.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.USER_IDENTITYINFO, params, true, backIml);
    }

    /*垂钓地规格支付 选择规格*/
    public void select_specification(String product_id,String store_id, IBaseRequestImp<String> backIml){
        // product_id and store_id pass straight through. order_confirm further down builds the
        // identical key set for a different URL.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("product_id", product_id);
        map.put("store_id", store_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.SELECT_SPECIFICATION, params, true, backIml);
    }

    /*垂钓地亲子活动规格*/
    public void STORE_SPECIFICATION(String store_id, IBaseRequestImp<String> backIml){
        // Same fields as select_specification minus product_id, posted to STORE_SPECIFICATION.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("store_id", store_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.STORE_SPECIFICATION, params, true, backIml);
    }

    /*订单支付*/
    public void order_pay( String body, IBaseRequestImp<String> backIml){
        // Like wx_login, the caller's prebuilt body goes out unchanged as the "data" field.
        map.clear();
        post(Urls.ORDER_PAY, body, true, backIml);
    }
    /*余额支付*/
    public void balance_pay( String body, IBaseRequestImp<String> backIml){
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        post(Urls.BALANCE_PAY, body, true, backIml);
    }

    /*领券中心*/
    public void order_coupon(String type,String post_money, IBaseRequestImp<String>backIml){
        // post_money is sent as a string, exactly as the caller formatted it.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("type",type);
        map.put("post_money", post_money);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.ORDER_COUPON, params, true, backIml);
    }

    /*领取优惠券*/
    public void get_coupon(String pay_money,IBaseRequestImp<String> backIml){
        // pay_money is sent as the caller's string together with the user and device ids.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("pay_money",pay_money);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.GET_COUPON, params, true, backIml);
    }

    /*黑坑banner*/
    public void black_banner(IBaseRequestImp<String> backIml){
        // The banner request runs without the dialog and carries only the device number.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.BLACK_BANNER, params, false, backIml);
    }

    /*黑坑列表*/
    public void black_store(String search_data, String lng, String lat,String province,String city,String area, String page,String pagesize, IBaseRequestImp<String> backIml){
        // black_search below sends the identical key set to a different URL, so a change to these
        // fields usually belongs in both.
        map.clear();
        map.put("search_data", search_data);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("page", page);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("pagesize", pagesize);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_STORE, params, true, backIml);
    }

    /*黑坑搜索*/
    public void black_search(String search_data, String lng, String lat,String province,String city,String area, String page,String pagesize, IBaseRequestImp<String> backIml){
        map.clear();
        map.put("search_data", search_data);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_SEARCH, params, true, backIml);
    }

    /*黑坑列表筛选*/
    public void get_screen(IBaseRequestImp<String> backIml){
        // No filters are sent; only the device number goes in the body.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.GET_SCREEN, params, true, backIml);
    }

    /*获取天气信息*/
    public void get_weather(String city,int type, IBaseRequestImp<String> backIml){
        // Prefixing "" turns a null city into the text "null". type is an int, so Gson writes it
        // as a JSON number while most other fields here are strings.
        map.clear();
       map.put("city", "" + city);
       map.put("type", type);
       map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.GET_WEATHER, params, false, backIml);
    }

    /*黑坑详情*/
    public void black_details(String store_id, String lng, String lat, IBaseRequestImp<String> backIml){
        // Prefixing "" turns a null lng or lat into the text "null" instead of leaving the value
        // null.
        map.clear();
        map.put("store_id", store_id);
        map.put("lng", "" + lng);
        map.put("lat", "" + lat);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_DETAILS, params, true, backIml);
    }

    /*黑坑商品规格*/
    public void black_product(String store_id, String date, IBaseRequestImp<String> backIml){
        // date is passed through as the caller's string with no reformatting.
        map.clear();
        map.put("store_id", store_id);
        map.put("date", date);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_PRODUCT, params, true, backIml);
    }

    /*黑坑PK月报*/
    public void black_pk(String store_id, IBaseRequestImp<String> backIml){
        // Sends only the store and device ids, with no user id.
        map.clear();
        map.put("store_id", store_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_PK, params, true, backIml);
    }

    /*黑坑店铺视频列表*/
    public void black_video(String store_id, String page,String pagesize, IBaseRequestImp<String> backIml){
        // This overload and the next are told apart by their argument count. This one, with page
        // and pagesize, lists videos with the dialog shown.
        map.clear();
        map.put("store_id", store_id);
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_VIDEO, params, true, backIml);
    }

    /*播放黑坑视频*/
    public void black_video(String video_id,String store_id, IBaseRequestImp<String> backIml){
        // This two-argument overload reports a playback to PLAY_BLACKVIDEO, without the dialog.
        map.clear();
        map.put("video_id", video_id);
        map.put("store_id", store_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.PLAY_BLACKVIDEO, params, false, backIml);
    }

    /*视频点赞*/
    public void video_praise( String video_id, IBaseRequestImp<String> backIml){
        // black_praise below sends the identical body to BLACK_PRAISE instead of VIDEO_PRAISE.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("video_id", video_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.VIDEO_PRAISE, params, false, backIml);
    }

    /*黑坑视频点赞*/
    public void black_praise( String video_id, IBaseRequestImp<String> backIml){
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("video_id", video_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_PRAISE, params, false, backIml);
    }

    /*黑坑分享回调*/
    public void black_share( String video_id, IBaseRequestImp<String> backIml){
        // The share callback sends no user id, only the video and device ids.
        map.clear();
        map.put("video_id", video_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.BLACK_SHARE, params, false, backIml);
    }

    /*黑坑订单支付*/
    public void pay_order( String store_id,String code,int pay_type,String cipher, IBaseRequestImp<String> backIml){
        // pay_type is an int and goes out as a JSON number. cipher is put in the map only for pay
        // type 1, so for other types the key is absent from the body.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("store_id", store_id);
        map.put("code", code);
        map.put("pay_type", pay_type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        if(pay_type == 1) {
            //余额
            map.put("cipher", cipher);
        }
        String params = new Gson().toJson(map);
        post(Urls.PAY_ORDER, params, true, backIml);
    }

    /*订单确认*/
    public void order_confirm(String product_id,String store_id, IBaseRequestImp<String> backIml){
        // Same key set as select_specification, posted to order_confirm.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("product_id", product_id);
        map.put("store_id", store_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.order_confirm, params, true, backIml);
    }

    /*黑坑下单*/
    public void black_add_order( String store_id,String product_id,String coupon_id,
                                 String mobile,String code, String user_name,String idcard, IBaseRequestImp<String> backIml){
        // All caller values, including coupon_id, mobile, code, user_name and idcard, are sent
        // unchanged inside the JSON body.
        map.clear();
        map.put("store_id", store_id);
        map.put("product_id", product_id);
        map.put("coupon_id", coupon_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("user_name", user_name);
        map.put("idcard", idcard);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.add_order, params, true, backIml);
    }

    /**
     * Builds the same body as pay_order, with the same rule that cipher is added only for pay type
     * 1, but posts to blackplace_pay.
     */
    public void blackplace_pay( String store_id, String code,int pay_type,String cipher, IBaseRequestImp<String> backIml){
        map.clear();
        map.put("store_id", store_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("code", code);
        map.put("pay_type", pay_type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        if(pay_type == 1) {
            //余额
            map.put("cipher", cipher);
        }
        String params = new Gson().toJson(map);
        post(Urls.blackplace_pay, params, true, backIml);
    }

    /*圈子关注*/
    public void circle_attention_list(String page, IBaseRequestImp<String> backIml){
        // Paged by page only; the user id selects whose followed circles are listed.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("page", page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.CIRCLE_ATTENTION_LIST, params, true, backIml);
    }

    /*我的圈子*/
    public void circle_list(String page, IBaseRequestImp<String> backIml){
        // Same body as circle_attention_list, posted to CIRCLE_LIST.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("page", page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.CIRCLE_LIST, params, true, backIml);
    }

    /*热门话题*/
    public void hot_topic(IBaseRequestImp<String> backIml){
        // Carries only the device number.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.HOT_TOPIC, params, true, backIml);
    }

    /*用户关注*/
    public void user_attention(String be_user_id, IBaseRequestImp<String> backIml){
        // be_user_id is the other user and user_id is the current one, taken from the singleton.
        // Sent without the dialog.
        map.clear();
        map.put("be_user_id", be_user_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.USER_ATTENTION, params, false, backIml);
    }

    /*圈子点赞*/
    public void circle_good(String circle_id, IBaseRequestImp<String> backIml){
        // Like-style actions such as this one pass false, so no dialog is shown.
        map.clear();
        map.put("circle_id", circle_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.CIRCLE_GOOD, params, false, backIml);
    }

    /*圈子分享回调*/
    public void circle_share(String circle_id, IBaseRequestImp<String> backIml){
        // Sends the circle id with the current user id, without the dialog.
        map.clear();
        map.put("circle_id", circle_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.CIRCLE_SHARE, params, false, backIml);
    }

    /*话题详情*/
    public void  topic_detail(String circle_hot_topic_id,String page, IBaseRequestImp<String> backIml){
        // Sends status "0" with a page. topic_detail_select posts to the same TOPIC_DETAIL URL
        // with status "1" and no page, so status is what tells the two requests apart.
        map.clear();
        map.put("circle_hot_topic_id", circle_hot_topic_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("status", "0");
        map.put("page", page);
        String params = new Gson().toJson(map);
        post(Urls.TOPIC_DETAIL, params, true, backIml);
    }

    /*话题点赞*/
    public void topic_good(String circle_hot_topic_id, IBaseRequestImp<String> backIml){
        // Same pattern as circle_good, keyed by circle_hot_topic_id instead of circle_id.
        map.clear();
        map.put("circle_hot_topic_id", circle_hot_topic_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.TOPIC_GOOD, params, false, backIml);
    }

    /*黑坑PK榜*/
    public void black_pk_list( String page,String city, String province,String rank, IBaseRequestImp<String> backIml){
        // rank, city and province are sent as the caller's strings next to the current user id.
        map.clear();
        map.put("page", page);
        map.put("city", city);
        map.put("province", province);
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("rank", rank);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.black_pk_list, params, true, backIml);
    }

    /*圈子详情*/
    public void circle_detail( String circle_id, IBaseRequestImp<String> backIml){
        // No user id is sent; only the circle id and the device number.
        map.clear();
        map.put("circle_id", circle_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.circle_detail, params, true, backIml);
    }

    /*圈子评论列表*/
    public void circle_mess(String page,String circle_id, IBaseRequestImp<String> backIml){
        // The comment list loads without the dialog, paged by page.
        map.clear();
        map.put("page", page);
        map.put("circle_id", circle_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.circle_mess, params, false, backIml);
    }

    /*话题浏览次数*/
    public void topic_looks(String circle_hot_topic_id, IBaseRequestImp<String> backIml){
        // The view counter for a topic is sent without the dialog and without a user id.
        map.clear();
        map.put("circle_hot_topic_id", circle_hot_topic_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.topic_looks, params, false, backIml);
    }

    /*圈子评论*/
    public void circle_comment(String circle_id,String content, IBaseRequestImp<String> backIml){
        // content is sent as given inside the JSON body, with the dialog shown while the request
        // is in flight.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("circle_id", circle_id);
        map.put("content", content);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.circle_comment, params, true, backIml);
    }

    /*我的信息*/
    public void  get_my( IBaseRequestImp<String> backIml){
        // Only the user and device ids are sent.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.GET_MY, params, true, backIml);
    }

    /*我的优惠券*/
    public void  my_coupon(String type, IBaseRequestImp<String> backIml){
        // type is passed through as given. coupon_use_record below builds the same body for a
        // different URL.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("type", type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.MY_COUPON, params, true, backIml);
    }

    /*优惠券使用记录*/
    public void  coupon_use_record(String type, IBaseRequestImp<String> backIml){
        // Same body as my_coupon, posted to COUPON_USE_RECORD.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("type", type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.COUPON_USE_RECORD, params, true, backIml);
    }

    /*文件上传*/
    public void upLoad(String url, File file, File img, IBaseRequestImp<BaseBack> backIml) {
        // Bypasses post, so there is no network check and no dialog, and the callback receives the
        // whole BaseBack. The map is used twice: first for the JSON of the user and device ids,
        // then, after clearing, for the upload fields.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        // This second clear keeps user_id and equipmentno out of the top-level fields; they travel
        // only inside the "data" JSON.
        map.clear();
        map.put("data", params);
        map.put("file", file);
         // img is optional; without it the map holds only data and file.
         if (img != null) {
             map.put("img", img);
         }
        Log.e("postparams_url", url);
        // Unlike post, this logs the whole map, including the File entries, whose toString is
        // their path.
        Log.e("postparams", map.toString());
        request.upload(url, map, backIml);
    }

    /*单张图片上传*/
    public void upLoadPic(String url, File file, IBaseRequestImp<BaseBack> backIml) {
        // Same two-phase use of the map as upLoad, with a single file and no optional image.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        map.clear();
        map.put("data", params);
        map.put("file", file);
        // local_file carries the file's path as a plain string next to the File itself. file must
        // not be null, since getPath is called on it here.
        map.put("local_file", file.getPath());
        Log.e("postparams_url", url);
        Log.e("postparams", params);
        request.upload(url, map, backIml);
    }

    /*发布圈子多张图*/
    public void upLoadPicsCricle(String content, String address,List<File> file, IBaseRequestImp<BaseBack> backIml) {
        // content and address travel inside the JSON "data" field. The files go as a separate list
        // to uploadFiles, not through the map.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("content",content);
        map.put("address",address);
        String params = new Gson().toJson(map);
        map.clear();
        map.put("data", params);
        request.uploadFiles(Urls.up_files, file, map, backIml);
    }

    /*意见反馈*/
    public void feedBack(String content, List<File> files, IBaseRequestImp<BaseBack> backIml) {
        // Same pattern as upLoadPicsCricle: the text goes in "data" and the files list is passed
        // separately, this time to Urls.set_comments.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("content", content);
        String params = new Gson().toJson(map);
        map.clear();
        map.put("data", params);
        Log.e("postparams_url", Urls.set_comments);
        Log.e("postparams", params);
        request.uploadFiles(Urls.set_comments, files, map, backIml);
    }

    /*我的收藏*/
    public void my_collection( String type, String page,  IBaseRequestImp<String> backIml){
        // type and page are passed through to filter and page the collection list.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("type", type);
        map.put("page", page);
        String  params = new Gson().toJson(map);
        post(Urls.MY_COLLECTION, params, true, backIml);
    }

    /* 我的资料*/
    public void MY_INFO(IBaseRequestImp<String> backIml) {
        // Only the user and device ids are sent.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.MY_INFO, params, true, backIml);
    }

    /* 文件删除*/
    public void file_del(String status, String file_id, IBaseRequestImp<String> backIml) {
        // status and file_id are sent as given, without the dialog.
        map.clear();
        map.put("status", status);
        map.put("file_id", file_id);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.file_del, params, false, backIml);
    }

    /* 封面修改*/
    public void cover_del(String cover_img, IBaseRequestImp<String> backIml) {
        // Sends the new cover value under cover_img without the dialog.
        map.clear();
        map.put("cover_img", cover_img);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.cover_del, params, false, backIml);
    }

    /* 圈子发布*/
    public void publish_circle(String content, String key, String value, String address, IBaseRequestImp<String> backIml) {
        // key is a field name chosen by the caller. Map put replaces a value stored under the same
        // key, so a key of "address" is overwritten by the address put after it. A key of
        // "content" replaces the content put before it.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("content", content);
        map.put(key, value);
        map.put("address", address);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.publish_circle, params, true, backIml);
    }

    /* 我的钱包*/
    public void MY_WALLET(IBaseRequestImp<String> backIml) {
        // Only the user and device ids are sent.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.MY_WALLET, params, true, backIml);
    }

    /* 添加银行卡*/
    public void save_bank(String name, String idcard, String cardno, String bankname,String mobile,String verification_code, IBaseRequestImp<String> backIml) {
        // Every bank-card field, including the verification code, is sent as the caller's string
        // inside the JSON body.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("name", name);
        map.put("idcard", idcard);
        map.put("cardno", cardno);
        map.put("bankname", bankname);
        map.put("mobile", mobile);
        map.put("verification_code", verification_code);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.save_bank, params, true, backIml);
    }

    /* 奖励记录*/
    public void  reward_record(String page, IBaseRequestImp<String> backIml) {
        // Paged by page. withdrawal_record below builds the same body for a different URL.
        map.clear();
        map.put("page", page);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.reward_record, params, true, backIml);
    }

    /* 提现记录*/
    public void  withdrawal_record(String page, IBaseRequestImp<String> backIml) {
        // Same body as reward_record, posted to withdrawal_record.
        map.clear();
        map.put("page", page);
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.withdrawal_record, params, true, backIml);
    }

    /* 设置支付密码*/
    public void  set_pay_password(String pay_password, IBaseRequestImp<String> backIml) {
        // The password is sent as given inside the JSON "data" field; post logs only the URL, not
        // the body.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("pay_password", pay_password);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.set_pay_password, params, true, backIml);
    }

    /* 申请提现*/
    public void  user_withdrawal(String user_user_bank_id,String money, IBaseRequestImp<String> backIml) {
        // money is sent as the caller's string, with no parsing or range check here.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("user_user_bank_id", user_user_bank_id);
        map.put("money", money);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.user_withdrawal, params, true, backIml);
    }

    /* 更新支付密码*/
    public void  update_pay_password(String oldpay_password, String newpay_password, IBaseRequestImp<String> backIml) {
        // Both the old and new passwords go in the same body, unchanged.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("oldpay_password", oldpay_password);
        map.put("newpay_password", newpay_password);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.update_pay_password, params, true, backIml);
    }

    /* 重设支付密码*/
    public void  reset_pay_password(String mobile, String verification_code, IBaseRequestImp<String> backIml) {
        // Sends the mobile and verification code with the user id.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("mobile",mobile);
        map.put("verification_code",verification_code);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.reset_pay_password, params, true, backIml);
    }

    /* 大鱼奖励列表 */
    public void  big_fish_list(String status, String page, IBaseRequestImp<String> backIml) {
        // status and page are passed through to filter and page the list.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("status",status);
        map.put("page",page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.big_fish_list, params, true, backIml);
    }

    /* 大鱼奖励详情 */
    public void  big_fish_reward_detail(String bigfish_reward_id,String status, IBaseRequestImp<String> backIml) {
        // Sends the record id with status and the user id.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("bigfish_reward_id",bigfish_reward_id);
        map.put("status",status);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String params = new Gson().toJson(map);
        post(Urls.big_fish_reward_detail, params, true, backIml);
    }

    /*获取应用下载二维码*/
    public void  get_apk_qrcode(IBaseRequestImp<String> backIml){
        // Only the device number is sent.
        map.clear();
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_apk_qrcode, params, true, backIml);
    }

    /*注销*/
    public void user_logout(IBaseRequestImp<String> backIml){
        // Sends the request only, without the dialog. It does not touch the saved token or user
        // preferences, unlike the re-login handler in the constructor.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.user_logout, params, false, backIml);
    }

    /*用户主页*/
    public void  user_home_page(String be_user_id,String page,String search_data, IBaseRequestImp<String> backIml){
        // be_user_id selects whose page is shown, while user_id is the current user. search_data
        // and page are passed through.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("be_user_id",  be_user_id);
        map.put("page",  page);
        map.put("search_data",  search_data);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.user_home_page, params, true, backIml);
    }

    /*主页关注粉丝*/
    public void  user_attention_follow(String status,String page,IBaseRequestImp<String> backIml){
        // status and page are passed through, together with the current user id.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("page",  page);
        map.put("status",  status);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.user_attention_follow, params, true, backIml);
    }

    /*获取钓场订单列表*/
    public void  fishing_order(String status,String page,IBaseRequestImp<String> backIml) {
        // Paged order list filtered by status, sent with the user id.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("status",status);
        map.put("page",page);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.fishing_order, params, true, backIml);
    }

    /*关闭订单*/
    public void  close_order(String order_id,String type,IBaseRequestImp<String> backIml) {
        // order_id and type are sent as given. write_off_qrcode below uses the same key set.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("order_id",order_id);
        map.put("type",type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.close_order, params, true, backIml);
    }

    /*获取订单核销二维码*/
    public void  write_off_qrcode(String order_id,String type,IBaseRequestImp<String> backIml){
        // Same body as close_order, posted to write_off_qrcode.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("order_id",order_id);
        map.put("type",type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.write_off_qrcode, params, true, backIml);
    }

    /*订单完成*/
    public void  over_order(String order_id,String type,String mobile, IBaseRequestImp<String> backIml){
        // Adds mobile to the order_id and type body used by close_order.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("order_id", order_id);
        map.put("type", type);
        map.put("mobile", mobile);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.over_order, params, true, backIml);
    }

   /*首页pk 老板邀请二维码*/
   public void  pk_qrcode(String order_id, IBaseRequestImp<String> backIml){
       // Sends the order id with the user and device ids.
       map.clear();
       map.put("user_id",  User.getInstance().getUser_user_id());
       map.put("order_id", order_id);
       map.put("equipmentno",  User.getInstance().getEquipmentno());
       String  params = new Gson().toJson(map);
       post(Urls.pk_qrcode, params, true, backIml);
   }

    /*订单详情*/
    public void  order_detail(String order_id, String type,String order_status,  IBaseRequestImp<String> backIml){
        // order_status is sent alongside type so both pass through to order_detail unchanged.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("order_id", order_id);
        map.put("type", type);
        map.put("order_status", order_status);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.order_detail, params, true, backIml);
    }

    /*鱼类列表*/
    public void  get_fish_type( IBaseRequestImp<String> backIml){
        // Takes no arguments; it sends the user and device ids.
        map.clear();
        map.put("user_id",  User.getInstance().getUser_user_id());
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_fish_type, params, true, backIml);
    }

    /*提交订单钓鱼记录*/
    public void  upload_fish_reward(String order_id, String fish_type_id,String weight, String video_id,String
            is_send_circle, String address, String content, IBaseRequestImp<String> backIml) {
        // Every field, including weight and is_send_circle, is sent as the caller's string; no
        // numeric conversion happens here.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("order_id", order_id);
        map.put("fish_type_id", fish_type_id);
        map.put("weight", weight);
        map.put("video_id", video_id);
        map.put("is_send_circle", is_send_circle);
        map.put("address", address);
        map.put("content", content);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.upload_fish_reward, params, true, backIml);
    }

    /*订单评价*/
    public void  order_evaluate(String order_id, String content,String type, IBaseRequestImp<String> backIml) {
        // content and type are sent as given with the order id.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("order_id", order_id);
        map.put("content", content);
        map.put("type", type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.order_evaluate, params, true, backIml);
    }

    /*保存资料*/
    public void  update_my_info(String headimgurl, String nickname, int sex, String birthday, String realname, String idcard, IBaseRequestImp<String> backIml) {
        // sex arrives as an int and is turned into a string, so 1 is sent as "1". The save runs
        // without the dialog.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("headimgurl", headimgurl);
        map.put("nickname", nickname);
        map.put("sex", "" + sex);
        map.put("birthday", birthday);
        map.put("realname", realname);
        map.put("idcard", idcard);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.update_my_info, params, false, backIml);
    }

    //垂钓店铺PK
    public void  black_place_pk(String province,String city, IBaseRequestImp<String> backIml) {
        // province and city are passed through with the user id.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("province", province);
        map.put("city", city);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.black_place_pk, params, true, backIml);
    }

    //更新视频提醒界面
    public void  video_remind(String type, IBaseRequestImp<String> backIml){
        // type is sent without the dialog.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("type", type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.video_remind, params, false, backIml);
    }

    //修改绑定手机号
    public void  update_bind_mobile(String old_mobile,String new_mobile, String verification_code,IBaseRequestImp<String> backIml){
        // Both the old and new numbers and the verification code are sent as given.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("old_mobile", old_mobile);
        map.put("new_mobile", new_mobile);
        map.put("verification_code", verification_code);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.update_bind_mobile, params, true, backIml);
    }

    //圈子删除
    public void  circle_del(String circle_id, IBaseRequestImp<String> backIml){
        // Sends the circle id with the user id, with the dialog shown.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("circle_id", circle_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.circle_del, params, true, backIml);
    }

    //获取银行卡详情
    public void  get_bank_detail(String bank_id, IBaseRequestImp<String> backIml){
        // Looks up one card by bank_id for the current user.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("bank_id", bank_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_bank_detail, params, true, backIml);
    }

    //获取银行卡类型
    public void  get_bank_name(String cardno, IBaseRequestImp<String> backIml){
        // Sent without the dialog, so the card number lookup does not block the screen.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("cardno", cardno);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_bank_name, params, false, backIml);
    }

    // 进入钓点前验证店铺状态
    public void  judge_store(String store_id,String store_type, IBaseRequestImp<String> backIml){
        // store_type is sent with store_id so the caller can name which kind of store it is
        // checking; the dialog stays off.
        map.clear();
        map.put("user_id", User.getInstance().getUser_user_id());
        map.put("store_id",  store_id);
        map.put("store_type",  store_type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.judge_store, params, false, backIml);
    }

    /*话题精选*/
    public void  topic_detail_select(String circle_hot_topic_id, IBaseRequestImp<String>  backIml){
        // Posts to TOPIC_DETAIL like topic_detail, but with status "1" and no page field.
        map.clear();
        map.put("circle_hot_topic_id", circle_hot_topic_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        map.put("status", "1");
        String  params = new Gson().toJson(map);
        post(Urls.TOPIC_DETAIL, params, true, backIml);
    }

    /*判断更新apk*/
    public void  get_version(IBaseRequestImp<String>  backIml){
        map.clear();
        // type is fixed to "1" here; callers cannot change it.
        map.put("type", "1");
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_version, params, true, backIml);
    }

    /*获取协议*/
    public void  get_agreement(String type,IBaseRequestImp<String>  backIml){
        map.clear();
        // type is passed through to select which agreement is returned.
        map.put("type", type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.get_agreement, params, true, backIml);
    }

    /*获取弹屏活动*/
    public void popup_activity(String store_type,IBaseRequestImp<String>  backIml){
        // store_type is sent as given, without the dialog.
        map.clear();
        map.put("store_type", store_type);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.popup_activity, params, false, backIml);
    }

    /*获取活动展示计数*/
    public void  activity_number(String activity_id,IBaseRequestImp<String>  backIml){
        map.clear();
        // The display counter is sent with only the activity and device ids, without the dialog.
        map.put("activity_id", activity_id);
        map.put("equipmentno",  User.getInstance().getEquipmentno());
        String  params = new Gson().toJson(map);
        post(Urls.activity_number, params, false, backIml);
    }
}
