package com.bridavan.fishregiment.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Codec for user-written text (comments, posts, feedback): sent as UTF-8 percent-encoding, so
 * emoji and Chinese survive the server's storage, and decoded again for display.
 */
public class StringToUtf8Utils {

    public static String stringToUtf8(String text) {
        if (text == null) {
            // null becomes "" so callers never send or show "null".
            return "";
        }
        try {
            // Spaces become "+" and non-ASCII bytes become %XX, e.g. "你好" gives
            // "%E4%BD%A0%E5%A5%BD".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Inverse of stringToUtf8. Text that was never encoded (a stray '%') comes back unchanged.
     */
    public static String utf8ToString(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Any "+" turns into a space, so unencoded text containing a plus sign comes back
            // changed.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed % sequence, e.g. "100%", throws IllegalArgumentException, and the input
            // is returned as it is.
            return text;
        }
    }
}
