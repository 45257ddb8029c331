/*
 * Hashing helpers that turn a message digest into lowercase hexadecimal text, plus a private
 * builder for key=value pairs. encode hashes a string's bytes, taken in the platform default
 * charset, with whichever algorithm name the caller passes. getMessageDigest always applies MD5 to
 * a raw byte array. The helpers share no state.
 */
package com.bridavan.fishregiment.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String encode(String plaintext, String algorithm) {
        MessageDigest msgDigest = null;
        byte[] digest = null;
        try {
            msgDigest = MessageDigest.getInstance(algorithm);
            digest = msgDigest.digest(plaintext.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        StringBuilder hexString = new StringBuilder(digest.length * 2);
        //字节数组转换为 十六进制 数
        for (byte aByte : digest) {
            // Masking with 0xff maps the signed byte into 0..255, so -1 becomes 255 and prints as
            // ff. Values below 16 print as one digit, so a 0 is prepended: 0x0a becomes 0a, which
            // keeps two characters per byte.
            if ((aByte & (int) 0xff) < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(aByte & (int) 0xff));
        }
        return hexString.toString();
    }

    /**
     * 获取MD5值
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The byte widens to an int with sign extension, but masking after the unsigned
                // shift keeps only the high nibble. For example, -16 (0xf0) gives f here and 0 on
                // the next line, producing f0.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any failure here, including an unavailable algorithm, yields null instead of a hex
            // string.
            return null;
        }
    }

    private static String buildKeyValue(String key, String value, boolean isEncodeKV) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append("=");
        // Only the value is URL-encoded, as UTF-8 with spaces becoming '+'. The key is appended
        // unchanged, and if encoding fails the raw value is kept.
        if (isEncodeKV) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }
}
