/*
 * Taps PayPasswordView keys by looking up the TextView whose text equals each key label, and
 * records listener events in their order. The checks cover deleting a digit, the full password
 * being handed on once at six digits, clearPassword allowing a new entry, and the close key.
 */
package com.bridavan.fishregiment.view.PayPassWordView;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordViewTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void sixthDigitHandsPasswordOnOnceAndClearLetsUserRetype() {
        PayPasswordView view = new PayPasswordView(RuntimeEnvironment.getApplication());
        view.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String password) {
                events.add(password);
            }

            @Override
            public void close() {
                events.add("close");
            }
        });
        // 1, 2, 9, then a deletion and 3, 4, 5 leave 12345, which is five digits, so no event has
        // fired yet.
        type(view, "1", "2", "9", "删除", "3", "4", "5");
        assertEquals(0, events.size());
        // The 6 completes 123456 and fires once; the 7 after it adds no event.
        type(view, "6", "7");
        assertEquals(List.of("123456"), events);

        view.clearPassword();
        type(view, "6", "5", "4", "3", "2", "1");
        // The "×" key reports close after the second password.
        tap(view, "×");
        assertEquals(List.of("123456", "654321", "close"), events);
    }

    private static void type(View root, String... keys) {
        for (String key : keys) tap(root, key);
    }

    private static void tap(View root, String text) {
        find(root, text).performClick();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches; it returns null when
     * nothing matches, and tap then fails with a NullPointerException.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
