package com.bridavan.fishregiment.extra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * MyApplication joins ViewDoubleHelper with UnifiedDoubleClick and a 1000 ms interval: on every
 * screen a repeated tap within that time is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedDoubleClickTest {

    private int clicks;

    @Test
    public void secondTapWithinTheIntervalIsDropped() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Button button = new Button(controller.get());
        button.setOnClickListener(v -> clicks++);
        controller.get().setContentView(button);
        controller.start().resume().visible();

        button.performClick();
        button.performClick();
        assertEquals(1, clicks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
        assertEquals(1, clicks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        button.performClick();
        assertEquals(2, clicks);
    }
}
