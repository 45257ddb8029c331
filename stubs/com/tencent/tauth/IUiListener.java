// Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by any registry; sign-in service
// not rebuilt): the listener of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {
    /** response is an org.json.JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
