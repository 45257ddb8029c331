package com.bridavan.fishregiment.encoding;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Base62 stage of the protocol encoding (wire text = Base64(Base62(UTF-8 JSON))).
 * The bytes are cut into 6-bit groups, most significant bit first, the last group padded with
 * zero bits. Groups 0..60 are written as one symbol of "0-9A-Za-z"; 61, 62 and 63 as the escape
 * 'z' followed by 'A', 'B' or 'C'. The output is pure ASCII.
 */
public class Base62 {

    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * 'z' is the alphabet's last symbol (index 61), so it can't stand for itself. Values 61, 62
     * and 63 all go through the escape.
     */
    private static final char ESCAPE = 'z';

    public static String encode(byte[] data) {
        // This is only a starting size and the builder grows as needed. All-escape input needs up
        // to 8/3 chars per byte.
        StringBuilder out = new StringBuilder(data.length * 3 / 2 + 2);
        int buffer = 0, bits = 0;
        for (byte b : data) {
            // High bits are never masked. They shift out of the int, and only the low bits are
            // read.
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 6) {
                bits -= 6;
                append(out, (buffer >> bits) & 0x3F);
            }
        }
        if (bits > 0) {
            // Pads the last group with zero bits. For example, the single byte 0xFF gives 63 and
            // then 48, written "zC" and then "m".
            append(out, (buffer << (6 - bits)) & 0x3F);
        }
        return out.toString();
    }

    private static void append(StringBuilder out, int value) {
        if (value < 61) {
            out.append(ALPHABET.charAt(value));
        } else {
            out.append(ESCAPE).append((char) ('A' + value - 61));
        }
    }

    /**
     * Decodes Base62 symbols (ASCII bytes) and reads the result as UTF-8 text.
     */
    public static String decode(byte[] data) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 3 / 4 + 1);
        int buffer = 0, bits = 0;
        for (int i = 0; i < data.length; i++) {
            int value;
            if (data[i] == ESCAPE) {
                if (++i >= data.length) {
                    throw new IllegalArgumentException("Base62: escape at end of input");
                }
                // Only 'A', 'B' or 'C' pass the check below.
                value = 61 + data[i] - 'A';
                if (value < 61 || value > 63) {
                    throw new IllegalArgumentException("Base62: bad escape " + (char) data[i]);
                }
            } else {
                // A non-ASCII byte is negative and is never found. 'z' is handled above, so index
                // 61 never comes from here.
                value = ALPHABET.indexOf(data[i]);
                if (value < 0) {
                    throw new IllegalArgumentException("Base62: bad symbol " + (char) data[i]);
                }
            }
            buffer = (buffer << 6) | value;
            bits += 6;
            // A single write is enough: bits is under 8 before adding 6, so it is at most 13 here.
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        // fewer than 8 bits left are the zero padding of the last group
        return new String(out.toByteArray(), "UTF-8");
    }
}
