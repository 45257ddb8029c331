/*
 * A dialog that asks the user to accept the user agreement and the privacy policy. Its four text
 * views are bound in onCreate. Two of them open WebActivity with a page title and a code string;
 * agreeing dismisses the dialog and calls the registered listener, and declining dismisses it and
 * ends the process.
 */
package com.bridavan.fishregiment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.WebActivity;

public class UserProtocolDialog extends Dialog {

    private Context mContext;
    private OnMethodClickListener listener;
    private SharedPreferences sp;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;

    public UserProtocolDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_user_protocol);
        // Binding after setContentView lets the lookups find the views and attach their click
        // handlers.
        ButterKnife.bind(this);
        initView();
        bindView();
    }

    private void bindView() {

    }

    private void initView() {
        sp = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
    }

    @OnClick({R.id.tv_protocol, R.id.tv_privacy, R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                WebActivity.start(mContext, "用户协议", "1");
                break;
            case R.id.tv_privacy:
                WebActivity.start(mContext, "隐私政策", "5");
                break;
            case R.id.tv_agree:
                dismiss();
                // The listener is called without a null check, so setMethodClickListener must be
                // called before the dialog is shown.
                listener.methodClick();
                break;
            case R.id.tv_disagree:
                dismiss();
                // Status 0 ends the whole process, not just this dialog.
                System.exit(0);
                break;
        }
    }

    public void setMethodClickListener(OnMethodClickListener listener) {
        this.listener = listener;
    }

    public interface OnMethodClickListener {
        void methodClick();
    }
}
