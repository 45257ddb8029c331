/*
 * Builds two calendar days with Gson, today with zero seats and tomorrow with five, and opens a
 * BlackPitDateWithValuePopupNewWindow twice over the same list. Tapping today and then confirm
 * must report nothing and still close the popup, while tapping tomorrow and then confirm must
 * report just tomorrow's date and close it. tapDay finds the date's adapter position, scrolls
 * there and lays the view out so that a holder exists to click.
 */
package com.bridavan.fishregiment.view.Calendar.black;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.BlackProductCalendarBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackPitDateWithValuePopupNewWindowTest {

    /**
     * This list is shared by both popups, so the final assertEquals also proves the first popup
     * added nothing.
     */
    private final List<String> picked = new ArrayList<>();

    @Test
    public void handsBackThePickedDayWithPlacesOnly() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = format.format(c.getTime());
        c.add(Calendar.DATE, 1);
        String tomorrow = format.format(c.getTime());
        // Gson reads this leniently, so the unquoted names and single-quoted values parse.
        List<BlackProductCalendarBean> list = new Gson().fromJson("[{event_date:'" + today
                        + "',seats_num:'0',price:'20',product_id:'p1'},{event_date:'" + tomorrow
                        + "',seats_num:'5',price:'30',product_id:'p2'}]",
                new TypeToken<List<BlackProductCalendarBean>>() {}.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BlackPitDateWithValuePopupNewWindow full = open(activity, list);
        tapDay(full, today);
        full.getContentView().findViewById(R.id.tv_sure).performClick();
        // Today has seats_num '0', so confirming it gives no callback.
        assertEquals(0, picked.size());
        assertFalse(full.isShowing());

        BlackPitDateWithValuePopupNewWindow open = open(activity, list);
        tapDay(open, tomorrow);
        open.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals(List.of(tomorrow), picked);
        assertFalse(open.isShowing());
    }

    private BlackPitDateWithValuePopupNewWindow open(Activity activity, List<BlackProductCalendarBean> list) {
        BlackPitDateWithValuePopupNewWindow popup = new BlackPitDateWithValuePopupNewWindow(activity, list, true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Only dateStr is recorded; the listener drops startTime and endTime.
        popup.setSureClickListener((dateStr, startTime, endTime) -> picked.add(dateStr));
        return popup;
    }

    private static void tapDay(BlackPitDateWithValuePopupNewWindow popup, String date) {
        CalendarWithValueBlackList calendar = popup.getContentView().findViewById(R.id.calendar);
        int position = 0;
        while (!date.equals(calendar.adapter.data.get(position).getEvent_date())) position++;
        RecyclerView recyclerView = calendar.recyclerView;
        recyclerView.scrollToPosition(position);
        // Without a measure and layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(popup.getContentView());
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Gives the view a concrete size, exactly 1080 px wide and at most 2000 px tall, so that
     * RecyclerView lays out and binds the rows around the scrolled position.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
