// Stand-in for OkGo 2.x (com.lzy.net:okgo): request headers set on one request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
