// Stand-in for OkGo 2.x (com.lzy.net:okgo): a DELETE request, which carries a body like a POST.
package com.lzy.okgo.request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super("DELETE", url);
    }
}
