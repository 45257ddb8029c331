package com.bridavan.fishregiment.view;

import android.content.Context;

import com.bridavan.fishregiment.R;

/**
 * Notice that the feedback was sent; its button or an outside touch closes it.
 */
public class FeedbackSuccessPopWindow extends CenterPopWindow {

    /**
     * All behaviour beyond picking the layout comes from CenterPopWindow.
     */
    public FeedbackSuccessPopWindow(Context context) {
        super(context, R.layout.popupwindow_feedback_success);
    }
}
