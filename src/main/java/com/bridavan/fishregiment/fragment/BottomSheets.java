package com.bridavan.fishregiment.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/** Places a dialog fragment's window full width at the bottom of the screen. */
final class BottomSheets {

    private BottomSheets() {
    }

    static void atBottom(DialogFragment fragment) {
        // getDialog() is null for a dialog fragment that shows no dialog. With no window there is
        // nothing to place.
        Window window = fragment.getDialog() == null ? null : fragment.getDialog().getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
