package com.bridavan.fishregiment.activity.mine;

import static org.junit.Assert.assertEquals;


import com.bridavan.fishregiment.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My black-pit PK rank against the backend stand-in: the seed's user 1 weighed in at one pit, second there. */
@RunWith(RobolectricTestRunner.class)
public class MineRankJobsTest {

    @Test
    public void myRankAtEachPit() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("rl_rank");
        // One PK taken part in, ranked second there, with an 8.5 jin catch.
        assertEquals("共参加1场PK", host.text("tv_goods"));
        assertEquals("2", host.text("tv_rank"));
        assertEquals("老钓手 · 钱塘黑坑塘", host.text("tv_name"));
        assertEquals("8.5斤", host.text("tv_catch"));
    }
}
