/*
 * Offers two flows on one screen. Modify requires the old and new passwords to be six characters
 * each, then calls update_pay_password. Reset sends an SMS code of type "4" to the phone, which is
 * prefilled from User, then calls reset_pay_password, and on success opens SetPayPasswordActivity.
 * Both flows post RefreshWalletEvent and finish(). startCodeTimer holds the 60 s resend lock and
 * is shared with AddBankCardActivity; the timer it returns is cancelled in onDestroy.
 */
package com.bridavan.fishregiment.activity.mine.wallet.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitBuyActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshWalletEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;

import org.greenrobot.eventbus.EventBus;

/**
 * Changing a pay password that is already set, either way: with the old password and a new
 * 6-digit one (update_pay_password), or, forgotten, by an SMS code to the bound phone
 * (reset_pay_password) followed by setting a new one (SetPayPasswordActivity).
 */
public class ModifyPayPasswordSelectActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    /**
     * The last countdown started after a successful code send; null before that.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("修改支付密码");
        // The field is prefilled but editable, and the typed value is what gets sent.
        et_phone.setText(User.getInstance().getPhone());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps its ticks from touching tv_getcode after the screen ends.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /** The 60 s resend lock on an SMS code button, started once the code is sent. */
    public static CountDownTimer startCodeTimer(TextView button) {
        // Starts at once and returns the running timer so the caller can cancel it; it ticks every
        // 1000 ms over 60000 ms.
        return new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so it stays locked for the whole
                // countdown; the first tick comes right after start().
                button.setEnabled(false);
                // Integer division truncates, so 59400 ms left shows "59s".
                button.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the button and its default label once the full 60 s have passed.
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_modify, R.id.tv_getcode, R.id.tv_reset})
    public void onViewClicked(View view) {
        // Read once, because the code branch and the reset branch both use it.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_modify:
                String oldPassword = et_old_password.getText().toString().trim();
                String newPassword = et_new_password.getText().toString().trim();
                // Only the length is checked: "12345" fails with the six-digit toast, and "123456"
                // passes.
                if (oldPassword.length() != 6 || newPassword.length() != 6) {
                    ToastUtil.showShort(this, "请输入6位数字密码");
                    return;
                }
                api.update_pay_password(oldPassword, newPassword, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        ToastUtil.showShort(ModifyPayPasswordSelectActivity.this, message);
                        EventBus.getDefault().post(new RefreshWalletEvent());
                        finish();
                    }
                });
                break;
            case R.id.tv_getcode:
                // The phone format is enforced only before sending a code; reset checks only that
                // the phone is non-empty.
                if (!phone.matches(BlackPitBuyActivity.REGEX_PHONE)) {
                    ToastUtil.showShort(this, "请输入正确手机号");
                    return;
                }
                // The countdown starts only in the success callback, so a rejected send leaves the
                // button usable.
                api.send_sms("4", phone, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        timer = startCodeTimer(tv_getcode);
                    }
                });
                break;
            case R.id.tv_reset:
                String code = et_code.getText().toString().trim();
                // Reset does not require that a code was requested from this screen; any non-empty
                // code is sent.
                if (phone.isEmpty() || code.isEmpty()) {
                    ToastUtil.showShort(this, "请输入手机号和验证码");
                    return;
                }
                api.reset_pay_password(phone, code, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        ToastUtil.showShort(ModifyPayPasswordSelectActivity.this, message);
                        EventBus.getDefault().post(new RefreshWalletEvent());
                        // Passes false on to SetPayPasswordActivity.start; this screen finishes
                        // right after launching it.
                        SetPayPasswordActivity.start(ModifyPayPasswordSelectActivity.this, false);
                        finish();
                    }
                });
                break;
        }
    }
}
