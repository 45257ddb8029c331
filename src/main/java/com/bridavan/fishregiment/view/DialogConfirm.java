/*
 * Holds a framework Dialog built from dialog_confirm together with its title, message and button
 * views, which the chained setters fill and reveal. builder() must run before any other method,
 * because it creates the dialog and looks up the views the setters, show and dismiss use.
 */
package com.bridavan.fishregiment.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bridavan.fishregiment.R;

/**
 * Alert built in chained calls: builder(), setGone() to hide every part, then the setters show the
 * parts they fill. The positive button runs its listener only; the listener dismisses.
 */
public class DialogConfirm {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_sure;

    public DialogConfirm(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh layout and replaces the dialog and views held. The title feature
     * is dropped and the window background made transparent, so only the layout's own shape shows.
     */
    public DialogConfirm builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        tv_sure = view.findViewById(R.id.tv_sure);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /**
     * Without this call, parts left unfilled keep the layout's own visibility and text.
     */
    public DialogConfirm setGone() {
        tv_title.setVisibility(View.GONE);
        tv_msg.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        return this;
    }

    public DialogConfirm setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogConfirm setMsg(String msg) {
        tv_msg.setText(msg);
        tv_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The dialog stays open after the tap unless the listener calls dismiss() on this object.
     */
    public DialogConfirm setPositiveButton(String text, View.OnClickListener listener) {
        tv_sure.setText(text);
        tv_sure.setVisibility(View.VISIBLE);
        tv_sure.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses the dialog made by the last builder() call.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
