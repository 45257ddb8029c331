// Stand-in for OkGo 2.x (com.lzy.net:okgo): one request being built, and its execution on
// okhttp with callbacks delivered on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The method, url and body of the okhttp request; headers and tag are added by execute. */
    protected abstract Request.Builder newRequest(AbsCallback<?> callback);

    /**
     * Sends the request off the main thread. On the main thread the callback then gets onSuccess
     * with the converted body, or onError for a failed call (after the retries OkGo allows), an
     * HTTP error status or a body that can't be converted.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Request.Builder builder = newRequest(callback).tag(tag);
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retries++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                } else {
                    fail(call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    final T data = callback.convertSuccess(r);
                    okGo.getDelivery().post(() -> callback.onSuccess(data, call, response));
                } catch (Exception e) {
                    fail(call, response, e);
                }
            }

            private void fail(final Call call, final Response response, final Exception e) {
                okGo.getDelivery().post(() -> {
                    callback.onError(call, response, e);
                    // No responses are cached here, so the cache read that follows a failure
                    // in this mode finds nothing.
                    if (okGo.getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        callback.onCacheError(call, e);
                    }
                });
            }
        });
    }
}
