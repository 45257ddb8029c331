/*
 * Fills a bank-card form and submits it with save_bank. When the intent carries a bank id,
 * get_bank_detail preloads the form. When focus leaves the card-number field holding at least 12
 * characters, get_bank_name fills tv_bankname, and that text is sent along with the card. The code
 * button sends SMS type "4" and keeps the 60 s countdown from startCodeTimer in timer, which
 * onDestroy cancels.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitBuyActivity;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.mine.wallet.password.ModifyPayPasswordSelectActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshWalletEvent;
import com.bridavan.fishregiment.net.Api;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds or replaces the withdrawal bank card: holder name, ID card, card number (its bank looked up
 * by get_bank_name when the field is left), reserved phone and its SMS code; save_bank stores it
 * and the wallet reloads (RefreshWalletEvent). With a bank id the current card is shown first.
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_cardno)
    EditText et_cardno;
    @BindView(R.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    /**
     * Null until the first code is sent successfully; onDestroy cancels it so its ticks stop
     * changing tv_getcode.
     */
    private CountDownTimer timer;

    /**
     * title becomes the nav title; a null or empty bankId opens an empty form, and any other value
     * preloads that card.
     */
    public static void start(Context context, String title, String bankId) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bank_id", bankId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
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
        tv_nav_title.setText(getIntent().getStringExtra("title"));
        String bankId = getIntent().getStringExtra("bank_id");
        if (!TextUtils.isEmpty(bankId)) {
            api.get_bank_detail(bankId, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String message, String data) {
                    // data is parsed as a JSON object, and BlackPitRankActivity.text reads each
                    // named member into the matching field.
                    JsonObject bank = JsonParser.parseString(data).getAsJsonObject();
                    et_name.setText(BlackPitRankActivity.text(bank, "name"));
                    et_idcard.setText(BlackPitRankActivity.text(bank, "idcard"));
                    et_cardno.setText(BlackPitRankActivity.text(bank, "cardno"));
                    tv_bankname.setText(BlackPitRankActivity.text(bank, "bankname"));
                    et_mobile.setText(BlackPitRankActivity.text(bank, "mobile"));
                }
            });
        }
        // The lookup runs when focus leaves the card field, not on each keystroke.
        et_cardno.setOnFocusChangeListener((view, hasFocus) -> {
            String cardno = et_cardno.getText().toString().trim();
            // 12 is the minimum trimmed length, so an 11-character entry sends no request and
            // leaves tv_bankname unchanged.
            if (!hasFocus && cardno.length() >= 12) {
                api.get_bank_name(cardno, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        tv_bankname.setText(BlackPitRankActivity.text(JsonParser.parseString(data).getAsJsonObject(), "bankname"));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not go on updating tv_getcode after the activity ends.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_getcode, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Read before the switch because both the code branch and the save branch use it.
        String mobile = et_mobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Only the code request checks the phone format; saving checks only that the phone
                // is non-empty.
                if (!mobile.matches(BlackPitBuyActivity.REGEX_PHONE)) {
                    ToastUtil.showShort(this, "请输入正确手机号");
                    return;
                }
                // The countdown starts only in the success callback, so a rejected send leaves the
                // button as it was.
                api.send_sms("4", mobile, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        timer = ModifyPayPasswordSelectActivity.startCodeTimer(tv_getcode);
                    }
                });
                break;
            case R.id.tv_sure:
                String name = et_name.getText().toString().trim();
                String idcard = et_idcard.getText().toString().trim();
                String cardno = et_cardno.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Checks run in form order and stop at the first gap. For example, a blank card
                // number with name and ID filled shows only the card-number toast.
                if (name.isEmpty() || idcard.isEmpty()) {
                    ToastUtil.showShort(this, "请填写持卡人信息");
                } else if (cardno.isEmpty()) {
                    ToastUtil.showShort(this, "请输入银行卡号");
                } else if (mobile.isEmpty() || code.isEmpty()) {
                    ToastUtil.showShort(this, "请输入手机号和验证码");
                } else {
                    // The bank name is whatever tv_bankname holds, from the detail load or from
                    // the last successful lookup.
                    api.save_bank(name, idcard, cardno, tv_bankname.getText().toString(), mobile, code, new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String message, String data) {
                            ToastUtil.showShort(AddBankCardActivity.this, message);
                            // Posted before finish() so subscribers such as the wallet reload the
                            // card they show.
                            EventBus.getDefault().post(new RefreshWalletEvent());
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
