/*
 * Logs in as the user with phone 13800000000, opens the circle tab, and drives its leaderboard and
 * a topic page. The tests check ranks, the award, filtering by city, the rules screen and liking a
 * topic.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.activity.extra.AwardInstructionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 精彩 page's leaderboard and a hot topic, as user 1, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RecommondJobsTest {

    private static Host circle() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_fishcircle");
        return host;
    }

    @Test
    public void theLeaderboardRanksByCityAndSaysWhenIHaveNoRank() throws Exception {
        Host host = circle();
        host.tap("黑坑PK榜");
        // tv_my_rank reads rank over total: 2/3 is second of three entries, matching the three
        // ll_holder rows counted in the dump.
        assertEquals("2/3", host.text("tv_my_rank"));
        assertEquals("1000", host.text("tv_award_money"));
        assertEquals(3, host.screen().split("ll_holder", -1).length - 1);
        host.tap("tv_introduce");
        assertTrue(host.top() instanceof AwardInstructionActivity);
        assertTrue(host.screen().contains("本月单尾最重者获胜。"));
        host.back();

        host.tap("rl_city");
        host.tap("杭州");
        // Choosing 杭州 narrows the board to two entries with this user still second.
        assertEquals("2/2", host.text("tv_my_rank"));
        host.tap("rl_city");
        host.tap("西安");
        // 西安 has no entries, so the rank shows 暂无 with total 0, and tapping my rank only toasts.
        assertEquals("暂无/0", host.text("tv_my_rank"));
        host.tap("ll_my_rank");
        assertEquals("暂无您的排名", host.lastToast());
    }

    @Test
    public void aTopicLikeShowsOnItsVideosInTheNextRead() throws Exception {
        Host host = circle();
        host.tap("iv_bg");
        assertTrue(host.top() instanceof TopicDetailActivity);
        assertEquals("#春季开钓#", host.text("tv_topic_title"));
        assertEquals("20次播放 · 3赞", host.text("tv_look"));
        host.tap("tv_topic_good");
        assertEquals("已赞", host.text("tv_topic_good"));
        host.tap("tv_new");
        // The like shows in the next read after tv_new is tapped: 3赞 becomes 4赞.
        assertEquals("20次播放 · 4赞", host.text("tv_look"));
        host.back();
        host.tap("iv_bg"); // reopened, the topic shows my like
        assertEquals("已赞", host.text("tv_topic_good"));
        // Unliking and reloading through tv_choice takes the count back to 3赞.
        host.tap("tv_topic_good");
        host.tap("tv_choice");
        assertEquals("点赞", host.text("tv_topic_good"));
        assertEquals("20次播放 · 3赞", host.text("tv_look"));
    }
}
