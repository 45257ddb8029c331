/*
 * Shows a fishing-trip ticket order loaded from the server and lets the user pay for it by
 * password or through WeChat. onBaseCreate sets the title, subscribes to the "ACTION_WX_PAY"
 * broadcast and calls initBuyerData, which requests order_detail with three intent extras, stores
 * the reply in the bean field and fills the text views. The buy button opens PayDialogFragment
 * with the displayed total. Choice 1 opens a password bottom sheet that calls pay_order, and
 * choice 2 calls pay_order and passes the returned parameters to the WeChat SDK. The WeChat
 * outcome arrives later in onReceive, which closes the screen, and onDestroy removes the
 * subscription.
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

public class OrderFishingBuyActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_shop_fish_type)
    TextView tv_shop_fish_type;
    @BindView(R.id.tv_shop_site)
    TextView tv_shop_site;
    @BindView(R.id.tv_shop_money)
    TextView tv_shop_money;
    @BindView(R.id.tv_shop_starttime)
    TextView tv_shop_starttime;
    @BindView(R.id.tv_shop_returntime)
    TextView tv_shop_returntime;
    @BindView(R.id.tv_buyer)
    TextView tv_buyer;
    @BindView(R.id.tv_buyer_idcard)
    TextView tv_buyer_idcard;
    @BindView(R.id.tv_buyer_phone)
    TextView tv_buyer_phone;
    @BindView(R.id.tv_shop_insurance_money)
    TextView tv_shop_insurance_money;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_shop_total_money)
    TextView tv_shop_total_money;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.rl_canvers)
    View rl_canvers;
    /**
     * Order detail from the latest successful order_detail reply, read by the buy flow and by the
     * money detail popup.
     */
    private OrderDetailBean bean;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("游钓购票");
        //微信支付广播
        registeReceiver("ACTION_WX_PAY");
        initBuyerData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy so no pay result is delivered to an activity that is
        // being torn down.
        unRegisteReceiver("ACTION_WX_PAY");
        super.onDestroy();
    }

    /**
     * 购买
     */
    private void buyClick() {
        // The dialog receives the total as currently shown, so a tap before the detail reply
        // arrives passes whatever text the layout holds.
        PayDialogFragment dialogFragment = new PayDialogFragment(tv_shop_total_money.getText().toString());
        dialogFragment.show(getSupportFragmentManager(), "");
        dialogFragment.setClickListener(new PayDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // bean is set only when the order_detail request succeeds, so a tap on buy
                // before that reply arrives can pick a type with bean still null.
                if (bean == null) {
                    return;
                }
                // The chosen type is sent to pay_order unchanged: 1 goes through the password
                // sheet, 2 pays directly, and any other value does nothing.
                if (type == 1) {
                    openPayPasswordDialog(bean.getStore_id(), bean.getCode(), type);
                } else if (type == 2) {
                    // WeChat payment sends an empty password, and the reply's data is JSON parsed
                    // into WxPayBean for the SDK request.
                    api.pay_order(bean.getStore_id(), bean.getCode(), type, "", new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String code, String data) {
                            WxPayBean wxPayBean = GsonUtil.GsonToBean(data, WxPayBean.class);
                            startWechatPay(wxPayBean);
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows a password pad in a bottom sheet and pays once all digits are entered; the sheet stays
     * open on failure so the user can retry.
     */
    private void openPayPasswordDialog(final String store_id, final String order_code, final int type) {
        final PayPasswordView payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String password) {
                // Each full entry sends one pay_order request; on success the sheet is dismissed,
                // PaySuccessActivity is opened and this screen finishes.
                api.pay_order(store_id, order_code, type, password, new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String code, String data) {
                        bottomSheetDialog.dismiss();
                        PaySuccessActivity.start(OrderFishingBuyActivity.this);
                        OrderFishingBuyActivity.this.finish();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // After the inherited error handling, code 10004 clears the entered digits
                        // so the user can type again; other errors leave them in place.
                        super.onRequestError(code, msg);
                        if (code == 10004) {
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
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    //微信支付
    private void startWechatPay(WxPayBean bean) {
        //第一步:弹出支付界面,把整体的信息包装成一个对象，调用微信的支付功能
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }

    private void initBuyerData() {
        // The three extras are forwarded unchanged to order_detail; a missing extra is read as
        // null.
        String order_id = getIntent().getStringExtra("order_id");
        String order_type = getIntent().getStringExtra("order_type");
        String order_status = getIntent().getStringExtra("order_status");
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                // bean stays null until this reply arrives; the money detail click and the
                // buy dialog's payment choice check for that.
                bean = GsonUtil.GsonToBean(data, OrderDetailBean.class);
                tv_shop_name.setText(bean.getProduct_name());
                tv_shop_fish_type.setText("目标鱼：" + bean.getFish_type());
                tv_shop_type.setText(bean.getLabel_name());
                tv_shop_site.setText(bean.getAddress());
                tv_shop_money.setText(bean.getProduct_money());
                tv_shop_total_money.setText(bean.getPay_money());
                tv_shop_starttime.setText(bean.getBegin_time());
                tv_shop_returntime.setText(bean.getEnd_time());
                tv_buyer.setText(bean.getName());
                tv_buyer_idcard.setText(bean.getIdcard());
                tv_buyer_phone.setText(bean.getMobile());
                // Insurance shows as not bought when the flag is empty or anything but "1"; with
                // "1", price 10, day 3 and money 30 the text is "10元/天 * 3天=30元".
                if (TextUtils.isEmpty(bean.getIs_insurance())) {
                    tv_shop_insurance_money.setText("未购买");
                } else {
                    if (bean.getIs_insurance().equals("1")) {
                        tv_shop_insurance_money.setText(bean.getInsurance_price() + "元/天 * " + bean.getInsurance_day() + "天=" + bean.getInsurance_money() + "元");
                    } else {
                        tv_shop_insurance_money.setText("未购买");
                    }
                }
                // An empty discount shows as unused; "5" shows as "-5元".
                if (TextUtils.isEmpty(bean.getDiscounts_money())) {
                    tv_coupon.setText("未使用");
                } else {
                    tv_coupon.setText("-" + bean.getDiscounts_money() + "元");
                }
            }
        });
    }


    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_fishing_buy;
    }


    /**
     * Handles the back, buy and money detail buttons wired up by
     * OrderFishingBuyActivity_ViewBinding.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_shop_buy, R.id.tv_money_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_shop_buy:
                buyClick();
                break;
            case R.id.tv_money_detail:
                if (bean != null) {
                    String insuranceStr = "";
                    // With insurance flag "1", day 3, price 10 and money 30 this builds
                    // "3*¥10/天=¥30"; otherwise the popup gets an empty insurance string.
                    if (!TextUtils.isEmpty(bean.getIs_insurance()) && bean.getIs_insurance().equals("1")) {
                        insuranceStr = bean.getInsurance_day() + "*¥" + bean.getInsurance_price()+"/天=¥"+bean.getInsurance_money();
                    }
                    // The cover view is shown while the popup is open and hidden again by the
                    // dismiss listener below.
                    rl_canvers.setVisibility(View.VISIBLE);
                    PayDetailPopWindow detailPopWindow = new PayDetailPopWindow(this, bean.getProduct_money(), insuranceStr,
                            bean.getDiscounts_money(), tv_shop_total_money.getText().toString(), PayDetailPopWindow.FISH_TYPE);
                    detailPopWindow.show(ll_bottom);
                    detailPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
            // The result code comes from the "BIND_INFOS" extra; a missing extra reads as 0 and
            // takes the success branch.
            int code = intent.getIntExtra("BIND_INFOS", 0);
            switch (code) {
                case 0:
                    //微信支付成功
                    PaySuccessActivity.start(this);
                    finish();
                    break;
                // Failure and cancel both just close the screen; any code other than 0, -1 or -2
                // leaves it open.
                case -1:
                    //微信支付失败
                    finish();
                    break;
                case -2:
                    //取消支付
                    finish();
                    break;
            }
        }
    }
}
