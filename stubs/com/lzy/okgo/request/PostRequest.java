// Stand-in for OkGo 2.x (com.lzy.net:okgo): a POST request.
package com.lzy.okgo.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super("POST", url);
    }
}
