/*
 * Sends HTTP requests through OkGo for a screen and reports the results to callbacks, keeping a
 * loading indicator in step with every request in flight. Each public send method follows one
 * path: it checks the view with onStart, registers the URL in the shared list from
 * RequestTransaction, and builds a POST, GET or DELETE with parameters and a user_id token. On
 * completion it drops the URL through requestEnd and hands the outcome to the caller. handResult
 * turns JSON replies into BaseBack, and parseResult sorts them by code into success, re-login,
 * failure or a LOGOUT broadcast. The error fields, the redirect flag and the token are state
 * shared by all calls on one instance.
 */
package com.welrarix.lib_base.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.welrarix.lib_base.LibBaseActivity;
import com.welrarix.lib_base.funinterfaces.IBaseRequest;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.SPUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    /**
     * The owning screen: it tags every OkGo call, serves as the context for reading the stored
     * token, and must be a LibBaseActivity whenever parseResult reaches the logout branch.
     */
    private Context tag;
    private RequestTransaction requestTransaction;
    /**
     * Every send method calls onStartProgress, onStart and onEnd on this, so sending needs an
     * instance built with the two-argument constructor, the only one that sets it.
     */
    private IRequestView iRequestView;
    /**
     * Enables the re-login branch of parseResult for code -1; any plain failure sets it back to
     * true.
     */
    private boolean isRedirect = true;
    /**
     * Set through setToken and sent as a user_id form or query parameter, apart from the stored
     * token that goes into the user_id header.
     */
    private String token;
    /**
     * Together with errorCode, holds the last failure read from a response; a failure without a
     * response reports these unchanged, so -404 appears only until an earlier failure on this
     * instance has overwritten them.
     */
    private String errorMsg = "-404";
    private int errorCode = -404;
    /**
     * Reported when onStart refuses a request, before anything is sent.
     */
    private final int NETERROR_CODE = -505;
    private final String NETERROR_MSG = "请检查网络链接";
    private final String TOKENKEY = "user_id";
    private IReLogin iReLogin;

    public boolean isRedirect() {
        return isRedirect;
    }

    public void setRedirect(boolean redirect) {
        isRedirect = redirect;
    }

    public Request(Context tag) {
        this.tag = tag;
        this.requestTransaction = RequestTransaction.getInstance();
    }

    public Request(Context tag, IRequestView iRequestView) {
        this.tag = tag;
        this.iRequestView = iRequestView;
        this.requestTransaction = RequestTransaction.getInstance();
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Posts to url with no body parameters and saves the reply as fileName in fileDir, passing
     * download progress to onRequest and, on success, the file together with the HTTP status
     * message.
     */
    public void downLoad(final String url, final String fileDir, String fileName, final IBaseRequest<File> iBaseRequest) {
        final List<String> urls = requestTransaction.getUrls();
        // The first request in flight across all instances starts the progress indicator, and
        // later ones join it.
        if (urls.size() == 0) {
            iRequestView.onStartProgress();
        }
        // When the view refuses, onEnd undoes the start and the caller gets the -505 error; the
        // URL was not added yet, so the shared list stays unchanged.
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            iBaseRequest.onRequestError(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        // Registered before sending so that requestEnd can remove it; identical URLs stay as
        // separate entries, and each completion removes one.
        urls.add(url);
        PostRequest postRequest = OkGo.<File>post(url);
        postRequest.tag(tag);
        LogUtils.i(tag.getClass().getSimpleName() + " ,sendPost : ----> " + postRequest.getUrl() + "\n参数 -----> " + postRequest.getParams().toString());
        // The stored token is read on every call, so a token saved after this object was built is
        // still sent.
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        // Logs only whether a token exists, as *** or an empty string.
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put(TOKENKEY, token);
            postRequest.headers(httpHeaders);
        }
        postRequest.execute(new FileCallback(fileDir, fileName) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // requestEnd runs before the caller's callback, so onEnd may already have fired
                // when the caller sees the result.
                requestEnd(urls, url);
                iBaseRequest.onRequestSuccess(response.message(), file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                // With no response, as on a connection failure, the previous errorCode and
                // errorMsg are reported as they stand.
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                iBaseRequest.onRequestError(errorCode, errorMsg);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                iBaseRequest.onRequest(progress);
            }
        });
    }

    /**
     * Posts the form parameters and decodes the reply as a Bitmap; no code check is made, so any
     * successful HTTP reply reaches onRequestSuccess.
     */
    public void reqImg(final String url, TreeMap<String, Object> params, final IBaseRequest<Bitmap> iBaseRequest) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0) {
            iRequestView.onStartProgress();
        }
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            iBaseRequest.onRequestError(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);
        PostRequest postRequest = OkGo.<Bitmap>post(url);
        postRequest.tag(tag);
        // Adds the map entries, with files as file parts, and the setToken token as a user_id
        // parameter.
        setParams(postRequest, params);
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put(TOKENKEY, token);
            postRequest.headers(httpHeaders);
        }
        postRequest.execute(new BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap, Call call, Response response) {
                requestEnd(urls, url);
                iBaseRequest.onRequestSuccess(response.message(), bitmap);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                iBaseRequest.onRequestError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sends the parameters as a form in which File values become file parts, reports upload
     * progress, and passes both the raw reply and its BaseBack to the caller without a code check.
     */
    public void upload(final String url, TreeMap<String, Object> params, final IBaseRequest<BaseBack> iBaseRequest) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0) {
            iRequestView.onStartProgress();
        }
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            iBaseRequest.onRequestError(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);
        PostRequest postRequest = OkGo.<String>post(url);
        postRequest.tag(tag);

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> next : params.entrySet()) {
                Object value = next.getValue();
                if (value instanceof File) {
                    postRequest.params(next.getKey(), (File) value);
                } else {
                    // Non-file values are stringified, so a null value is sent as the text null.
                    postRequest.params(next.getKey(), String.valueOf(next.getValue()));
                }
            }
        }
        // This reads the token field set by setToken; the local token declared below shadows the
        // field only from that point on.
        if (!TextUtils.isEmpty(token)) {
            postRequest.params(TOKENKEY, token);
        }
        LogUtils.i(tag.getClass().getSimpleName() + " upload : ----> " + url + "\nupload 参数 -----> " + postRequest.getParams().toString());
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put(TOKENKEY, token);
            postRequest.headers(httpHeaders);
        }

        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, url);
                BaseBack back = handResult(s);
                iBaseRequest.onRequestSuccess(s, back);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                iBaseRequest.onRequest(progress);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                iBaseRequest.onRequestError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sends every file under the single multipart key file[] plus the extra parameters; neither
     * the setToken token nor the stored header token is attached here.
     */
    public void uploadFiles(final String url, List<File> files, final TreeMap<String, Object> params, final IBaseRequest<BaseBack> iBaseRequest) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0) {
            iRequestView.onStartProgress();
        }
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            iBaseRequest.onRequestError(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);
        PostRequest postRequest = OkGo.<String>post(url);
        postRequest.tag(tag);
        // Multipart is forced even when files is empty, so the body is always a multipart form.
        postRequest.isMultipart(true);
        postRequest.addFileParams("file[]", files);
        if (!(params == null || params.isEmpty())) {
            for (Map.Entry<String, Object> next : params.entrySet()) {
                Object value = next.getValue();
                if (value instanceof File) {
                    postRequest.params(next.getKey(), (File) value);
                } else {
                    postRequest.params(next.getKey(), String.valueOf(next.getValue()));
                }
            }
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, url);
                BaseBack back = handResult(s);
                iBaseRequest.onRequestSuccess(s, back);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                iBaseRequest.onRequest(progress);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                iBaseRequest.onRequestError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Posts params as a raw JSON body, so the setToken token is not added; the stored token still
     * goes in the header, and the reply passes through parseResult.
     */
    public void sendPostJson(final String url, String params, final ARequstCall<BaseBack> aRequstCall) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0)
            iRequestView.onStartProgress();
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            aRequstCall.onFailedCall(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);
        PostRequest postRequest = OkGo.<String>post(url);
        postRequest.tag(tag);
        postRequest.upJson(params);
        LogUtils.i(tag.getClass().getSimpleName() + " ,sendPostJson : ----> " + postRequest.getUrl() + "\n参数 -----> " + params);
        Log.i("test", params);
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put(TOKENKEY, token);
            postRequest.headers(httpHeaders);
        }

        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, url);
                BaseBack back = handResult(s);
                // parseResult routes the reply by its code, so an HTTP 200 can still end in
                // onFailedCall.
                parseResult(back, aRequstCall);
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                aRequstCall.onFailedCall(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sends a DELETE with parameters added by the DeleteRequest overload of setParams, the stored
     * token in the header, and parseResult routing of the reply.
     */
    public void sendDel(final String url, TreeMap<String, Object> params, final ARequstCall<BaseBack> aRequstCall) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0)
            iRequestView.onStartProgress();
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            aRequstCall.onFailedCall(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);
        DeleteRequest deleteRequest = OkGo.<String>delete(url);
        deleteRequest.tag(tag);
        setParams(deleteRequest, params);
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put(TOKENKEY, token);
            deleteRequest.headers(httpHeaders);
        }

        deleteRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, url);
                BaseBack back = handResult(s);
                parseResult(back, aRequstCall);
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                aRequstCall.onFailedCall(errorCode, errorMsg);
            }
        });
    }

    /**
     * Follows the same rules as the PostRequest overload: files become file parts, other values
     * become strings, then the setToken token is added under user_id and the final parameters are
     * logged.
     */
    private void setParams(DeleteRequest deleteRequest, TreeMap<String, Object> params) {
        if (!(params == null || params.isEmpty())) {
            for (Map.Entry<String, Object> next : params.entrySet()) {
                if (next.getValue() instanceof File) {
                    deleteRequest.params(next.getKey(), (File) next.getValue());
                } else
                    deleteRequest.params(next.getKey(), String.valueOf(next.getValue()));
            }
        }
        if (!TextUtils.isEmpty(token)) {
            deleteRequest.params(TOKENKEY, token);
        }
        LogUtils.i(tag.getClass().getSimpleName() + " ,sendDel : ----> " + deleteRequest.getUrl() + "\n参数 -----> " + deleteRequest.getParams().toString());

    }

    /**
     * 发起Post请求
     *
     * @param url       地址
     * @param params    请求参数
     * @param aRequstCall 请求回调
     */
    public void sendPost(final String url, TreeMap<String, Object> params, final ARequstCall<BaseBack> aRequstCall) {

        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0)
            iRequestView.onStartProgress();
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            aRequstCall.onFailedCall(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        urls.add(url);

        byte[] encode = Base64.encode("".getBytes(), Base64.DEFAULT);

        // Unlike the other POST senders, this one attaches no stored header token; only the
        // setToken token travels, as a parameter.
        PostRequest postRequest = OkGo.<String>post(url);
        postRequest.tag(tag);
        setParams(postRequest, params);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, url);
                BaseBack back = handResult(s);
                parseResult(back, aRequstCall);
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, url);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                aRequstCall.onFailedCall(errorCode, errorMsg);
            }
        });
    }

    /**
     * A null or empty map adds nothing, but the token is still appended when set; the log line
     * says sendPost even when reqImg is the caller.
     */
    private void setParams(PostRequest postRequest, TreeMap<String, Object> params) {
        if (!(params == null || params.isEmpty())) {
            for (Map.Entry<String, Object> next : params.entrySet()) {
                if (next.getValue() instanceof File) {
                    postRequest.params(next.getKey(), (File) next.getValue());
                } else
                    postRequest.params(next.getKey(), String.valueOf(next.getValue()));
            }
        }
        if (!TextUtils.isEmpty(token)) {
            postRequest.params(TOKENKEY, token);
        }
        LogUtils.i(tag.getClass().getSimpleName() + " ,sendPost : ----> " + postRequest.getUrl() + "\n参数 -----> " + postRequest.getParams().toString());


    }

    /**
     * 发起Get请求
     *
     * @param url       地址
     * @param params    请求参数
     * @param aRequstCall 请求回调
     */
    public void cacheHtml(String url, TreeMap<String, Object> params, final ARequstCall<String> aRequstCall) {
        // Hands the raw response text to onSuccessCall without BaseBack parsing and sends no token
        // header; only the query string from genGetParams carries the token.
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0)
            iRequestView.onStartProgress();
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            aRequstCall.onFailedCall(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        // The full URL with its query string is what gets registered and later removed, so both
        // steps must use tempUrl.
        url += genGetParams(params);
        final String tempUrl = url;
        urls.add(tempUrl);
        LogUtils.i(tag.getClass().getName() + " sendGet : ----> " + tempUrl);
        GetRequest getRequest = OkGo.<String>get(tempUrl).tag(tag);

        getRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, tempUrl);
                aRequstCall.onSuccessCall(null != response ? response.message() : "", s);
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                // Cache hits go through onSuccess with a null Response, which then reports an
                // empty message.
                onSuccess(s, call, null);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, tempUrl);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                aRequstCall.onFailedCall(errorCode, errorMsg);
            }
        });
    }

    /**
     * 发起Get请求
     *
     * @param url       地址
     * @param params    请求参数
     * @param aRequstCall 请求回调
     */
    public void sendGet(String url, TreeMap<String, Object> params, final ARequstCall<BaseBack> aRequstCall) {
        final List<String> urls = requestTransaction.getUrls();
        if (urls.size() == 0)
            iRequestView.onStartProgress();
        if (!iRequestView.onStart()) {
            iRequestView.onEnd();
            aRequstCall.onFailedCall(NETERROR_CODE, NETERROR_MSG);
            return;
        }
        url += genGetParams(params);
        final String tempUrl = url;
        urls.add(tempUrl);
        LogUtils.i(tag.getClass().getName() + " sendGet : ----> " + tempUrl);

        // The header set is attached even when empty, so without a stored token the request simply
        // has no user_id header.
        HttpHeaders httpHeaders = new HttpHeaders();
        String token = SPUtil.getString(tag, "apptoken", "apptoken_key", "");
        Log.e(TOKENKEY, "----------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (!TextUtils.isEmpty(token)) {
            httpHeaders.put(TOKENKEY, token);
        }

        GetRequest getRequest = OkGo.<String>get(tempUrl).tag(tag).headers(httpHeaders);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                requestEnd(urls, tempUrl);
                BaseBack back = handResult(s);
                parseResult(back, aRequstCall);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestEnd(urls, tempUrl);
                if (null != response) {
                    errorCode = response.code();
                    errorMsg = response.message();
                }
                aRequstCall.onFailedCall(errorCode, errorMsg);
            }
        });
    }

    /**
     * Builds the query string, starting with a question mark, and writes the token into the
     * caller's map under user_id, so the call changes that map.
     */
    private String genGetParams(TreeMap<String, Object> params) {
        // With no map, only the token field is sent, under the key token rather than user_id.
        if (params == null) {
            return "?token=" + token;
        }
        if (!TextUtils.isEmpty(token)) {
            params.put(TOKENKEY, token);
        }
        StringBuilder sb = new StringBuilder();
        String restr;
        // TreeMap yields sorted keys, so the order is stable; for example {b=2, a=1} with token t
        // builds &a=1&b=2&user_id=t, and the substring below cuts the leading ampersand.
        for (String next : params.keySet()) {
            Object value = params.get(next);
            // Null and empty-string values are dropped; the others are URL-encoded with the
            // platform default charset of the one-argument URLEncoder.encode.
            if (value != null && !value.equals("")) {
                sb.append("&").append(next).append("=").append(URLEncoder.encode("" + value));
            }
        }
        if (!TextUtils.isEmpty(sb)) {
            restr = "?" + sb.toString().substring(1);
        } else {
            // Reached when every value was dropped and no token was put; the fallback carries the
            // token field and a fixed identifying value.
            restr = "?token=" + token + "&identifying=qttx";
        }
        return restr;
    }


    /**
     * Reads code, message and data as strings, so an object under data arrives as its JSON text;
     * missing keys become empty strings, and text that is not JSON leaves the BaseBack as newly
     * built, with only a printed stack trace.
     */
    private BaseBack handResult(String result) {
        BaseBack baseBack = new BaseBack();
        try {
            JSONObject jsonObject = new JSONObject(result);
            baseBack.setCode(jsonObject.optString("code"));
            baseBack.setMsg(jsonObject.optString("message"));
            baseBack.setData(jsonObject.optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseBack;
    }

    /**
     * Removes one entry for this URL and ends the indicator only when no request from any instance
     * is still in flight.
     */
    private void requestEnd(List<String> urls, String tempUrl) {
        urls.remove(tempUrl);
        if (urls.isEmpty()) {
            iRequestView.onEnd();
        }
    }

    /**
     * Code 10000 is success; -1 with isRedirect reports the failure, then asks iReLogin to log in
     * again; 108 and 1104 broadcast LOGOUT and never call aRequstCall; every other code is a plain
     * failure. For example, -1 with isRedirect false falls to the plain failure branch.
     */
    private void parseResult(BaseBack baseBack, ARequstCall<BaseBack> aRequstCall) {
        String code = baseBack.getCode();
        if ("10000".equals(code)) {
            aRequstCall.onSuccessCall(baseBack.getMsg(), baseBack);
        } else if ("-1".equals(code) && isRedirect) {
            //重新登录
            aRequstCall.onFailedCall(CommonUtils.parseInt(code), baseBack.getMsg());
            if (iReLogin != null) {
                iReLogin.onRelogin(CommonUtils.parseInt(code), baseBack.getMsg());
            }
        } else if (!"108".equals(code) && !"1104".equals(code)) {
            // Re-arms redirect, so setRedirect(false) lasts only until the next plain failure.
            isRedirect = true;
            aRequstCall.onFailedCall(CommonUtils.parseInt(code), baseBack.getMsg());
        } else {
            //退出登录
            ((LibBaseActivity) tag).sendLocalBroadCast(new Intent("LOGOUT"));
        }
    }

    /**
     * Optional; without it code -1 only reaches onFailedCall.
     */
    public void setiReLogin(IReLogin iReLogin) {
        this.iReLogin = iReLogin;
    }

    public interface IReLogin {
        void onRelogin(int code, String msg);
    }
}
