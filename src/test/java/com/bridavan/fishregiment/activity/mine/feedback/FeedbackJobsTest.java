/*
 * Sends feedback from the Mine tab as user 13800000000, then reads the stored feedback row back.
 * The test refuses blank text, picks three generated photos and removes one. Once the thank-you
 * dialog is dismissed, it checks the stored content and image count.
 */
package com.bridavan.fishregiment.activity.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import server.StoreRows;

/** Feedback with text and photos against the backend stand-in, which stores what it receives. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /** Photos of this machine, for the user to choose in the phone's picker. */
    private static File[] photos(Host host, int count) throws Exception {
        // Each file is an 8×8 PNG named photo0.png, photo1.png and so on in the app cache, so
        // repeated calls overwrite the same names.
        File[] photos = new File[count];
        for (int i = 0; i < count; i++) {
            photos[i] = new File(host.app().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return photos;
    }

    @Test
    public void feedbackNeedsTextAndSendsItWithTheChosenPhotos() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("rl_feedback");
        // Three spaces count as empty, so the screen stays open and nothing is sent.
        host.type("et_content", "   ");
        host.tap("tv_publish");
        assertEquals("内容不能为空", host.lastToast());
        assertTrue(host.top() instanceof FeedBackActivity);

        host.tap("iv_add");
        assertTrue(host.pick(photos(host, 3)));
        host.tap("iv_del");
        // Counting "iv_del" lines in the screen dump gives the number of photos still shown: three
        // picked minus one removed is 2. The -1 limit keeps a trailing empty piece, so pieces
        // minus one equals matches.
        assertEquals(2, host.screen().split("iv_del\n", -1).length - 1);
        host.type("et_content", "希望增加夜钓场次");
        // The counter counts characters: the typed text has 8, against a limit of 100.
        assertEquals("8/100", ((TextView) host.find("tv_text_count")).getText().toString());
        host.tap("tv_publish");
        assertNotNull(host.find("感谢您的反馈"));
        host.tap("tv_sure");
        assertTrue(host.top() instanceof MainActivity);

        JsonObject stored = StoreRows.where("feedback").get(0);
        // The content arrives URL-encoded, so it is decoded as UTF-8 before comparing.
        assertEquals("希望增加夜钓场次", URLDecoder.decode(stored.get("content").getAsString(), StandardCharsets.UTF_8));
        // Only the 2 photos still shown are sent, not the 3 picked.
        assertEquals(2, stored.getAsJsonArray("imgs").size());
    }
}
