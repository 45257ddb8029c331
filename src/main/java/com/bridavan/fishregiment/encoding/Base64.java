package com.bridavan.fishregiment.encoding;

import java.io.UnsupportedEncodingException;

/**
 * Base64 stage of the protocol encoding: standard RFC 4648 alphabet with padding, no line breaks.
 */
public class Base64 {

    /**
     * Encodes the UTF-8 bytes of the text (the Base62 output, which is ASCII).
     */
    public static byte[] encode(String s) throws UnsupportedEncodingException {
        // NO_WRAP keeps the output on one line. ASCII input gives one byte per character.
        return android.util.Base64.encode(s.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 text given as its bytes; the result is the Base62 text as ASCII bytes.
     */
    public static byte[] decode(byte[] data) {
        // The input must be the same unwrapped text.
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
