/*
 * Round-trips a JSON payload with Chinese text and an emoji through Base62 and then Base64. It
 * checks the wire text equals java.util.Base64's output and decodes back to the same string,
 * including very short inputs. A second test checks that the user-text codec's output is printable
 * ASCII without spaces and that decoding reverses it. Text that was never encoded, a lone percent
 * sign and null decode as themselves or as the empty string.
 */
package com.bridavan.fishregiment.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridavan.fishregiment.utils.StringToUtf8Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The wire encoding of "data" (Api.get/postJson, LoginActivity's encode/decode tool) and the text
 * codec of user content.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolCodecTest {

    private static final String JSON = "{\"store_name\":\"黑坑钓场·测试\",\"content\":\"渔情很不错 🎣\",\"price\":\"35.00\"}";

    @Test
    public void wireTextDecodesBackToTheJson() throws Exception {
        byte[] bytes = JSON.getBytes(StandardCharsets.UTF_8);
        String b62 = Base62.encode(bytes);
        // Base62 output holds only digits and ASCII letters.
        assertTrue(b62.matches("[0-9A-Za-z]+"));
        assertTrue("escapes are exercised", b62.indexOf('z') >= 0);
        String wire = new String(Base64.encode(b62));
        // standard RFC 4648 Base64, so a server can use any Base64 library
        assertEquals(java.util.Base64.getEncoder().encodeToString(b62.getBytes(StandardCharsets.US_ASCII)), wire);
        assertEquals(JSON, Base62.decode(Base64.decode(wire.getBytes())));
        // every tail length (bytes % 3) comes back whole
        for (int n = 0; n <= 6; n++) {
            String s = "鱼ab".repeat(3).substring(0, n);
            assertEquals(s, Base62.decode(Base64.decode(new String(Base64.encode(Base62.encode(s.getBytes(StandardCharsets.UTF_8)))).getBytes())));
        }
    }

    @Test
    public void userTextCodecIsExactInverseAndLeavesPlainTextAlone() {
        String text = "好评 100% + 😀 a&b=c";
        String sent = StringToUtf8Utils.stringToUtf8(text);
        // 0x21 to 0x7e is printable ASCII without space, so every space, Chinese character and
        // emoji in the input must come out escaped.
        assertTrue(sent.matches("[\\x21-\\x7e]+"));
        assertEquals(text, StringToUtf8Utils.utf8ToString(sent));
        assertEquals("从未编码的评论", StringToUtf8Utils.utf8ToString("从未编码的评论"));
        // A % that does not start an escape is left as it is.
        assertEquals("100%满意", StringToUtf8Utils.utf8ToString("100%满意"));
        assertEquals("", StringToUtf8Utils.utf8ToString(null));
    }
}
