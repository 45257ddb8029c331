package com.bridavan.fishregiment.view;

import android.content.Context;

import com.bridavan.fishregiment.R;

/**
 * "Delete this post?" confirmation; the listener runs when the user confirms.
 */
public class DeletCriclePopWindow extends CenterPopWindow {

    /**
     * Confirming closes the popup, then runs the listener set with setClickListener.
     */
    public DeletCriclePopWindow(Context context) {
        super(context, R.layout.popupwindow_delet_cricle);
    }
}
