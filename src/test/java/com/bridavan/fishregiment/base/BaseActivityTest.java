package com.bridavan.fishregiment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.order.OrderCloseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.FishServer;

/**
 * The base's create order, through a first-commit screen whose onBaseCreate writes a bound view and
 * sends a request with api at once: it only opens when the layout is set, the views are bound and
 * the Api is made before onBaseCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Started once for the class, because the screen sends a request through its Api as soon as it
     * is created.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        FishServer.start();
    }

    @Test
    public void screenOpensWithViewsAndApiReadyAndDestroyUnbindsThem() {
        // setup() takes the screen from create through resume, so onBaseCreate has already set the
        // title and bound the back button before these checks run.
        ActivityController<OrderCloseActivity> controller = Robolectric.buildActivity(OrderCloseActivity.class).setup();
        OrderCloseActivity screen = controller.get();
        assertEquals("我的垂钓订单", ((TextView) screen.findViewById(R.id.tv_nav_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.iv_nav_back).hasOnClickListeners());

        // Destroy is reached through pause and stop. Afterwards the same back button has no
        // listener, which is what shows the bound views were released.
        controller.pause().stop().destroy();
        assertFalse(screen.findViewById(R.id.iv_nav_back).hasOnClickListeners());
    }
}
