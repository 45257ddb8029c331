/*
 * Runs the second step of changing the account phone number. The new number arrives in the intent
 * extra keyed CODE and is shown in tv_new_phone, and a watcher enables the bind button only while
 * the code field holds six characters. Tapping bind sends the current number from the User
 * singleton, the shown new number and the typed code to update_bind_mobile. On success it shows
 * the response as a toast, then 1500 ms later posts a RefreshMineInfoEvent and calls the manager's
 * exit.
 */
package com.bridavan.fishregiment.activity.mine.homepage.changephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshMineInfoEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改手机号第二步
 */
public class ChangePhoneNextActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.iv_nav_back)
    ImageView iv_nav_back;
    @BindView(R.id.tv_new_phone)
    TextView tv_new_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    /**
     * Captures the activity for the anonymous watcher, callback and runnable, where this would
     * mean the inner instance.
     */
    private Context context = this;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public View getTitleView() {

        return layout_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    private void initView(){
        ActivityManagerTool.getActivityManager().add(this);
        tv_nav_title.setText("绑定新手机号");
        // The extra keyed CODE carries the new phone number that start put there.
        String phone = getIntent().getStringExtra("CODE");
        tv_new_phone.setText(phone);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();

                // Only the length is checked: 123456 enables the button, while 12345 or 1234567
                // disable it; nothing here checks that the characters are digits.
                if (!TextUtils.isEmpty(phone) && phone.length() == 6) {
                    tv_bind.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    tv_bind.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_button_login));
                    tv_bind.setClickable(true);
                } else {
                    tv_bind.setTextColor(ContextCompat.getColor(context, R.color.color_alpha3333));
                    tv_bind.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_button_unlogin));
                    tv_bind.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.setText(""); // the watcher's empty case: the screen opens with the button off
    }

    /**
     * Launcher used by the first step; phone must be the new number, which becomes the target of
     * the bind request.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, ChangePhoneNextActivity.class);
        starter.putExtra("CODE", phone);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                // Back goes through the manager rather than finish(), matching the add in
                // initView; this class has no onDestroy of its own.
                ActivityManagerTool.getActivityManager().finish(this);
                break;
            case R.id.tv_bind:
                // The new number is read back from tv_new_phone, which initView filled from the
                // extra.
                api.update_bind_mobile(User.getInstance().getPhone(), tv_new_phone.getText().toString(),
                        et_code.getText().toString(), new IBaseRequestImp<String>() {
                            @Override
                            public void onRequestSuccess(String response, String msg) {
                                ToastUtil.showShort(context, response);
                                //延时
                                Handler mainThread = new Handler();
                                mainThread.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The event is posted before exit is called, so it is on
                                        // the bus before the manager's exit runs.
                                        EventBus.getDefault().post(new RefreshMineInfoEvent());
                                        ActivityManagerTool.getActivityManager().exit();
                                    }
                                }, 1500);
                            }
                        });
                break;
        }
    }


}
