/*
 * Sets up its window in onCreate, which runs when the dialog is first shown. The listener is read
 * only when send is tapped or the dialog closes, so it may be set at any time before then.
 */
package com.bridavan.fishregiment.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.bridavan.fishregiment.R;
import com.welrarix.lib_base.utils.ToastUtil;

/**
 * Comment input at the bottom of the screen. Send hands the typed text to the listener and closes;
 * empty text is not sent. Any close is reported through onDismiss.
 */
public class DialogInputPL extends Dialog {

    private DialogInputListener listener;

    public DialogInputPL(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework requires requestWindowFeature before setContentView and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_pl);
        Window window = getWindow();
        // With a transparent background, bottom gravity and full width, the input sits as a bar
        // along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The soft keyboard opens together with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        EditText et_content = findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty: a toast is shown and
            // the dialog stays open.
            String text = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showShort(getContext(), "请输入评论内容");
                return;
            }
            // The second argument is always "".
            if (listener != null) listener.onInputFinish(text, "");
            dismiss();
        });
        // A send also reaches onDismiss, right after onInputFinish, because dismiss() above fires
        // this listener.
        setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
    }

    public void setDialogInputListener(DialogInputListener listener) {
        this.listener = listener;
    }

    public interface DialogInputListener {
        void onInputFinish(String msgText, String email);

        void onDismiss();
    }
}
