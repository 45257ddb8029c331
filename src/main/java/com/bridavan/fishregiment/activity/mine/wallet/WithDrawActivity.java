/*
 * Lets the user withdraw part of their available balance to a bound bank card. onBaseCreate reads
 * the balance, the card's trailing digits and the card id from the "CODE", "BUNDLE" and
 * "BIND_INFOS" Intent extras. A text watcher then enables the submit button only while the typed
 * amount parses and does not exceed the balance. withDraw checks the amount again, shows a loading
 * dialog and calls api.user_withdrawal. On success a popup appears, and closing it finishes the
 * screen and posts refresh events.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshWalletEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.view.WithDrawPopWindow;

import org.greenrobot.eventbus.EventBus;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.view_blank)
    View view_blank;
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_bankcard)
    TextView tv_bankcard;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_able_withdraw_money)
    TextView tv_able_withdraw_money;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    /**
     * Replaced in onBaseCreate by the "CODE" extra. It is parsed as a double and compared with the
     * typed amount, both in the watcher and in withDraw.
     */
    private String withdrawal_balance_money="0.00";
    private String cardNo;
    private String cardId;
    /**
     * Kept in a field so that the anonymous request callbacks can dismiss it. withDraw creates a
     * new one for each submit.
     */
    private LoadingProgress loadingProgress;


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("提现");
        withdrawal_balance_money=getIntent().getStringExtra("CODE");
        cardNo=getIntent().getStringExtra("BUNDLE");
        cardId=getIntent().getStringExtra("BIND_INFOS");
        // Only the stored card digits are shown in clear, after a fixed masked prefix of three
        // groups of asterisks.
        tv_bankcard.setText("**** **** **** " + cardNo);
        tv_able_withdraw_money.setText("可用提现额度" + withdrawal_balance_money + "元");
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped. This also stops the setText("") in the catch block from
                // coming back into this branch when the watcher fires again.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        // For example, with a balance of "100.00", typing "80" gives 80 <= 100 and
                        // enables the button, while "150" disables it.
                        if (Double.parseDouble(s.toString())
                                <= Double.parseDouble(withdrawal_balance_money)) {
                            tv_withdraw.setEnabled(true);
                            tv_withdraw.setTextColor(getResources().getColor(R.color.color_333333));
                            tv_withdraw.setBackgroundResource(R.drawable.corner_button_login);
                        } else {
                            tv_withdraw.setEnabled(false);
                            tv_withdraw.setTextColor(getResources().getColor(R.color.color_alpha3333));
                            tv_withdraw.setBackgroundResource(R.drawable.corner_button_unlogin);
                        }
                    } catch (Exception e) {
                        et_money.setText("");
                        tv_withdraw.setEnabled(false);
                        tv_withdraw.setTextColor(getResources().getColor(R.color.color_alpha3333));
                        tv_withdraw.setBackgroundResource(R.drawable.corner_button_unlogin);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_auto_input_money)
    public void autoInput() {
        // Setting the text fires the watcher, and since the amount equals the balance the button
        // becomes enabled. setSelection moves the cursor after the last character.
        et_money.setText(withdrawal_balance_money);
        et_money.setSelection(withdrawal_balance_money.length());
    }

    @OnClick(R.id.tv_withdraw)
    public void withDraw() {
        // Checked again on submit. An empty field shows a prompt, and an amount above the balance
        // shows a shortfall message and clears the field; neither case sends a request.
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            ToastUtil.showShort(this, "请输入金额");
            return;
        }
        if (Double.parseDouble(et_money.getText().toString()) > Double.parseDouble(withdrawal_balance_money)) {
            ToastUtil.showShort(this, "可提现额度不足");
            et_money.setText("");
            return;
        }
        loadingProgress = new LoadingProgress(this);
        // Not cancelable, so Back cannot dismiss it while the request is pending. It is closed
        // only by one of the callbacks below.
        loadingProgress.setCancelable(false);
        loadingProgress.show();
        // The trimmed amount string is sent together with the card id taken from the "BIND_INFOS"
        // extra.
        api.user_withdrawal(cardId, et_money.getText().toString().trim(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String msg) {
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
                WithDrawPopWindow withDrawPopWindow = new WithDrawPopWindow(WithDrawActivity.this);
                withDrawPopWindow.showAtLocation(view_blank, Gravity.CENTER, 0, 0);
                // Closing the popup finishes the activity and posts RefreshEvent and
                // RefreshWalletEvent on the default EventBus for any subscribers.
                withDrawPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                        EventBus.getDefault().post(new RefreshEvent());
                        EventBus.getDefault().post(new RefreshWalletEvent());
                    }
                });
            }

            @Override
            public void onRequestError(int code, String msg) {
                // The dialog is dismissed after the base error handling. The typed amount stays in
                // the field so the user can submit again.
                super.onRequestError(code, msg);
                if (loadingProgress != null) {
                    loadingProgress.dismiss();
                }
            }
        });
    }
}
