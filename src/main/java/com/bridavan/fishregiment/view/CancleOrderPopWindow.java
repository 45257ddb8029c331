package com.bridavan.fishregiment.view;

import android.content.Context;

import com.bridavan.fishregiment.R;

/**
 * "Cancel this order?" confirmation; the listener runs when the user confirms.
 */
public class CancleOrderPopWindow extends CenterPopWindow {

    public CancleOrderPopWindow(Context context) {
        // Confirming closes the popup, then runs the listener set with setClickListener.
        super(context, R.layout.popupwindow_cancle_order);
    }
}
