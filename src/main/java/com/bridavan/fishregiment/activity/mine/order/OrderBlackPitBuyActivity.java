/*
 * Shows a black pit ticket order fetched with the order id, type and status extras, and pays for
 * it by account balance or by WeChat. confirmOrder loads the order into bean and fills the views;
 * bean stays null until that request succeeds, and both the buy button and the fee detail do
 * nothing before then. Buying opens a pay-method dialog: balance asks for a payment password in a
 * bottom sheet and calls blackplace_pay with it, while WeChat first gets prepay data from
 * blackplace_pay and hands it to the WeChat SDK. The WeChat outcome comes back as an ACTION_WX_PAY
 * broadcast.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.bean.WxPayBean;
import com.bridavan.fishregiment.fragment.PayDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.PayDetailPopWindow;
import com.bridavan.fishregiment.view.PayPassWordView.PayPasswordView;

public class OrderBlackPitBuyActivity extends BaseActivity {


    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_fish_type)
    TextView tv_shop_fish_type;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;

    @BindView(R.id.tv_shop_site)
    TextView tv_shop_site;
    @BindView(R.id.tv_shop_money)
    TextView tv_shop_money;
    @BindView(R.id.tv_shop_starttime)
    TextView tv_shop_starttime;

    @BindView(R.id.tv_buyer)
    TextView tv_buyer;
    @BindView(R.id.tv_buyer_idcard)
    TextView tv_buyer_idcard;
    @BindView(R.id.tv_buyer_phone)
    TextView tv_buyer_phone;
    @BindView(R.id.tv_shop_total_money)
    TextView tv_shop_total_money;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.rl_canvers)
    View rl_canvers;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        tv_nav_title.setText("黑坑购票");


        // Registered here and removed in onDestroy, so WeChat results are handled only while this
        // screen exists.
        registeReceiver("ACTION_WX_PAY");


        confirmOrder();
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_blackpit_buy;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_shop_buy,R.id.tv_money_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:

                finish();
                break;
            case R.id.tv_shop_buy:
                buyClick();
                break;
            case R.id.tv_money_detail:
                // The fee detail needs the loaded order; it shows the product price, the discount
                // and the total currently shown in tv_shop_total_money, which holds the pay
                // amount.
                if (bean!=null){
                    // rl_canvers covers the screen while the popup is shown, and the dismiss
                    // listener hides it again.
                    rl_canvers.setVisibility(View.VISIBLE);
                    PayDetailPopWindow payDetailPopWindow = new PayDetailPopWindow(this,bean.getProduct_money(),"",bean.getDiscounts_money(),tv_shop_total_money.getText().toString(),PayDetailPopWindow.BLACKPIT_TYPE);
                    payDetailPopWindow.show(ll_bottom);
                    payDetailPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            rl_canvers.setVisibility(View.GONE);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);

        if ("ACTION_WX_PAY".equals(action)) {
            // Values 0, -1 and -2 all end the screen, and 0 first opens PaySuccessActivity. A
            // missing extra reads as 0 and counts as success; any other value leaves the screen
            // open.
            int infos = intent.getIntExtra("BIND_INFOS", 0);
            if (infos == 0) {
                //成功
                PaySuccessActivity.start(this);


                finish();
            } else if (infos == -1) {
                //失败
                finish();
            } else if (infos == -2) {
                //取消
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        unRegisteReceiver("ACTION_WX_PAY");
        super.onDestroy();
    }

    private void buyClick() {
        if (bean == null) {
            return;
        }
        // The dialog gets the same total text the user sees; its listener reports the chosen
        // method as type 1 or 2, and any other type does nothing.
        PayDialogFragment payDialogFragment = new PayDialogFragment(tv_shop_total_money.getText().toString());
        payDialogFragment.show(getSupportFragmentManager(), "");
        payDialogFragment.setClickListener(new PayDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // The chosen type is passed unchanged to blackplace_pay in both branches.
                if (type == 1) {
                    //余额

                openPayPasswordDialog(bean.getCode(),type);

                } else if (type == 2) {
                    //微信

                    api.blackplace_pay(bean.getStore_id(),bean.getCode(), type, "", new IBaseRequestImp<String>() {
                        // The WeChat request sends an empty password; the success response is
                        // parsed as WxPayBean and passed straight to startWechatPay.
                        @Override
                        public void onRequestSuccess(String code, String response) {
                            // Any parse or launch exception is caught and dropped, so nothing is
                            // shown and the screen stays on the order.
                            try {
                                WxPayBean wxPayBean = GsonUtil.GsonToBean(response, WxPayBean.class);
                                startWechatPay(wxPayBean);
                            }catch (Exception ignored){

                            }
                        }
                    });

                }

            }
        });
    }


    /**
     * Shows a password keypad in a bottom sheet that closes on an outside touch. When the keypad
     * fills, the password is sent with type to blackplace_pay; on success the sheet closes, the
     * success screen opens and this screen finishes. Error 10004 clears the entered digits and
     * keeps the sheet open so the user can type again; other errors get only the base handling.
     */
    private void openPayPasswordDialog(String order_code,int type) {
        PayPasswordView payPasswordView = new PayPasswordView(this);


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        bottomSheetDialog.show();


        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String s) {

                api.blackplace_pay(bean.getStore_id(),bean.getCode(),type, s, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String code, String response) {

                        bottomSheetDialog.dismiss();
                        PaySuccessActivity.start(OrderBlackPitBuyActivity.this);
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        if (code == 10004) {
                            //付款密码错误
                            payPasswordView.clearPassword();
                        }
                    }
                });

            }

            @Override
            public void close() {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }


    /**
     * 拉起微信支付
     *
     * @param wxPayBean
     */
    private void startWechatPay(WxPayBean wxPayBean) {
        // The same app id registers the app with the SDK and is set on the request.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Every request field comes from the server's prepay response except appId and
        // packageValue; packageValue is fixed at Sign=WXPay as the WeChat app-pay API expects.
        // sendReq only hands the request to WeChat, and the result is processed later in
        // onReceive.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = wxPayBean.getPartnerid();
        payReq.prepayId = wxPayBean.getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.getNoncestr();
        payReq.timeStamp = wxPayBean.getTimestamp();
        payReq.sign = wxPayBean.getSign();

        wxApi.sendReq(payReq);
    }

    /**
     * The loaded order; it is null until confirmOrder succeeds, and the buy and fee-detail
     * handlers read it.
     */
    private OrderDetailBean bean;

    private void confirmOrder() {
        //网络请求
        String order_id = getIntent().getStringExtra("order_id");
        String order_type = getIntent().getStringExtra("order_type");
        String order_status = getIntent().getStringExtra("order_status");

        // The three extras are passed as given, so a missing extra reaches the request as null.
        api.order_detail(order_id,order_type,order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String response) {

                // bean is assigned before the views are filled, so the buy and detail buttons work
                // as soon as this callback runs.
                bean = GsonUtil.GsonToBean(response, OrderDetailBean.class);

                tv_shop_name.setText(bean.getProduct_name());
                tv_shop_fish_type.setText("目标鱼："+bean.getFish_type());
                tv_shop_type.setText(bean.getLabel_name());

                tv_shop_site.setText(bean.getAddress());
                tv_shop_money.setText(bean.getProduct_money());
                tv_shop_total_money.setText(bean.getPay_money());
                tv_shop_starttime.setText(bean.getBegin_time());

                // This text replaces the begin_time value set just above; for example, event date
                // D and time T become 时间：D  T开杆, with two spaces between them.
                tv_shop_starttime.setText("时间：" + bean.getProduct_event_date() + "  " + bean.getProduct_event_time() + "开杆");

                tv_buyer.setText(bean.getName());
                tv_buyer_idcard.setText(bean.getIdcard());
                tv_buyer_phone.setText(bean.getMobile());
                // An empty or null discount shows 未使用; otherwise a discount of 10, for example,
                // shows as -10元.
                if(TextUtils.isEmpty(bean.getDiscounts_money())){
                    tv_coupon.setText("未使用");
                }else {
                    tv_coupon.setText("-"+bean.getDiscounts_money()+"元");
                }

            }
        });
    }
}
