// Stand-in for the QQ Connect SDK (com.tencent.tauth): QQ sign-in is absent here.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** The request code of a QQ sign-in screen. */
    private static final int REQUEST_LOGIN = 11101;

    /**
     * Hands a QQ sign-in result to the listener and returns true; other results are not QQ's
     * and give false. With no QQ here, a sign-in result is always an error.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sign-in is not available", null));
        }
        return true;
    }
}
