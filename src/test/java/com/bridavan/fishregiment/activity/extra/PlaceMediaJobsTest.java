/*
 * Drives one fishing place's review list, its video screens and its photo banner through Host,
 * then checks the views and the stored rows that StoreRows reads back. Every screen is opened with
 * store_id "1". Host.open or Host.login starts a screen, tap and back move through it, and
 * StoreRows.field or where confirms that play counts, shares and likes were stored. The User
 * singleton lives across tests in one process, so the @After hook clears its user id.
 */
package com.bridavan.fishregiment.activity.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.VideoPlayFullActivity;
import com.bridavan.fishregiment.activity.home.FishingDetailsActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StoreRows;

/** A fishing place's reviews, videos and photos against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PlaceMediaJobsTest {

    /** The app-wide user outlives a test here: a logged-in one is logged out after it. */
    @After
    public void guest() {
        User.getInstance().setUser_user_id("");
    }

    /**
     * All screens in this class open for the same place. This helper attaches store_id "1" so each
     * test reads that place's rows.
     */
    private static Intent of(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("store_id", "1");
    }

    /** The video list as the details screen's "more videos" opens it. */
    private static Intent videoList() {
        // Builds on of(), so the video list carries both store_id "1" and video_type 2.
        return of(VideoPlayActivity.class).putExtra("video_type", 2);
    }

    @Test
    public void reviewsShowNewestFirstWithTheirPictures() throws Exception {
        Host host = Host.open(of(EvaluateListActivity.class));
        // The expected time is formatted with the JVM's default zone, so the assertion does not
        // depend on the zone the tests run in.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals("夜钓人", host.text("tv_evaluate_name"));
        // The message names the unit: the expected text comes from reading 1714723200000 as
        // milliseconds since the epoch.
        assertEquals("millisecond time", format.format(new Date(1714723200000L)), host.text("tv_evaluate_time"));
        assertEquals("夜钓鲤鱼不错", host.text("tv_evaluate_content"));
        // getCount reads the adapter, so it counts the first review's two pictures even if fewer
        // cells are drawn.
        assertEquals(2, ((GridView) host.find("rv_evaluate_imgs")).getCount());
        // The second review is found by its text and by its own formatted time, which shows the
        // two rows list in turn.
        assertNotNull(host.find("鱼口很好，老板热情。"));
        assertNotNull("second time", host.find(format.format(new Date(1714550400000L))));
    }

    @Test
    public void videoPlaysFullScreenAndIsNoLongerNew() throws Exception {
        Host host = Host.open(of(FishingDetailsActivity.class));
        // Tapping the video cover opens full-screen play and also records a play, so video 101's
        // stored play_number is checked at once.
        host.tap("iv_video_pic");
        assertTrue(host.top() instanceof VideoPlayFullActivity);
        assertEquals("6", StoreRows.field("videos", "play_number", "video_id", "101"));
        // After returning, grid cell 0 has lost its new tag and cell 1 keeps its tag, so watching
        // clears the tag only on the watched video.
        host.back();
        GridView videos = (GridView) host.find("video_gridview");
        assertEquals(View.GONE, videos.getChildAt(0).findViewById(R.id.tv_video_new).getVisibility());
        assertEquals(View.VISIBLE, videos.getChildAt(1).findViewById(R.id.tv_video_new).getVisibility());
    }

    @Test
    public void videoListShowsRecentVideosAndCountsAPlay() throws Exception {
        // Cleared here as well as in @After, so this test starts as a guest whatever ran earlier
        // in the process.
        User.getInstance().setUser_user_id("");
        Host host = Host.open(videoList());
        assertEquals("最近发布（2）", host.text("tv_video_new"));
        assertEquals("发布时间：2024-05-02 09:00:00", host.text("tv_time"));
        assertEquals("2次播放", host.text("tv_guankan_count"));
        assertEquals("00:45", host.text("tv_shichang_all"));
        // Host.find returns null when no view matches.
        assertNull("no history yet", host.find("tv_video_history"));
        // WeChat is absent under Robolectric, so sharing to moments only toasts, yet video 102's
        // share column still records it.
        host.tap("tv_video_share");
        host.tap("tv_share_moment");
        assertEquals("您未安装微信", host.lastToast());
        assertEquals("the share is told to the stand-in", "1", StoreRows.field("videos", "share", "video_id", "102"));

        // rl_priview starts playback, which raises video 102's play_number to 3.
        host.tap("rl_priview");
        assertEquals("3", StoreRows.field("videos", "play_number", "video_id", "102"));

        host.tap("tv_video_good");
        assertTrue("a guest likes after logging in", host.top() instanceof LoginActivity);
    }

    @Test
    public void likeAndUnlikeAVideo() throws Exception {
        Host host = Host.login("13800000000");
        // The list is started from whatever screen the login left on top. settle lets it load
        // before the like is tapped.
        host.top().startActivity(videoList());
        host.settle();
        host.tap("tv_video_good");
        assertEquals("1", host.text("tv_video_good"));
        // where takes column and value pairs: exactly one praise row for u 1 on id 102.
        assertEquals(1, StoreRows.where("praises", "u", "1", "id", "102").size());
        host.tap("tv_video_good");
        assertEquals("0", host.text("tv_video_good"));
        // Unliking must remove every praise row of user 1, not only lower the shown count.
        assertTrue(StoreRows.where("praises", "u", "1").isEmpty());
    }

    @Test
    public void bannerPhotoOpensTheViewerAtItsPlace() throws Exception {
        Host host = Host.open(of(FishingDetailsActivity.class));
        host.waitFor(3000); // the banner turns from the video cover to the first photo
        host.tap("banner_guide_content");
        // The viewer opens at the banner's current position, which it reports as 2/3.
        assertTrue(host.top() instanceof PhotosActivity);
        assertEquals("2/3", host.text("tv_index"));
    }
}
