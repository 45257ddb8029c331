/*
 * Runs the black-pit ticket purchase screen. It shows the shop and price from the launching
 * Intent, then starts requests for the order details, the wallet password status and the coupons,
 * and lets the buyer enter a name, ID card, phone and SMS code. The coupon state (discountPrice,
 * couponId, curCouponData) is shared by getCoupon, the EventBus coupon subscriber and
 * calculateMoney, which rewrites the total shown on screen. Buying validates the form, creates the
 * order with black_add_order and passes the returned order code to a pay dialog. Password payment
 * goes through a bottom sheet and blackplace_pay, while WeChat payment goes through the open SDK,
 * whose result comes back as an ACTION_WX_PAY broadcast to onReceive.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.CouponListActivity;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.extra.WebActivity;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.activity.mine.wallet.password.SetPayPasswordActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.BankInfoBean;
import com.bridavan.fishregiment.bean.BlackPitConfrimBean;
import com.bridavan.fishregiment.bean.CouponBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.SetPayPasswordEvent;
import com.bridavan.fishregiment.bean.WxPayBean;
import com.bridavan.fishregiment.fragment.PayDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.PayDetailPopWindow;
import com.bridavan.fishregiment.view.PayPassWordView.PayPasswordView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the buyer form, the coupon state and the pay flow for one product at one store; every
 * server call goes through the Api returned by onApiCreate.
 */
public class BlackPitBuyActivity extends BaseActivity {

    /**
     * Checked with String.matches, so the whole input must fit: an optional leading 0, one of the
     * listed two-digit prefixes, then nine digits. For example 13812345678 passes and 1381234567
     * fails.
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_money)
    TextView tv_shop_money;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_shop_fish_type)
    TextView tv_shop_fish_type;
    @BindView(R.id.tv_shop_total_money)
    TextView tv_shop_total_money;
    @BindView(R.id.tv_shop_starttime)
    TextView tv_shop_starttime;
    @BindView(R.id.et_buyer)
    EditText et_buyer;
    @BindView(R.id.et_buyer_idcard)
    EditText et_buyer_idcard;
    @BindView(R.id.et_buyer_phone)
    EditText et_buyer_phone;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_buyer_phone_change)
    TextView tv_buyer_phone_change;
    @BindView(R.id.tv_shop_site)
    TextView tv_shop_site;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_getcode)
    TextView tv_getCode;
    @BindView(R.id.et_buyer_code)
    EditText et_buyer_code;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.rl_canvers)
    View rl_canvers;

    /**
     * Store id from the launching Intent, sent with order_confirm, black_add_order and
     * blackplace_pay.
     */
    private String store_id;
    private String product_id;
    private String startTime = "";
    /**
     * Undiscounted price text from the Intent. It is parsed with new BigDecimal in calculateMoney
     * and also sent to get_coupon and the coupon list, so it must be numeric text.
     */
    private String shopPrice;
    /**
     * Coupon amount currently applied; empty means no coupon, which calculateMoney shows as
     * unused.
     */
    private String discountPrice = "";
    /**
     * Sent with black_add_order; it stays empty when no coupon is applied.
     */
    private String couponId = "";
    /**
     * Starts false and changes only when a MY_WALLET reply arrives, so a buy tap before that reply
     * sends the buyer to set a password.
     */
    boolean hasPassword = false;
    /**
     * Last chosen coupon, handed to CouponListActivity each time the coupon row is tapped; the
     * empty default stands for none.
     */
    private CouponBean.CouponData curCouponData = new CouponBean.CouponData();

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blackpit_buy;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("黑坑购票");
        // Registered here and unregistered in onDestroy; the two subscribers below receive coupon
        // choices and the password-set event.
        EventBus.getDefault().register(this);
        // The WeChat pay result arrives as this broadcast action and is handled in onReceive.
        registeReceiver("ACTION_WX_PAY");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the code button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unRegisteReceiver("ACTION_WX_PAY");
        super.onDestroy();
    }

    private void initView() {
        // Adding the activity to the shared manager puts it among those closed by the later exit()
        // calls.
        ActivityManagerTool.getActivityManager().add(this);
        store_id = getIntent().getStringExtra("storeId");
        product_id = getIntent().getStringExtra("product_id");
        String site = getIntent().getStringExtra("site");
        getIntent().getStringExtra("lat");
        getIntent().getStringExtra("lng");
        getIntent().getStringExtra("startTime");
        String shopName = getIntent().getStringExtra("shopName");
        String shopType = getIntent().getStringExtra("shopType");
        String shopIntroduce = getIntent().getStringExtra("shopIntroduce");
        shopPrice = getIntent().getStringExtra("shopPrice");
        tv_shop_name.setText(shopName);
        // Introductions longer than 35 characters are cut to 35 plus an ellipsis, so a
        // 40-character text becomes 38 characters.
        if (shopIntroduce.length() > 35) {
            shopIntroduce = shopIntroduce.substring(0, 35) + "...";
        }
        tv_shop_fish_type.setText(shopIntroduce);
        tv_shop_type.setText(shopType);
        tv_shop_site.setText(site);
        tv_shop_money.setText(shopPrice);
        // The total starts equal to the price; calculateMoney replaces it once a coupon applies.
        tv_shop_total_money.setText(shopPrice);
    }

    private void initData() {
        // The three requests are independent. Their replies fill the buyer fields and time row,
        // hasPassword, and the coupon row respectively.
        confirmOrder();
        getPasswordStatus();
        getCoupon();
    }


    /**
     * 更改预留手机号
     */
    private void phoneChange() {
        // Re-enables the phone field that confirmOrder or getCode locked, and clears it so a new
        // number is typed.
        et_buyer_phone.setEnabled(true);
        et_buyer_phone.setText("");
        showSoftInputFromWindow(et_buyer_phone);
    }

    public void showSoftInputFromWindow(EditText editText) {
        // Only gives the field focus; no input method call is made here.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        String phone = et_buyer_phone.getText().toString();
        // An empty or non-matching number shows the same prompt and sends nothing.
        if (TextUtils.isEmpty(phone) || !phone.matches(REGEX_PHONE)) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        // The field is locked as soon as the request is sent, so the number that got the code is
        // the one later sent with the order; phoneChange unlocks it.
        et_buyer_phone.setEnabled(false);
        api.send_sms("2", phone, new IBaseRequestImp<String>() {

            @Override
            public void onRequestSuccess(String message, String result) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                timer.start();
            }
        });
    }

    private void selectTime() {

    }

    /**
     * 进入优惠卷
     */
    private void goCouponList() {
        // Type 2, the base price and the current coupon go to the list screen; a chosen coupon
        // comes back through onGetMessage.
        CouponListActivity.start(this, 2, shopPrice, curCouponData);
    }

    /**
     * 进入购票协议
     */
    private void goProtocol() {
        WebActivity.start(this, "用户下单须知", "4");
    }

    private void openPayPasswordDialog(String order_code, int type) {
        // A new password view and sheet are built for each payment attempt, and the sheet cannot
        // be closed by tapping outside it.
        PayPasswordView payPasswordView = new PayPasswordView(BlackPitBuyActivity.this);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(payPasswordView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String pass) {
                // The pay type chosen in the pay dialog (1 on this path) is passed along with the
                // order code and the typed password.
                api.blackplace_pay(store_id, order_code, type, pass, new IBaseRequestImp<String>() {

                    @Override
                    public void onRequestSuccess(String message, String result) {
                        PaySuccessActivity.start(BlackPitBuyActivity.this, true);

                        finish();
                    }

                    @Override
                    public void onRequestError(int errorCode, String message) {
                        super.onRequestError(errorCode, message);
                        // For error code 10004 the typed digits are cleared so the buyer can enter
                        // them again; the base handler runs first for every error.
                        if (errorCode == 10004) {
                            payPasswordView.clearPassword();
                        }
                    }
                });

            }

            @Override
            public void close() {
                dialog.dismiss();
                EventBus.getDefault().post(new RefreshEvent());

                FishingOrderActivity.start(BlackPitBuyActivity.this);
                ActivityManagerTool.getActivityManager().exit();
            }
        });
        // Any dismissal of the sheet, including the one close() triggers, posts a refresh, opens
        // the order list and exits the managed activities. After close() this happens a second
        // time; the order list is singleTask, so it still shows once.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new RefreshEvent());

                FishingOrderActivity.start(BlackPitBuyActivity.this);
                ActivityManagerTool.getActivityManager().exit();
            }
        });
    }

    /**
     * Sixty-second countdown in one-second steps for the SMS button. onTick shows whole seconds
     * left by integer division, so 45800 ms shows 45s, and onFinish restores the label, the color
     * and clickability.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000L, 1 * 1000L) {

        @Override
        public void onFinish() {
            tv_getCode.setText("获取验证码");
            tv_getCode.setEnabled(true);
            tv_getCode.setTextColor(ContextCompat.getColor(BlackPitBuyActivity.this, R.color.black));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setEnabled(false);
            String time = (millisUntilFinished / 1000) + "s";
            tv_getCode.setText(time);
            tv_getCode.setTextColor(ContextCompat.getColor(BlackPitBuyActivity.this, R.color.color_999999));
        }
    };

    /**
     * 获取是否设置过支付密码
     */
    private void getPasswordStatus() {
        // Reads is_set_paypassword from the wallet reply; only 1 counts as set, and a missing user
        // object leaves hasPassword unchanged.
        api.MY_WALLET(new IBaseRequestImp<String>() {

            @Override
            public void onRequestSuccess(String message, String result) {
                BankInfoBean bankInfoBean = GsonUtil.GsonToBean(result, BankInfoBean.class);
                BankInfoBean.BankUser bankUser = bankInfoBean.getUser_user();
                if (null != bankUser) {
                    if (bankUser.getIs_set_paypassword()==1){
                        hasPassword = true;
                    }else{
                        hasPassword=false;
                    }
                }
            }
        });
    }

    /**
     * 购票确认
     */
    private void buyClick() {
        // Checks run in screen order and stop at the first failure, each with its own prompt;
        // fields are trimmed before the empty test, so blanks alone count as empty.
        if (TextUtils.isEmpty(et_buyer.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(et_buyer_idcard.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身份证");
            return;
        }
        if (TextUtils.isEmpty(et_buyer_phone.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(et_buyer_code.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        if (!cb_protocol.isChecked()) {
            ToastUtil.showShort(this, "请先同意用户下单须知");
            return;
        }
        // Without a password the buyer is sent to set one instead of ordering; getPayPassword
        // re-reads the status when a SetPayPasswordEvent arrives, and buy must be tapped again.
        if (!hasPassword) {
            SetPayPasswordActivity.start(this, true);
            return;
        }

        // Phone and code are sent trimmed, while name and ID card are sent as typed.
        api.black_add_order(store_id, product_id, couponId, et_buyer_phone.getText().toString().trim(),
                et_buyer_code.getText().toString().trim(), et_buyer.getText().toString(),
                et_buyer_idcard.getText().toString(), new IBaseRequestImp<String>() {

                    @Override
                    public void onRequestSuccess(String message, String result) {
                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(result).getAsJsonObject();
                        // The order code is read from the reply's code field and used by every
                        // later payment call for this order.
                        String order_code = jsonObject.get("code").getAsString();
                        // The dialog shows the total currently on screen, so it includes any
                        // applied coupon.
                        PayDialogFragment payDialogFragment = new PayDialogFragment(tv_shop_total_money.getText().toString());
                        payDialogFragment.show(getSupportFragmentManager(), "");
                        payDialogFragment.setClickListener(new PayDialogFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(int type) {
                                // Type 1 pays through the password sheet, and type 2 asks
                                // blackplace_pay for WeChat parameters with an empty password.
                                // Type -1 refreshes and goes to the order list without paying;
                                // other values do nothing.
                                if (type==1){
                                    openPayPasswordDialog(order_code, type);
                                }else if (type==2){
                                    /*微信支付*/

                                    api.blackplace_pay(store_id,order_code,type, "", new IBaseRequestImp<String>() {
                                        @Override
                                        public void onRequestSuccess(String message, String result) {

                                                // If parsing the reply or sending the pay request
                                                // throws, nothing further happens on this screen.
                                                try {
                                                    WxPayBean wxPayBean = GsonUtil.GsonToBean(result, WxPayBean.class);
                                                    startWechatPay(wxPayBean);
                                                }catch (Exception e){}

                                        }
                                    });

                                }else if (type==-1){
                                    EventBus.getDefault().post(new RefreshEvent());

                                    FishingOrderActivity.start(BlackPitBuyActivity.this);
                                    ActivityManagerTool.getActivityManager().exit();
                                }
                            }
                        });
                    }
                });
    }
    private void startWechatPay(WxPayBean bean){
        // The same app id is used to create the API, to register it and in the request.
        // packageValue is fixed to Sign=WXPay, while partner id, prepay id, nonce, timestamp and
        // sign come from the server reply.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }
    /**
     * 获取确认订单信息
     */
    private void confirmOrder() {
        api.order_confirm(product_id, store_id, new IBaseRequestImp<String>() {

            @Override
            public void onRequestSuccess(String message, String result) {
                // Any exception while parsing or filling fields leaves the form as it already is.
                try {
                    BlackPitConfrimBean blackPitConfrimBean = GsonUtil.GsonToBean(result, BlackPitConfrimBean.class);
                    if (null != blackPitConfrimBean) {
                        BlackPitConfrimBean.UserInfos userInfos = blackPitConfrimBean.getUserInfo();
                        // The buyer fields are filled and locked only when the reply has a
                        // non-empty user name; otherwise they stay editable.
                        if (null != userInfos && !TextUtils.isEmpty(userInfos.getUser_name())) {
                            et_buyer.setText(userInfos.getUser_name());
                            et_buyer_idcard.setText(userInfos.getIdcard());
                            et_buyer_phone.setText(userInfos.getMobile());
                            et_buyer.setEnabled(false);
                            et_buyer_idcard.setEnabled(false);
                            et_buyer_phone.setEnabled(false);
                        }
                        if (null != blackPitConfrimBean.getProductData()) {
                            BlackPitConfrimBean.ProductData productData = blackPitConfrimBean.getProductData();
                            // The time row is built as the event date, a space, then the start and
                            // end times joined by a dash.
                            tv_shop_starttime.setText(productData.getEvent_date() + " " + productData.getEvent_statr_time() + "—" + productData.getEvent_end_time());
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * 获取优惠卷
     */
    private void getCoupon() {
        api.get_coupon(shopPrice, new IBaseRequestImp<String>() {

            @Override
            public void onRequestSuccess(String message,String result) {
                // The first coupon in the reply is applied automatically, and tapping the row can
                // replace it. An empty list disables the row and shows that no coupon is
                // available.
                List<CouponBean.CouponData> couponList = GsonUtil.GsonToList(result, CouponBean.CouponData.class);
                if (couponList.size() > 0) {
                    tv_coupon.setClickable(true);
                    curCouponData = couponList.get(0);
                    discountPrice = curCouponData.getSubtract();
                    couponId = curCouponData.getUser_coupon_id();
                    calculateMoney();
                } else {
                    tv_coupon.setClickable(false);
                    tv_coupon.setText("暂无可用优惠券");
                }
            }
        });
    }

    /**
     * A single handler for all tappable views, dispatched by view id.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_buyer_phone_change, R.id.tv_shop_selecttime,
            R.id.tv_coupon, R.id.tv_getcode, R.id.tv_protocol, R.id.tv_shop_buy,
            R.id.tv_money_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_money_detail:
                // The cover view is shown while the detail popup is open and hidden again from its
                // dismiss listener.
                rl_canvers.setVisibility(View.VISIBLE);
                // The popup gets the base price, an empty second amount, the coupon amount and the
                // current total text.
                PayDetailPopWindow payDetailPopWindow = new PayDetailPopWindow(BlackPitBuyActivity.this, shopPrice, "",
                        discountPrice, tv_shop_total_money.getText().toString(), PayDetailPopWindow.BLACKPIT_TYPE);
                payDetailPopWindow.show(ll_bottom);
                payDetailPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rl_canvers.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_buyer_phone_change:
                phoneChange();
                break;
            case R.id.tv_shop_selecttime:
                selectTime();
                break;
            case R.id.tv_coupon:
                goCouponList();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_protocol:
                goProtocol();
                break;
            case R.id.tv_shop_buy:
                buyClick();
                break;
        }
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_WX_PAY".equals(action)) {
            // The result code comes in the BIND_INFOS extra. 0 takes the success path, and an
            // Intent without the extra also reads as 0. -1 and -2 both refresh and open the order
            // list, and other values do nothing.
            int type = intent.getIntExtra("BIND_INFOS", 0);
            switch (type) {
                case 0:
                    PaySuccessActivity.start(BlackPitBuyActivity.this, true);
                    finish();
                    break;
                case -1:

                    EventBus.getDefault().post(new RefreshEvent());
                    ActivityManagerTool.getActivityManager().exit();
                    FishingOrderActivity.start(BlackPitBuyActivity.this);
                    break;
                case -2:
                    EventBus.getDefault().post(new RefreshEvent());
                    ActivityManagerTool.getActivityManager().exit();
                    FishingOrderActivity.start(BlackPitBuyActivity.this);
                    break;
            }
        }
    }

    /***
     * 计算总金额
     */
    private void calculateMoney() {
        // The coupon amount is subtracted from the original shopPrice, never from the current
        // total, so picking a new coupon replaces the old discount. If the result is zero or less
        // it is clamped to 0.0, e.g. price 30 with coupon 50 shows 0.0. The subtraction is done in
        // BigDecimal and the result is kept as a double.
        Double totalMoney = new BigDecimal(shopPrice).doubleValue();
        if (!TextUtils.isEmpty(discountPrice)) {
            Double discountMoney = new BigDecimal(discountPrice).doubleValue();
            if (totalMoney - discountMoney <= 0) {
                totalMoney = 0.00;
            } else {
                totalMoney = new BigDecimal(shopPrice).subtract(new BigDecimal(discountPrice)).doubleValue();
            }
            tv_coupon.setText("-" + discountPrice + "元");
        } else {
            tv_coupon.setText("未使用优惠券");
        }
        // The double is joined to text, so 30 minus 10 shows 20.0, not 20.00.
        tv_shop_total_money.setText(totalMoney + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CouponBean.CouponData couponData) {
        curCouponData = couponData;
        if (TextUtils.isEmpty(couponData.getSubtract())){
            discountPrice = "";
            couponId="";
        }else{
            discountPrice = couponData.getSubtract();
            couponId = couponData.getUser_coupon_id();
        }
        calculateMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayPassword(SetPayPasswordEvent setPayPasswordEvent) {
        getPasswordStatus();
    }
}
