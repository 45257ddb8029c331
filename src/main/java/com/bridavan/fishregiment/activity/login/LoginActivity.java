/*
 * Runs a login screen that takes a phone number plus SMS code, or a WeChat authorization, and on
 * success stores the returned user and opens MainActivity. Two text watchers keep the nameVal and
 * psdVal flags in step with the inputs and restyle the login button, and onViewClicked calls
 * login() only when both flags are 1. WeChat sign-in starts with an authorization request on
 * click, while WeChat member data is processed in onReceive under "ACTION_WX_LOGIN", posted to
 * wx_login, and may lead to BindPhoneActivity. Both success paths write the user object under
 * "user_info_key" and the user id under "apptoken" before finishing.
 */
package com.bridavan.fishregiment.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.bridavan.fishregiment.MainActivity;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.WebActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.WxMemberInfo;
import com.bridavan.fishregiment.encoding.Base62;
import com.bridavan.fishregiment.encoding.Base64;
import com.bridavan.fishregiment.managers.AppStatusManager;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.params.QQParams;
import com.bridavan.fishregiment.utils.DeviceIdFactory;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.IpUtils;
import com.bridavan.fishregiment.utils.SaveObjectUtils;
import com.bridavan.fishregiment.utils.SharedPreferencedUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Values for the "isTourist" extra, read into login_status, which decide what the close button
     * does; TOURIST_OTHER_LOGIN is also the fallback when the extra is absent.
     */
    public static final int TOURIST_MAIN_LOGIN = 0;
    public static final int TOURIST_OTHER_LOGIN = 1;
    // 禁用用户登录
    public static final int DISABLE_USER_LOGIN = 2;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.et_json)
    EditText et_json;
    /**
     * Set to 1 by the phone watcher when the text has exactly 11 characters and matches
     * REGEX_PHONE, otherwise 0.
     */
    int nameVal = 0;
    /**
     * Set to 1 by the code watcher when the code has more than 5 characters, so "123456" counts as
     * valid but "1234" does not.
     */
    int psdVal = 0;
    int mType;
    /**
     * Non-cancelable dialog created anew before each request; callbacks dismiss whatever instance
     * the field holds when they run.
     */
    private LoadingProgress loadingProgress;
    /**
     * Optional leading 0, a prefix of 13, 14, 15, 17, 18 or 19, then nine digits; since callers
     * also demand length 11, only the form without the 0 is accepted, e.g. "13812345678".
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";
    /**
     * Sixty-second countdown ticking once per second; it is started only after send_sms succeeds
     * and is cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setEnabled(false);
            // Integer division drops the remainder, so 59,400 ms left shows as "59s".
            String str = millisUntilFinished / 1000 + "s";
            tv_getCode.setText(str);
            tv_getCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_999999));
        }

        @Override
        public void onFinish() {
            // Restores the label, colour and enabled state so another code can be requested.
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
            tv_getCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FFCD2A));
        }
    };
    private int login_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return rl_main;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Subscribes to the two actions onReceive handles: a login finished elsewhere closes this
        // screen, and WeChat member data continues the WeChat flow.
        registeReceiver("ACTION_LONGIN_SUCCEE", "ACTION_WX_LOGIN");
        // Falls back to TOURIST_OTHER_LOGIN when the launching intent carries no "isTourist"
        // extra.
        login_status = getIntent().getIntExtra("isTourist", TOURIST_OTHER_LOGIN);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String nameStr = s.toString();
                if (TextUtils.isEmpty(nameStr)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // The clear icon follows only emptiness, while validity needs exactly 11
                // characters matching REGEX_PHONE.
                if (!TextUtils.isEmpty(nameStr) && nameStr.length() == 11 && nameStr.matches(REGEX_PHONE)) {
                    nameVal = 1;
                } else {
                    nameVal = 0;
                }
                // The button is styled as active only when both flags are 1; the code watcher
                // repeats this rule, so both copies must change together to keep the look in line
                // with what onViewClicked accepts.
                if (psdVal == 1 && nameVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_333333));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.corner_button_login));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_alpha3333));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.corner_button_unlogin));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String psdStr = s.toString();
                if (!TextUtils.isEmpty(psdStr) && psdStr.length() > 5) {
                    psdVal = 1;
                } else {
                    psdVal = 0;
                }
                // Same styling rule as the phone watcher, re-evaluated here because either field
                // can change the combined result.
                if (psdVal == 1 && nameVal == 1) {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_333333));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.corner_button_login));
                } else {
                    tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_alpha3333));
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.corner_button_unlogin));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // Another screen reported a completed login, so this one closes.
        if ("ACTION_LONGIN_SUCCEE".equals(action)) {
            finish();
        } else if ("ACTION_WX_LOGIN".equals(action)) {

            // The WeChat data arrives as a WxMemberInfo extra named "BIND_INFOS"; device id and IP
            // are added to it before it is serialized to JSON for wx_login.
            loadingProgress = new LoadingProgress(this);
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            WxMemberInfo bindMemberReq = (WxMemberInfo) intent.getSerializableExtra("BIND_INFOS");
            //获取设备id
            String deviceUuid = DeviceIdFactory.getInstance(this).getDeviceUuid();
            //获取ip
            String ipAddress = IpUtils.getIPAddress(this);
            bindMemberReq.setEquipmentno(deviceUuid);
            bindMemberReq.setLogin_ip(ipAddress);

            Gson gson = new Gson();
            String json = gson.toJson(bindMemberReq);

            api.wx_login(json, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String msg, String data) {
                    if (loadingProgress != null) {
                        loadingProgress.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // When bind_mobile_status is 2, the same request object is handed to
                        // BindPhoneActivity in a Bundle under "bundleData" and this screen stays
                        // open; every other status is treated as a finished login.
                        int status = jsonObject.getInt("bind_mobile_status");
                        //需要绑定手机号
                        if (status == 2) {
                            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bundleData", bindMemberReq);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            // The response supplies only the id, so avatar and nickname are taken
                            // from the WeChat data and set on the shared User singleton before it
                            // is saved.
                            String user_user_id = jsonObject.getString("user_user_id");
                            User user = User.getInstance();
                            user.setHeadimgurl(bindMemberReq.getHeadimgurl());
                            user.setUser_user_id(user_user_id);
                            user.setNickname(bindMemberReq.getNickname());
                            //保存用户信息
                            SaveObjectUtils saveObjectUtils = new SaveObjectUtils(LoginActivity.this, "user_info_key");
                            saveObjectUtils.setObject("user_info", user);
                            // The user id is stored as the app token, then MainActivity is opened
                            // and this screen finishes.
                            SPUtil.save(LoginActivity.this,"apptoken","apptoken_key",user.getUser_user_id());

                            ToastUtil.showShort(LoginActivity.this, "登录成功");
                            Intent intent1 = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                        }
                    } catch (Exception e) {
                        // Any JSON failure, such as a missing key, ends here with only a toast;
                        // the dialog was already dismissed at the top of the callback.
                        ToastUtil.showShort(LoginActivity.this, "登录失败");
                    }
                }


                @Override
                public void onRequestError(int code, String msg) {
                    // Dismissing the dialog after the base handler leaves the screen usable for
                    // another try.
                    super.onRequestError(code, msg);
                    if (loadingProgress != null) {
                        loadingProgress.dismiss();
                    }
                }
            });
        }
    }

    /**
     * One handler for six views bound by the view binding class; it routes by view id.
     */
    @OnClick({R.id.tv_login, R.id.iv_wechat, R.id.tv_getCode, R.id.iv_clear, R.id.tv_protocol, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // A tourist from the main flow is sent to MainActivity; a disabled user gets an
                // empty id saved to both stores before AppStatusManager.reInitMain() is called,
                // and this branch does not finish the activity itself; anyone else simply returns.
                if (login_status == TOURIST_MAIN_LOGIN) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if (login_status == DISABLE_USER_LOGIN) {
                    SaveObjectUtils saveObjectUtils = new SaveObjectUtils(this, "user_info_key");
                    User user = User.getInstance();
                    user.setUser_user_id("");
                    saveObjectUtils.setObject("user_info", user);
                    SPUtil.save(this,"apptoken","apptoken_key","");
                    AppStatusManager.getInstance().reInitMain();
                } else {
                    finish();
                }
                break;
            case R.id.iv_wechat:
                // The last-login marker is written before the install check, so it is stored even
                // when WeChat is missing and the method returns early.
                SharedPreferencedUtils.setString(this, "last_login", "wx");
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                wxAPI.registerApp("YOUR_WX_APP_ID");
                if (!wxAPI.isWXAppInstalled()) {
                    ToastUtil.showShort(LoginActivity.this, "您未安装微信");
                    return;
                }
                // Requests the user-info scope; no result is handled in this method, and WeChat
                // member data is processed in onReceive's ACTION_WX_LOGIN branch.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = getString(R.string.app_name) + "登录";
                wxAPI.sendReq(req);
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_getCode:
                String nameStr = etPhone.getText().toString();
                // Same phone check as the watcher; an invalid number shows a toast and no SMS
                // request is sent.
                if (!TextUtils.isEmpty(nameStr) && nameStr.length() == 11 && nameStr.matches(REGEX_PHONE)) {

                } else {
                    ToastUtil.showShort(LoginActivity.this, "请输入正确手机号");
                    return;
                }
                // Requests an SMS code with type "1"; only success starts the countdown and moves
                // focus, so after a failed send the button stays enabled.
                api.send_sms("1", nameStr, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String msg, String data) {
                        LoginActivity.this.timer.start();
                        et_code.setFocusableInTouchMode(true);
                        et_code.requestFocus();
                        // The soft keyboard is asked for 100 ms after focus is requested rather
                        // than in the same step.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) et_code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(et_code, 0);
                            }
                        }, 100);
                    }
                });
                break;
            case R.id.tv_login:
                // Taps are ignored until both watchers have marked their inputs valid.
                if (psdVal == 1 && nameVal == 1) {
                    login();

                } else {
                    return;
                }
                break;
            case R.id.tv_protocol:
                // Opens the user agreement page, passing its title and the argument "1".
                WebActivity.start(this, "用户协议", "1");
                break;
            default:
                break;
        }
    }

    /**
     * Result listener for the Tencent SDK, fed from onActivityResult; onComplete casts the result
     * to JSONObject, shows the loading dialog and copies access_token and openid into a QQParams.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            JSONObject jsonResponse = (JSONObject) o;

            loadingProgress = new LoadingProgress(LoginActivity.this);
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            QQParams qqParams = new QQParams();
            qqParams.setAccessToken(jsonResponse.optString("access_token"));
            qqParams.setCode(jsonResponse.optString(""));
            qqParams.setExpiresIn(jsonResponse.optString(""));
            qqParams.setOpenid(jsonResponse.optString("openid"));
            qqParams.setRefreshToken(jsonResponse.optString(""));
            qqParams.setState("");
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the Tencent SDK take its own result and report it to loginListener before the base
        // class sees it.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 登陆
     */
    private void login() {
        // By this point onViewClicked has already required an 11-digit phone and a code longer
        // than 5 characters, so the request normally goes ahead.
        loadingProgress = new LoadingProgress(this);
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        String nameStr = etPhone.getText().toString();
        String pwdStr = et_code.getText().toString();
        if (TextUtils.isEmpty(nameStr) && nameStr.length() != 11 && !nameStr.matches(REGEX_PHONE)) {
            ToastUtil.showShort(LoginActivity.this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwdStr) && pwdStr.length() != 4) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        //获取设备id
        String deviceUuid = DeviceIdFactory.getInstance(this).getDeviceUuid();
        //获取ip
        String ipAddress = IpUtils.getIPAddress(this);
        // Sends phone, code, device UUID and IP; on success the response is parsed into a User,
        // saved under "user_info_key", and its id is copied onto the User singleton and saved as
        // the app token.
        api.login(nameStr, pwdStr, deviceUuid, ipAddress, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String data) {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                User user = GsonUtil.GsonToBean(data, User.class);
                //保存用户信息
                SaveObjectUtils saveObjectUtils = new SaveObjectUtils(LoginActivity.this, "user_info_key");
                saveObjectUtils.setObject("user_info", user);
                User.getInstance().setUser_user_id(user.getUser_user_id());
                SPUtil.save(LoginActivity.this,"apptoken","apptoken_key",user.getUser_user_id());
                ToastUtil.showShort(LoginActivity.this, "登录成功");
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onRequestError(int code, String msg) {
                // On failure only the dialog is dismissed, so both fields stay filled for another
                // attempt.
                super.onRequestError(code, msg);
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating tv_getCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Entry point for other screens; login_status should be one of the three constants above,
     * since the close button branches on it.
     */
    public static void start(Context context, int login_status) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isTourist", login_status);
        context.startActivity(intent);
    }

    /**
     * 编码
     */
    @OnClick(R.id.bt_encode)
    public void encode() {
        try {
            // Trimmed text bytes go through Base62, then that string through Base64, and the
            // result replaces the field; an UnsupportedEncodingException is swallowed and the
            // field keeps its text.
            String encode = Base62.encode(et_json.getText().toString().trim().getBytes());
            String s = new String(Base64.encode(encode));
            et_json.setText(s);
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * 解码
     */
    @OnClick(R.id.bt_decode)
    public void decode() {
        try {
            // Reverses encode(): Base64 decoding first, then Base62, on the untrimmed text; only
            // UnsupportedEncodingException is caught.
            String s = Base62.decode(Base64.decode(et_json.getText().toString().getBytes()));
            et_json.setText(s);
        } catch (UnsupportedEncodingException e) {
        }
    }
}
