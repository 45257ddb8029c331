/*
 * Opens MainActivity, waits for the home list, and drives the home tab. It covers place cards,
 * banners and the popup, choosing a city, the filter, hot spots, collecting and sharing.
 * Assertions read views through Host and stored rows through StoreRows, such as banner clicks,
 * hot-spot plays and collect rows. The User singleton's id, city, province and city code would
 * otherwise carry between tests in one process, so they are reset before and after each test.
 */
package com.bridavan.fishregiment.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.activity.extra.VideoPlayActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.activity.mine.collection.CollectionActivity;
import com.bridavan.fishregiment.bean.User;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StoreRows;

/** The home tab's jobs from MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HomeJobsTest {

    /** The app-wide user outlives a test here: each starts and ends as a guest with no chosen city. */
    @Before
    @After
    public void guest() {
        User user = User.getInstance();
        user.setUser_user_id("");
        user.setCity(null);
        user.setProvince(null);
        user.setCityCode(null);
    }

    /** The home tab as the app opens it; the list waits for the phone's first location fix. */
    private static Host home() throws Exception {
        Host host = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tests that log in instead repeat this 8000 ms wait after Host.login.
        host.waitFor(8000);
        return host;
    }

    @Test
    public void browseShowsPlacesAndHotSpots() throws Exception {
        Host host = home();
        assertEquals("共2家钓场", host.text("tv_total_recommond"));
        assertNotNull(host.find("千岛湖野钓基地"));
        assertNotNull(host.find("鲢鳙 | 翘嘴"));
        assertNotNull(host.find("#千岛湖路亚#"));

        host.tap("西溪垂钓园");
        assertTrue(host.top() instanceof FishingDetailsActivity);
        host.back();
        assertNotNull("the visit is counted on the card", host.find("129名渔友来过"));

        // The card's more menu offers collecting, which a guest cannot do without logging in.
        host.tap("iv_more");
        host.tap("tv_collected");
        assertTrue("a guest collects after logging in", host.top() instanceof LoginActivity);
    }

    @Test
    public void bannersOpenPhotoAndWebPageAndPopupShows() throws Exception {
        Host host = home();
        Set<String> opened = new HashSet<>();
        // Each of two turns taps whichever banner page is showing and records the opened screen's
        // class and title. A set makes the order of the two pages irrelevant.
        for (int turn = 0; turn < 2; turn++) {
            host.tap("banner_guide_content");
            opened.add(host.top().getClass().getSimpleName() + " " + host.text("tv_nav_title"));
            host.back();
            host.waitFor(3000); // the banner turns to its other page
        }
        assertEquals(Set.of("BigPhotoActivity 春季钓鱼节", "WebsActivity 钓场开业季"), opened);
        // Banners 1 and 3 each record exactly one click.
        assertEquals("1", StoreRows.field("banners", "clicks", "banner_id", "1"));
        assertEquals("1", StoreRows.field("banners", "clicks", "banner_id", "3"));

        // Switching to the black-pit tab shows the popup; tapping iv_event dismisses it, so the
        // view leaves the tree.
        host.tap("rb_balckpit");
        assertEquals("新人红包", host.text("tv_name"));
        host.tap("iv_event");
        assertNull(host.find("iv_event"));
    }

    @Test
    public void cityFromTheWholeListShowsItsWeatherAndTheBlackPitsFollowIt() throws Exception {
        Host host = home();
        host.tap("rb_balckpit");
        assertNotNull(host.find("钱塘黑坑塘"));
        host.tap("rb_home");
        // each city's own weather; the stand-in holds none for 呼和浩特
        for (String[] cityAndTemperature : new String[][]{{"杭州", "22"}, {"湖州", "19"}, {"呼和浩特", "--"}}) {
            host.tap("tv_city_choose");
            host.tap(cityAndTemperature[0]);
            assertEquals(cityAndTemperature[1], host.text("tv_temperature"));
        }
        // The last pick is also stored in the singleton, with its province.
        assertEquals("呼和浩特", host.text("tv_city_choose"));
        assertEquals("呼和浩特", User.getInstance().getCity());
        assertEquals("内蒙古", User.getInstance().getProvince());
        host.tap("rb_balckpit");
        assertNull("the black pits follow the city", host.find("钱塘黑坑塘"));
    }

    @Test
    public void filterNarrowsTheListAndShowsItsLabels() throws Exception {
        Host host = home();
        // Two fish and one distance make three choices, so the button shows 筛选（3）, and only 西溪垂钓园
        // passes.
        host.tap("tv_select");
        host.tap("鲫鱼");
        host.tap("翘嘴");
        host.tap("50km内");
        host.tap("tv_sure");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("筛选（3）", host.text("tv_select"));
        assertEquals("共1家钓场", host.text("tv_total_recommond"));
        assertNotNull(host.find("西溪垂钓园"));
        assertNull(host.find("千岛湖野钓基地"));
    }

    @Test
    public void hotSpotShowsItsStoryAndCountsAPlay() throws Exception {
        Host host = home();
        host.tap("#西溪春钓攻略#");
        assertTrue(host.top() instanceof FishingAreaDetailsActivity);
        assertEquals("10次播放", host.text("tv_play_number"));
        assertEquals("春季鲫鱼浅水觅食，钓近不钓远。", host.text("tv_content"));
        // Starting the preview raises hot_places row 1 from the shown 10 plays to 11.
        host.tap("rl_priview");
        assertEquals("11", StoreRows.field("hot_places", "play_number", "hot_id", "1"));
    }

    @Test
    public void collectShowsInMyCollectionsUntilUncollected() throws Exception {
        Host host = Host.login("13800000000");
        host.waitFor(8000);
        // Collecting from the card's menu puts the place, found by its address, in my collections.
        host.tap("iv_more");
        host.tap("tv_collected");
        host.tap("rb_me");
        host.tap("rl_collection");
        assertTrue(host.top() instanceof CollectionActivity);
        assertNotNull(host.find("杭州市西湖区西溪路1号"));
        host.back();

        host.tap("rb_home");
        host.tap("西溪垂钓园");
        // Tapping the collect icon on the details screen uncollects the place, which removes every
        // collect row of user 1.
        host.tap("iv_fishing_collected");
        host.back();
        host.tap("rb_me");
        host.tap("rl_collection");
        assertNull(host.find("杭州市西湖区西溪路1号"));
        assertTrue(StoreRows.where("collects", "u", "1").isEmpty());
    }

    @Test
    public void newVideosOfCollectedPlacesAreRemindedAndListed() throws Exception {
        Host host = Host.login("13900000002");
        host.waitFor(8000);
        // This user's login brings up the tip for two new videos, and the tip leads to the
        // collection list.
        assertEquals("您收藏的钓场有2个新视频", host.text("tv_tip"));
        host.tap("view_tip");
        assertTrue(host.top() instanceof CollectionActivity);
        host.tap("rl_holder");
        assertTrue(host.top() instanceof VideoPlayActivity);
        assertEquals("最近发布（2）", host.text("tv_video_new"));
        // 进入钓场 on the video list leads back to the place's details.
        host.tap("进入钓场");
        assertTrue(host.top() instanceof FishingDetailsActivity);
    }

    @Test
    public void shareFindsWechatAbsent() throws Exception {
        Host host = home();
        host.tap("iv_more");
        host.tap("tv_share");
        // WeChat is absent under Robolectric, so sharing to a friend only toasts.
        host.tap("tv_share_friend");
        assertEquals("您未安装微信", host.lastToast());
    }
}
