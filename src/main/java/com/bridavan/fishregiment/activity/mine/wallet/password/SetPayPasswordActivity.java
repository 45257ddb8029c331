/*
 * Lets the user set a six-character wallet payment password. Two watchers enable the confirm
 * button only while both fields trim to exactly six characters. The confirm handler checks that
 * the two entries are equal before sending the password through the api request. The static flag
 * written by start() is read in the success callback to pick which event-bus event to post before
 * the screen closes, so this screen should be opened through start() so that the flag matches this
 * launch.
 */
package com.bridavan.fishregiment.activity.mine.wallet.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshWalletEvent;
import com.bridavan.fishregiment.bean.SetPayPasswordEvent;
import com.bridavan.fishregiment.net.Api;

import org.greenrobot.eventbus.EventBus;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_sure_password)
    EditText et_sure_password;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Static, so it holds the value from the latest start() call and is shared by every instance;
     * true makes a successful save post SetPayPasswordEvent, false posts RefreshWalletEvent.
     */
    private static boolean isBuy;
    /**
     * A new one is created on each confirm tap before the request, and it is dismissed in both the
     * success and the error callback.
     */
    private LoadingProgress loadingProgress;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("设置支付密码");
        // Both watchers apply the same rule: the edited text and the other field must each trim to
        // six characters. For example, "123456" and "12345" leave the button disabled with the
        // faded color and background, and typing a sixth digit into the second field enables it.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the other field's current text, because this watcher only receives the
                // change to its own field.
                if(charSequence.toString().trim().length() == 6 && et_sure_password.getText().toString().trim().length() == 6){
                    tv_sure.setEnabled(true);
                    tv_sure.setTextColor(SetPayPasswordActivity.this.getResources().getColor(R.color.color_333333));
                    tv_sure.setBackgroundResource(R.drawable.corner_button_login);
                }else {
                    tv_sure.setEnabled(false);
                    tv_sure.setTextColor(SetPayPasswordActivity.this.getResources().getColor(R.color.color_alpha3333));
                    tv_sure.setBackgroundResource(R.drawable.corner_button_unlogin);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the first watcher, so the button state is correct whichever field is edited
        // last.
        et_sure_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().trim().length() == 6 && et_password.getText().toString().trim().length() == 6){
                    tv_sure.setEnabled(true);
                    tv_sure.setTextColor(SetPayPasswordActivity.this.getResources().getColor(R.color.color_333333));
                    tv_sure.setBackgroundResource(R.drawable.corner_button_login);
                }else {
                    tv_sure.setEnabled(false);
                    tv_sure.setTextColor(SetPayPasswordActivity.this.getResources().getColor(R.color.color_alpha3333));
                    tv_sure.setBackgroundResource(R.drawable.corner_button_unlogin);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_sure)
    public void sure(){
        // Hides the soft keyboard only when a focused view with a window token exists.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            CommonUtils.closeKeyBoard(SetPayPasswordActivity.this);
        }
        // Compares the raw, untrimmed text. So "123456 " and "123456" both pass the trimmed length
        // check and enable the button, but they are rejected here with the mismatch toast.
        if(!et_sure_password.getText().toString().equals(et_password.getText().toString())){
            ToastUtil.showShort(SetPayPasswordActivity.this,"两次输入的密码不一致，请重新输入");
            return;
        }
        // The dialog cannot be cancelled, so the user waits until one of the request callbacks
        // dismisses it.
        loadingProgress = new LoadingProgress(this);
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        api.set_pay_password(et_sure_password.getText().toString(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String data) {
                if(loadingProgress!=null){
                    loadingProgress.dismiss();
                }
                ToastUtil.showShort(SetPayPasswordActivity.this,msg);
                // Branches on the static flag set by start(); both branches close the screen after
                // posting their event.
                if(isBuy){
                    EventBus.getDefault().post(new SetPayPasswordEvent());
                    finish();
                }else {
                    EventBus.getDefault().post(new RefreshWalletEvent());
                    finish();
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                // Runs the default error handling of IBaseRequestImp before dismissing the dialog;
                // the screen stays open so the user can submit again.
                super.onRequestError(errorCode, errorMsg);
                if(loadingProgress!=null){
                    loadingProgress.dismiss();
                }
            }
        });
    }

    /**
     * Stores the flag in the static field that the success callback reads, and also puts it into
     * the intent under the key "CODE".
     */
    public static void start(Context context,boolean isBuy){
        SetPayPasswordActivity.isBuy = isBuy;
        Intent start = new Intent(context, SetPayPasswordActivity.class);
        start.putExtra("CODE",isBuy);
        context.startActivity(start);
    }
}
