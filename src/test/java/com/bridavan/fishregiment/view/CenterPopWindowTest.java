/*
 * Shows two CancleOrderPopWindow instances centred on the decor view, each with a listener that
 * increments the shared field confirmed. tv_cancel must close the window without calling the
 * listener, and tv_sure must close it and call the listener once.
 */
package com.bridavan.fishregiment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bridavan.fishregiment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenterPopWindowTest {

    private int confirmed;

    @Test
    public void onlyTheConfirmButtonRunsTheListenerAndEitherButtonCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();

        CancleOrderPopWindow keep = new CancleOrderPopWindow(activity);
        keep.setClickListener(() -> confirmed++);
        keep.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        keep.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(keep.isShowing());
        assertEquals(0, confirmed);

        CancleOrderPopWindow cancel = new CancleOrderPopWindow(activity);
        cancel.setClickListener(() -> confirmed++);
        cancel.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        cancel.getContentView().findViewById(R.id.tv_sure).performClick();
        assertFalse(cancel.isShowing());
        assertEquals(1, confirmed);
        // After the windows are dismissed, the activity window's alpha must be exactly 1 (delta
        // 0), so any dimming applied while they showed has been undone.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }
}
