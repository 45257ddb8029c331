/*
 * Turns JSON text or an OkHttp response body into indented text for logging.
 */
package com.welrarix.lib_base.net;

import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

public class LogForJson {
    /**
     * 美化一下
     * @param str
     * @return
     */
    public static String warp(String str)
    {
        // Null or empty input yields a fixed message instead of parsing.
        if(TextUtils.isEmpty(str)) return "json数据是空";

        try
        {
            // Indents one space per level; text that isn't a JSON object falls through unchanged.
            return new JSONObject(str).toString(1);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return str;
    }

    public static String logForResponse(Response response)
    {
        Response _response = response.newBuilder().build();
        try
        {
            if(HttpHeaders.hasBody(_response))
            {
                // peekBody reads a buffered copy, so the caller can still read the body
                // afterwards.
                String str = _response.peekBody(Long.MAX_VALUE).string();
                return LogForJson.warp(str);
            }
        }catch (Exception e){}
        // Responses without a body, or any read failure, give an empty string.
        return "";
    }
}
