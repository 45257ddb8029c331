/*
 * Checks homepage screens: the user's own homepage through the Mine tab avatar, another user's
 * through a fishing-circle avatar, and the follower and following lists reached from the homepage
 * counters. The homepage helper logs in the given phone and asserts the homepage opened. The
 * expected nicknames, counts and posts come from the seed, so each test names the phone whose data
 * it expects.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Homepages and the following and follower lists, from the Mine and circle tabs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HomepageJobsTest {

    private static Host homepage(String phone) throws Exception {
        Host host = Host.login(phone);
        host.tap("rb_me");
        host.tap("iv_logo");
        assertTrue(host.top() instanceof MineFriendCricleActivity);
        return host;
    }

    @Test
    public void myHomepageShowsMyPostsAndFindsThemByWord() throws Exception {
        // User 13900000002 has one post, follows one user and has one follower. The post has 2
        // images.
        Host host = homepage("13900000002");
        assertEquals("湖边客", host.text("tv_nickname"));
        assertEquals("1", host.text("tv_cricle_count"));
        assertEquals("1", host.text("tv_attention_count"));
        assertEquals("1", host.text("tv_follow_count"));
        assertEquals("今天西溪爆护了，鲫鱼二十多条", host.text("tv_content"));
        assertEquals("共2张", host.text("tv_img_count"));

        host.type("et_search", "鲫鱼");
        // The search runs on the keyboard enter action. A word found in no post leaves no content
        // view at all.
        host.enter("et_search");
        assertEquals("今天西溪爆护了，鲫鱼二十多条", host.text("tv_content"));
        host.type("et_search", "草鱼");
        host.enter("et_search");
        assertNull(host.find("tv_content"));
    }

    @Test
    public void anotherUsersHomepageFollowsAndUnfollows() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_fishcircle");
        host.tap("riv_head");
        assertTrue(host.top() instanceof OtherFriendCricleActivity);
        assertEquals("夜钓人", host.text("tv_nickname"));
        assertEquals("夜钓翘嘴，求同行", host.text("tv_content"));
        assertEquals("+关注", host.text("tv_follow"));
        // Following and unfollowing toggle the label of the same button.
        host.tap("tv_follow");
        assertEquals("已关注", host.text("tv_follow"));
        host.tap("tv_follow");
        assertEquals("+关注", host.text("tv_follow"));
    }

    @Test
    public void followersCanBeFollowedBackAndThenShowAmongTheFollowed() throws Exception {
        Host host = homepage("13800000000");
        host.tap("ll_follow");
        assertEquals("粉丝列表", host.text("tv_nav_title"));
        String followers = host.screen();
        assertTrue(followers.contains("湖边客") && followers.contains("ID:YT0003"));
        // Follows a follower back by tapping the button found by its text. The -1 split limit
        // keeps a trailing empty piece, so pieces minus one is the exact count of "已关注" labels,
        // here 2.
        host.tap("关注");
        assertEquals(2, host.screen().split("已关注", -1).length - 1);

        host.back();
        host.tap("ll_attention");
        assertEquals("关注列表", host.text("tv_nav_title"));
        assertTrue(host.screen().contains("夜钓人"));
        // The following list's enter-homepage button opens another user's homepage, not the user's
        // own.
        host.tap("进入主页");
        assertTrue(host.top() instanceof OtherFriendCricleActivity);
    }
}
