/*
 * Screen that attaches a phone number to a WxMemberInfo passed in by the launching Intent, then
 * logs in with it. Two text watchers keep one validity flag per field and restyle the login button
 * from both. The get-code button sends an SMS request and, on success, starts a 60 second
 * countdown that keeps the button disabled. The login button, once both flags are set, serializes
 * the member info with the entered phone and code. It sends this to wx_login and, on success,
 * stores the returned user id locally and opens MainActivity.
 */
package com.bridavan.fishregiment.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.SPUtil;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.WxMemberInfo;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.SaveObjectUtils;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * A new instance is created on each login attempt. The request callbacks dismiss whichever
     * instance is current.
     */
    private LoadingProgress loadingProgress;

    /**
     * Read from the launching Intent in onBaseCreate. login writes the mobile number and code into
     * it before sending it.
     */
    WxMemberInfo wxMemberInfo;

    int mType;

    /**
     * nameVal is 1 when the phone field holds a valid 11-digit number and 0 otherwise. psdVal is 1
     * when the code field has more than five characters. Both watchers recompute their own flag,
     * and the button is styled active, and acts, only when both are 1.
     */
    int nameVal = 0;
    int psdVal = 0;

    /**
     * 手机号正则表达式
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";


    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The Intent must carry a Bundle under "bundle" whose "bundleData" entry is a
        // WxMemberInfo. Without it this line fails before any listener is attached.
        Bundle data = getIntent().getBundleExtra("bundle");
        wxMemberInfo = (WxMemberInfo) data.getSerializable("bundleData");


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 每当输入框里面内容发生变化的时候回调的方法
                String accName = s.toString();
                // The clear icon is shown only while the phone field has text.
                if (TextUtils.isEmpty(accName)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }

                // For example, typing the eleventh digit of 13812345678 sets nameVal to 1.
                // Deleting any digit drops the length to 10 and resets it to 0.
                if (!TextUtils.isEmpty(accName) && accName.length() == 11 && accName.matches(REGEX_PHONE)) {
                    nameVal = 1;
                } else {
                    nameVal = 0;
                }
                // The button style is recomputed on every keystroke in either field, since either
                // flag may have just changed.
                if (psdVal == 1 && nameVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_333333));
                    tvLogin.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.corner_button_login));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_alpha3333));
                    tvLogin.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.corner_button_unlogin));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容变化完成之后回调的方法

            }
        });


        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String code = s.toString();
                // Five characters leave psdVal at 0, and the sixth sets it to 1.
                if (!TextUtils.isEmpty(code) && code.length() > 5) {
                    psdVal = 1;
                } else {
                    psdVal = 0;
                }
                if (psdVal == 1 && nameVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_333333));
                    tvLogin.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.corner_button_login));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_alpha3333));
                    tvLogin.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.corner_button_unlogin));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public View getTitleView() {
        return rl_main;
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    /**
     * One handler serves four views and picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_clear, R.id.tv_getCode, R.id.tv_login, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_getCode:
                String mobile = etPhone.getText().toString();
                // The phone check is repeated here because tv_getCode is clickable whatever
                // nameVal is.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || !mobile.matches(REGEX_PHONE)) {
                    ToastUtil.showShort(BindPhoneActivity.this, "请输入正确手机号");
                    return;
                }
                // The countdown starts only on success, so a failed send leaves the button enabled
                // for another try.
                api.send_sms("3", mobile, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String data, String message) {
                        timer.start();
                    }
                });
                break;
            case R.id.tv_login:

                // A tap while either flag is 0 does nothing.
                if (psdVal == 1 && nameVal == 1) {
                    login();

                }


                break;
        }
    }

    private void login() {
        // The dialog is non-cancelable so it stays up during the request. Both the success and the
        // error callback dismiss it.
        loadingProgress = new LoadingProgress(BindPhoneActivity.this);
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        String mobile = etPhone.getText().toString();
        String code = et_code.getText().toString();

        if (TextUtils.isEmpty(mobile) && mobile.length() != 11 && !mobile.matches(REGEX_PHONE)) {
            ToastUtil.showShort(BindPhoneActivity.this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code) && code.length() != 4) {
            ToastUtil.showShort(BindPhoneActivity.this, "请输入验证码");
            return;
        }

        // The trimmed values are written into wxMemberInfo, and Gson serializes the whole object
        // as the request body.
        wxMemberInfo.setMobile(etPhone.getText().toString().trim());
        wxMemberInfo.setVerification_code(et_code.getText().toString().trim());
        String params = new Gson().toJson(wxMemberInfo);
        api.wx_login(params, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data, String message) {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                try {
                    // The user id is read from the message argument, not from data. A non-JSON
                    // message or a missing key throws, and the catch shows the failure toast
                    // instead.
                    JSONObject jsonObject = new JSONObject(message);
                    String user_user_id = jsonObject.getString("user_user_id");
                    // The User from getInstance gets the head image and nickname from wxMemberInfo
                    // plus the returned id. It is then saved under "user_info", and its id is also
                    // stored as the apptoken value.
                    User user = User.getInstance();
                    user.setHeadimgurl(wxMemberInfo.getHeadimgurl());
                    user.setUser_user_id(user_user_id);
                    user.setNickname(wxMemberInfo.getNickname());

                    //保存对象

                    SaveObjectUtils saveObjectUtils;
                    saveObjectUtils = new SaveObjectUtils(BindPhoneActivity.this, "user_info_key");
                    saveObjectUtils.setObject("user_info", user);
                    SPUtil.save(BindPhoneActivity.this, "apptoken", "apptoken_key", user.getUser_user_id());
                    ToastUtil.showShort(BindPhoneActivity.this, "登录成功");

                    // MainActivity is started without finishing this activity.
                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent);


                } catch (Exception e) {
                    ToastUtil.showShort(BindPhoneActivity.this, "登录失败");
                }
            }

            @Override
            public void onRequestError(int i, String message) {
                // After the base handling, only the dialog is dismissed. The fields and flags keep
                // their values so the user can retry.
                super.onRequestError(i, message);
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }

            }
        });
    }


    /**
     * Counts down 60 s in one-second ticks. onTick keeps tv_getCode disabled and shows whole
     * seconds left by integer division, so 45300 ms shows "45s". onFinish restores the label,
     * colour and enabled state.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setEnabled(false);
            String showTime = millisUntilFinished / 1000 + "s";
            tv_getCode.setText(showTime);
            tv_getCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_999999));
        }

        @Override
        public void onFinish() {
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
            tv_getCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_FFCD2A));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public Api onApiCreate() {
        return new Api(BindPhoneActivity.this);
    }

}
