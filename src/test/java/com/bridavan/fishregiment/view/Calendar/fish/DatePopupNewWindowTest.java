/*
 * Builds five consecutive days starting today, priced 10 to 50, with day index 3 at zero
 * reception_number. Each pick opens a fresh DatePopupNewWindow, taps the given days in order and
 * confirms. The listener records start, end, ids and total joined by "|" into one shared list.
 */
package com.bridavan.fishregiment.view.Calendar.fish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.SpecificationBean;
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
public class DatePopupNewWindowTest {

    private final List<String> picked = new ArrayList<>();

    @Test
    public void handsBackAnOpenRangeWithItsIdsAndTotal() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String[] d = new String[5];
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            d[i] = format.format(c.getTime());
            // day 3 is sold out, so a range can't cross it
            json.append(i == 0 ? "[" : ",").append("{event_date:'").append(d[i]).append("',price:'").append(10 * (i + 1))
                    .append("',reception_number:'").append(i == 3 ? 0 : 5).append("',specification_id:'s").append(i).append("'}");
            c.add(Calendar.DATE, 1);
        }
        List<SpecificationBean> list = new Gson().fromJson(json + "]",
                new TypeToken<List<SpecificationBean>>() {}.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // d0 to d2 crosses no sold-out day, so it yields ids s0,s1,s2 and a total of 10+20+30=60.
        pick(activity, list, d[0], d[2]);
        // Going from d2 to d4 would cross sold-out d3, so the expected record is d4 alone with an
        // empty end and 50.
        pick(activity, list, d[2], d[4]);
        // A single tap leaves the end empty, giving s1 with a total of 20.
        pick(activity, list, d[1]);
        assertEquals(List.of(d[0] + "|" + d[2] + "|s0,s1,s2|60", d[4] + "||s4|50", d[1] + "||s1|20"), picked);
    }

    private void pick(Activity activity, List<SpecificationBean> list, String... days) {
        DatePopupNewWindow popup = new DatePopupNewWindow(activity, list);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popup.setSureClickListener((start, end, ids, total) -> picked.add(start + "|" + end + "|" + ids + "|" + total));
        RecyclerView recyclerView = popup.getContentView().findViewById(R.id.recyclerView);
        for (String day : days) {
            int position = 0;
            while (!day.equals(popup.cells.get(position).getEvent_date())) position++;
            recyclerView.scrollToPosition(position);
            View root = popup.getContentView();
            // A layout pass before each tap binds the holder at the scrolled position, because
            // without it findViewHolderForAdapterPosition returns null.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Confirm runs once, after all the taps for this popup.
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
    }
}
