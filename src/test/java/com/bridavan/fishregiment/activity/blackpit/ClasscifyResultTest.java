/*
 * Opens BlackPitClasscifyResultActivity directly and checks that the filter set on
 * BlackPitClasscifyActivity returns to it. Tapping tv_select opens the filter screen; picking one
 * fish and confirming must return to the result screen with the label 筛选（1） and its base_rl_status
 * layout present.
 */
package com.bridavan.fishregiment.activity.blackpit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bridavan.fishregiment.Host;
import com.bridavan.fishregiment.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The black-pit result screen (nothing in the app opens it) takes the filter its filter screen posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ClasscifyResultTest {

    @Test
    public void filterChosenThereReachesTheResults() throws Exception {
        // User is a shared instance, so province and city values left by earlier code are cleared
        // before the screen reads them.
        User.getInstance().setProvince(null);
        User.getInstance().setCity(null);
        Host host = Host.open(new Intent(RuntimeEnvironment.getApplication(), BlackPitClasscifyResultActivity.class));
        assertNotNull(host.find("余杭竞技坑"));
        host.tap("tv_select");
        assertTrue(host.top() instanceof BlackPitClasscifyActivity);
        host.tap("鲫鱼");
        host.tap("tv_sure");
        assertTrue(host.top() instanceof BlackPitClasscifyResultActivity);
        assertEquals("筛选（1）", ((TextView) host.find("tv_select")).getText().toString());
        assertNotNull(host.find("base_rl_status"));
    }
}
