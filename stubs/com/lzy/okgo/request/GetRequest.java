// Stand-in for OkGo 2.x (com.lzy.net:okgo): a GET request; params go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest(AbsCallback<?> callback) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) {
            u.addQueryParameter(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(u.build()).get();
    }
}
