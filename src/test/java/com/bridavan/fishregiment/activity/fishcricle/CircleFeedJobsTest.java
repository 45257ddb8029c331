/*
 * Logs in as the user with phone 13800000000 and drives the circle tab. It covers the recommended
 * and followed feeds, likes, shares, following a user, and creating posts with text, photos or a
 * recorded clip. Assertions read host.screen(), a text dump of the view tree, and search or count
 * ids and texts in it. Each test starts from circle().
 */
package com.bridavan.fishregiment.activity.fishcricle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.extra.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The circle tab's jobs for user 1, who follows user 2, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CircleFeedJobsTest {

    private Host circle() throws Exception {
        // Login lands on the main screen; tapping rb_fishcircle switches it to the circle tab.
        Host host = Host.login("13800000000");
        host.tap("rb_fishcircle");
        return host;
    }

    private static int count(String screen, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
        // counts. For example, "a_b_" split on "_" gives 3 pieces, which is 2 matches. part is
        // read as a regex, so callers pass plain ids and texts.
        return screen.split(part, -1).length - 1;
    }

    @Test
    public void recommendedShowsEveryPostAndTheTopicsFollowedOnlyTheFollowedUsers() throws Exception {
        Host host = circle();
        String recommended = host.screen();
        assertTrue(recommended.contains("夜钓翘嘴，求同行") && recommended.contains("今天西溪爆护了，鲫鱼二十多条"));
        // Exactly two iv_bg entries appear in the recommended dump.
        assertEquals(2, count(recommended, "iv_bg"));

        // 关注 switches to the followed feed, which keeps the followed user's post and drops the
        // other one.
        host.tap("关注");
        String followed = host.screen();
        assertTrue(followed.contains("今天西溪爆护了，鲫鱼二十多条"));
        assertFalse(followed.contains("夜钓翘嘴"));
    }

    @Test
    public void aLikeCountsAndASecondTapTakesItBack() throws Exception {
        Host host = circle();
        host.tap("关注");
        // The post shows one like before the tap; the first tap adds this user's like and the
        // second takes it back.
        host.tap("tv_dianzan");
        assertEquals("2", host.text("tv_dianzan"));
        host.tap("tv_dianzan");
        assertEquals("1", host.text("tv_dianzan"));
    }

    @Test
    public void aShareSaysWeChatIsAbsentYetCountsAndKeepsTheLikedPost() throws Exception {
        Host host = circle();
        host.tap("关注");
        host.tap("tv_dianzan");
        host.tap("tv_fenxiang");
        host.tap("tv_share_friend");
        assertEquals("您未安装微信", host.lastToast());
        // The share count is checked only after waitFor(1000), and the liked post's text must
        // still be shown after the share.
        host.waitFor(1000);
        assertEquals("3", host.text("tv_fenxiang"));
        assertEquals("今天西溪爆护了，鲫鱼二十多条", host.text("tv_content"));
    }

    @Test
    public void followingFromRecommendedBringsTheUserIntoTheFollowedFeed() throws Exception {
        Host host = circle();
        // Following from the recommended page relabels the button at once and then puts both posts
        // into the followed feed.
        host.tap("tv_guanzhu");
        assertEquals("已关注", host.text("tv_guanzhu"));
        host.tap("关注");
        String followed = host.screen();
        assertTrue(followed.contains("夜钓翘嘴，求同行") && followed.contains("今天西溪爆护了"));
    }

    @Test
    public void aTextPostNeedsWordsThenShowsInTheFeedAndOnMyHomepage() throws Exception {
        Host host = circle();
        host.tap("iv_circle_add");
        // Sending with no words is refused with a toast.
        host.tap("tv_nav_right");
        assertEquals("说点什么吧~", host.lastToast());
        host.type("et_content", "今天鲫鱼连竿");
        host.tap("tv_nav_right");
        assertEquals("发布成功", host.lastToast());
        assertEquals("今天鲫鱼连竿", host.text("tv_content"));

        // On the user's own homepage the post count reads 1, so the new post is the only one
        // counted there.
        host.tap("rb_me");
        host.tap("iv_logo");
        assertEquals("1", host.text("tv_cricle_count"));
        assertEquals("今天鲫鱼连竿", host.text("tv_content"));
    }

    @Test
    public void photosFromTheGalleryAndTheCameraAndARecordedClipArePosted() throws Exception {
        Host host = circle();
        host.tap("iv_circle_add");
        // Opening the camera chooser and backing out must return to the post screen.
        host.tap("tv_camera");
        host.tap("返回");
        assertTrue(host.top() instanceof FishCricleCreatActivity);

        host.tap("iv_add");
        // A three-byte file in the cache dir serves as the gallery pick, and pick must report
        // success.
        File photo = new File(host.app().getCacheDir(), "a.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        assertTrue(host.pick(photo));
        host.tap("tv_camera");
        // 拍照 adds a camera photo to the gallery one.
        host.tap("拍照");
        host.type("et_content", "两张照片");
        host.tap("tv_nav_right");
        assertEquals("发布成功", host.lastToast());
        // Splitting the dump at the first tv_dianzan keeps only the text before the first post's
        // like button, where exactly two iv_src images must appear.
        assertEquals(2, count(host.screen().split("tv_dianzan")[0], "iv_src"));

        host.tap("iv_circle_add");
        host.tap("tv_camera");
        // 录像 attaches a recorded clip. Its preview opens VideoActivity, whose VideoView must point
        // at a non-empty .mp4 file.
        host.tap("录像");
        host.tap("iv_src");
        assertTrue(host.top() instanceof VideoActivity);
        String clip = shadowOf((VideoView) host.find("videoView")).getVideoURIString();
        assertTrue("the recorded clip plays: " + clip, clip.endsWith(".mp4") && new File(clip).length() > 0);
        host.back(); // the spinner, waiting for a first frame that never draws here
        // The second back leaves the player for the post screen.
        host.back();
        host.tap("tv_nav_right");
        assertEquals("发布成功", host.lastToast());
        // The first post's part of the dump must hold the gsyVideo player rather than images.
        assertTrue(host.screen().split("tv_dianzan")[0].contains("gsyVideo"));
    }
}
