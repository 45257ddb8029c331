/*
 * Reaches a post's comment screen from the circle tab as the user with phone 13800000000. The
 * tests check the post, its comments, adding comments, and deleting one's own post. post() opens
 * the followed feed, taps its comment button, and asserts FishCricleEvaluateActivity is on top
 * before the test goes on.
 */
package com.bridavan.fishregiment.activity.fishcricle.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post and its comments, opened from the circle tab as user 1, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CircleEvaluateJobsTest {

    /** User 1 opens the comments of the followed user's post (201). */
    private static Host post() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_fishcircle");
        host.tap("关注");
        host.tap("tv_pinglun");
        assertTrue(host.top() instanceof FishCricleEvaluateActivity);
        return host;
    }

    @Test
    public void thePostShowsWithItsComments() throws Exception {
        Host host = post();
        assertEquals("湖边客", host.text("tv_name"));
        assertEquals("今天西溪爆护了，鲫鱼二十多条", host.text("tv_comment"));
        assertEquals("杭州市西湖区", host.text("tv_site"));
        // The dump lists views as "id: text", so the existing comment is matched together with its
        // view id.
        assertTrue(host.screen().contains("tv_content: 厉害了！"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTwoCommentsShowHereAndInTheFeed() throws Exception {
        Host host = post();
        // Sending an empty comment is refused with a toast.
        host.tap("写评论");
        host.tap("tv_send");
        assertEquals("请输入评论内容", host.lastToast());
        host.type("et_content", "第一条评论");
        host.tap("tv_send");
        host.tap("写评论");
        host.type("et_content", "第二条评论");
        host.tap("tv_send");
        String screen = host.screen();
        assertTrue(screen.contains("厉害了！") && screen.contains("第一条评论") && screen.contains("第二条评论"));

        // Back in the feed, the comment count reads 3: the one already there plus the two added.
        host.tap("iv_nav_back");
        assertEquals("3", host.text("tv_pinglun"));
    }

    @Test
    public void myOwnPostCanBeDeletedAfterConfirming() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_fishcircle");
        // A post is created first so the comment screen opens on a post this user owns, where the
        // right nav button reads 删除.
        host.tap("iv_circle_add");
        host.type("et_content", "要删的动态");
        host.tap("tv_nav_right");
        host.tap("tv_pinglun");
        assertEquals("删除", host.text("tv_nav_right"));
        host.tap("tv_nav_right");
        // Cancelling the confirm dialog keeps the comment screen.
        host.tap("tv_cancel");
        assertTrue(host.top() instanceof FishCricleEvaluateActivity);
        host.tap("tv_nav_right");
        // Confirming deletes the post and returns to MainActivity, whose feed no longer shows it.
        host.tap("tv_sure");
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(host.screen().contains("要删的动态"));
    }
}
