/*
 * Shows the user's wallet: initData asks the Api for MY_WALLET, parses the JSON into a
 * BankInfoBean, then fills in the balance labels, the password button label and either the bank
 * card row or the add-card prompt. The click handler opens the record, password, add or change
 * card and withdraw screens. It decides using the state cached from the last response:
 * passwordStatus, withdrawal_balance_money and bankInfo. The activity registers with EventBus in
 * onBaseCreate and unregisters in onDestroy, and each RefreshWalletEvent in between re-runs the
 * whole load.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.wallet.password.ModifyPayPasswordSelectActivity;
import com.bridavan.fishregiment.activity.mine.wallet.password.SetPayPasswordActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.BankInfoBean;
import com.bridavan.fishregiment.bean.RefreshWalletEvent;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_nav_right)
    TextView tv_nav_right;
    @BindView(R.id.ll_bankcard_view)
    View ll_bankcard_view;
    @BindView(R.id.tv_add_bank)
    TextView tv_add_bank;
    @BindView(R.id.tv_balance_money)
    TextView tv_balance_money;
    @BindView(R.id.tv_cumulative_income_money)
    TextView tv_cumulative_income_money;
    @BindView(R.id.tv_withdrawal_balance_money)
    TextView tv_withdrawal_balance_money;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_card)
    TextView tv_card;

    /**
     * Starts at "0.00" so that a withdraw tap before any response parses to 0.0 and gets the
     * insufficient-amount toast instead of going on.
     */
    private String withdrawal_balance_money ="0.00";
    /**
     * Stays -1 until a response with user_user arrives; every value other than 1 is treated as "no
     * password yet" both for the nav label and for the click route.
     */
    private int passwordStatus = -1;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        // Registration comes first so a RefreshWalletEvent posted while this screen is alive
        // reloads it; onDestroy undoes it.
        EventBus.getDefault().register(this);

        tv_nav_title.setText("我的钱包");
        // The right nav button is shown here but gets its label only when initData's response
        // arrives.
        tv_nav_right.setVisibility(View.VISIBLE);
        initData();
    }

    /**
     * Only onRequestSuccess is handled, so when a request fails the screen keeps whatever values
     * it already shows. This method runs once at creation and again for every RefreshWalletEvent.
     */
    private void initData(){
        api.MY_WALLET(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String data) {
                BankInfoBean bankInfoBean = GsonUtil.GsonToBean(data, BankInfoBean.class);
                BankInfoBean.BankUser user_user = bankInfoBean.getUser_user();
                // Without user_user, the password state, balance labels and withdrawal amount all
                // keep their previous values.
                if (user_user != null) {
                    passwordStatus = user_user.getIs_set_paypassword();
                    if (passwordStatus == 1) {
                        tv_nav_right.setText("更改密码");
                    } else {
                        tv_nav_right.setText("设置密码");
                    }
                    tv_balance_money.setText(user_user.getBalance_money());
                    tv_cumulative_income_money.setText("累计收入：" + user_user.getCumulative_income_money() + "元");
                    tv_withdrawal_balance_money.setText("可提现金额：" + user_user.getWithdrawal_balance_money() + "元");
                    // Kept as the raw string; the withdraw click parses it with Double.parseDouble
                    // and forwards it unchanged as an extra.
                    withdrawal_balance_money = user_user.getWithdrawal_balance_money();
                }

                // There are three outcomes. If there is no bank object, or the card number is
                // empty, the add-card prompt is shown. If a card number is present, the card row
                // is shown with its logo and number.
                if(bankInfoBean.getBank() == null){
                    tv_add_bank.setVisibility(View.VISIBLE);
                    ll_bankcard_view.setVisibility(View.GONE);
                }else {
                    // Cached for onViewClicked, which reads the bank id and card number from it.
                    bankInfo = bankInfoBean.getBank();
                    if(!TextUtils.isEmpty(bankInfo.getCardno())){
                        tv_add_bank.setVisibility(View.GONE);
                        ll_bankcard_view.setVisibility(View.VISIBLE);
                        ImageLoadUtils.INSTANCE.loadImageView(WalletActivity.this,iv_logo,bankInfo.getLogo());
                        tv_card.setText(bankInfo.getCardno());
                    }else {
                        tv_add_bank.setVisibility(View.VISIBLE);
                        ll_bankcard_view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * All seven ids are routed to this one method by the binding class.
     */
    @OnClick({R.id.iv_nav_back,R.id.rl_income,R.id.rl_outcome,R.id.tv_add_bank,R.id.tv_change_bankcard,R.id.tv_nav_right,R.id.tv_withdraw})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.rl_income:
                Intent incomeIntent = new Intent(WalletActivity.this,WalletRecordActivity.class);
                // CODE=true makes WalletRecordActivity open on its reward tab. rl_outcome sends no
                // extra, so that screen reads false and opens on the withdraw tab.
                incomeIntent.putExtra("CODE",true);
                startActivity(incomeIntent);
                break;
            case R.id.rl_outcome:
                startActivity(new Intent(this,WalletRecordActivity.class));
                break;
            case R.id.tv_nav_right:
                // Only 1 means a pay password exists. Any other value, including the initial -1,
                // starts SetPayPasswordActivity.
                if(passwordStatus == 1){
                    startActivity(new Intent(this,ModifyPayPasswordSelectActivity.class));
                }else {
                    SetPayPasswordActivity.start(this, false);
                }
                break;
            case R.id.tv_add_bank:
                // Adding passes an empty bank id as the third argument, while changing passes the
                // current user_user_bank_id.
                AddBankCardActivity.start(this,"添加银行卡","");
                break;
            case R.id.tv_change_bankcard:
                AddBankCardActivity.start(this,"更换银行卡",bankInfo.getUser_user_bank_id());
                break;
            case R.id.tv_withdraw:
                // The comparison is negated, so non-positive amounts and NaN are both rejected.
                // For example, "0.00" gives 0.0, which is not > 0, and shows the toast; "12.50"
                // passes on to the card check.
                if(!(Double.parseDouble(withdrawal_balance_money) > 0.0)){
                    ToastUtil.showShort(this,"可提现额度不足");
                }else if (bankInfo == null || TextUtils.isEmpty(bankInfo.getCardno())){
                    ToastUtil.showShort(this,"请先添加银行卡");
                }else{
                    Intent intent = new Intent(WalletActivity.this,WithDrawActivity.class);
                    // The three extras are the withdrawable amount string under CODE, the bank id
                    // under BIND_INFOS and the card number under BUNDLE.
                    intent.putExtra("CODE",withdrawal_balance_money);
                    intent.putExtra("BIND_INFOS",bankInfo.getUser_user_bank_id());
                    intent.putExtra("BUNDLE",bankInfo.getCardno());
                    startActivity(intent);
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks isRegistered before calling unregister, so unregister only runs for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread; it does nothing but reload the wallet data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshWalletEvent event) {
        initData();
    }

    /**
     * Null until a response carrying a bank object arrives.
     */
    BankInfoBean.BankInfo bankInfo;

    /**
     * A Glide target that sets a loaded drawable as iv_logo's background, not as its image.
     */
    SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            iv_logo.setBackgroundDrawable(resource);

        }
    };

}
