/*
 * Runs the first step of changing the account phone number. initView shows the current number from
 * the User singleton. It attaches a watcher that enables the next button only while the typed new
 * number passes the length and pattern check. Tapping next sends an SMS request for the current
 * number, and on success the typed number is handed to ChangePhoneNextActivity. The activity
 * registers with ActivityManagerTool when its views are set up and is handed to the manager's
 * finish when destroyed.
 */
package com.bridavan.fishregiment.activity.mine.homepage.changephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;

/**
 * 更改手机号第一步
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.iv_nav_back)
    ImageView iv_nav_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Captures the activity so the anonymous watcher and request callback can reach it, where this
     * would mean the inner instance.
     */
    private Context context = this;
    /**
     * Current number read in initView; this, not the typed number, is what the SMS request
     * carries.
     */
    private String phoneNumber;

    // 手机号码的正则表达式
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {

        return layout_title;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    private void initView(){
        ActivityManagerTool.getActivityManager().add(this);
        tv_nav_title.setText("更改手机号");
        phoneNumber = User.getInstance().getPhone();
        tv_phone.setText("当前手机号码：" + phoneNumber);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();

                // matches needs the whole string to fit the pattern, and the length check rules
                // out the optional leading 0: 13812345678 has 11 chars and passes, while
                // 013812345678 fits the pattern but has 12 chars and fails.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.matches(REGEX_PHONE)) {
                    tv_next.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    tv_next.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_button_login));
                    // Clickable is toggled together with the look, so taps on the greyed button do
                    // not reach onViewClicked.
                    tv_next.setClickable(true);
                } else {
                    tv_next.setTextColor(ContextCompat.getColor(context, R.color.color_alpha3333));
                    tv_next.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_button_unlogin));
                    tv_next.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.setText(""); // the watcher's empty case: the screen opens with the button off
    }

    @Override
    protected void onDestroy() {
        // Hands this activity to the manager's finish, matching the add made in initView, before
        // super.onDestroy runs.
        ActivityManagerTool.getActivityManager().finish(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_nav_back,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_next:
                // Sends the fixed type "3" with the current number; only the success callback is
                // overridden here.
                api.send_sms("3", phoneNumber, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String response, String msg) {
                        // The new number is read from the field when the response arrives, not
                        // when next was tapped.
                        ChangePhoneNextActivity.start(context, et_phone.getText().toString());
                    }
                });
                break;
        }
    }

}
