/*
 * Receives an OkHttp Response through onSuccess; no failure callback is declared.
 */
package com.welrarix.lib_base.funinterfaces;

import okhttp3.Response;

public interface IResponse {
    void onSuccess(Response response);
}
