package com.bridavan.fishregiment.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bridavan.fishregiment.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My black-pit PK rank against the backend stand-in: the seed's user 1 weighed in at one pit, second there. */
@RunWith(RobolectricTestRunner.class)
public class MineRankJobsTest {

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void myRankAtEachPit() throws Exception {
        Host host = Host.login("13800000000");
        host.tap("rb_me");
        host.tap("rl_rank");
        assertEquals("共参加1场PK", text(host, "tv_goods"));
        assertEquals("2", text(host, "tv_rank"));
        assertEquals("老钓手 · 钱塘黑坑塘", text(host, "tv_name"));
        assertEquals("8.5斤", text(host, "tv_catch"));
    }
}
