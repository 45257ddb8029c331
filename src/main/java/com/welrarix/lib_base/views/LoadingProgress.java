/*
 * Builds the dialog lazily on the first show(): a vertical layout holding a spinner above a text
 * view. The tip and cancel flag live in fields, so they can be set before the dialog exists. Each
 * show() reapplies them, and the setters also push changes to the live views once built.
 */
package com.welrarix.lib_base.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with an optional tip under it. Built in every Api, so nothing is shown
 * until show() is called, and dismiss() is safe when it never was.
 */
public class LoadingProgress implements BaseProgress {

    private final Context context;
    /**
     * Created together with tipView in the first show(), so both are null or both set.
     */
    private Dialog dialog;
    private TextView tipView;
    private boolean cancelable = true;
    private String tip;

    public LoadingProgress(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(context));
            tipView = new TextView(context);
            layout.addView(tipView);
            dialog = new Dialog(context);
            dialog.setContentView(layout);
        }
        // Reapplied on every show, so a tip set before the first show still appears.
        tipView.setText(tip);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before the first show only the field changes; show() applies it later.
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setProgressTip(String tip) {
        this.tip = tip;
        if (tipView != null) tipView.setText(tip);
    }
}
