/*
 * Builds the order screen from intent extras and a serialized product, then starts three requests
 * side by side: the buyer's identity, the wallet's pay-password flag, and the coupons for this
 * ticket sum. Ticket, insurance and coupon amounts meet in calculateMoney(), which writes the
 * payable total to the screen, and that displayed text is what the pay dialog and the detail popup
 * show. Buying checks the form, a dialog picks the pay type, and both pay paths send the same
 * orderBody(). EventBus brings coupon choices and password-set events, and a receiver registered
 * for ACTION_WX_PAY brings the WeChat result.
 */
package com.bridavan.fishregiment.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.activity.extra.CouponListActivity;
import com.bridavan.fishregiment.activity.extra.PaySuccessActivity;
import com.bridavan.fishregiment.activity.extra.WebActivity;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.activity.mine.wallet.password.SetPayPasswordActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.BankInfoBean;
import com.bridavan.fishregiment.bean.CouponBean;
import com.bridavan.fishregiment.bean.FishingDetailBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.SetPayPasswordEvent;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.bean.WxPayBean;
import com.bridavan.fishregiment.fragment.PayDialogFragment;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ActivityManagerTool;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.PayDetailPopWindow;
import com.bridavan.fishregiment.view.PayPassWordView.PayPasswordView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fishing-place (游钓) ticket order, the twin of BlackPitBuyActivity: the chosen ticket and days
 * from the detail screen, buyer name, ID card and phone (filled and locked from user_identityinfo
 * when known), optional insurance (insured_money a day), a coupon (order_coupon type 1, the first
 * applied), then the order is placed and paid in one call: with the wallet and pay password
 * (balance_pay) or WeChat Pay (order_pay, whose result comes back as ACTION_WX_PAY).
 */
public class FishingBuyActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_site)
    TextView tv_shop_site;
    @BindView(R.id.tv_shop_money)
    TextView tv_shop_money;
    @BindView(R.id.cb_insurance)
    CheckBox cb_insurance;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.et_buyer)
    EditText et_buyer;
    @BindView(R.id.et_buyer_idcard)
    EditText et_buyer_idcard;
    @BindView(R.id.et_buyer_phone)
    EditText et_buyer_phone;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.tv_shop_total_money)
    TextView tv_shop_total_money;
    @BindView(R.id.ll_bottom)
    View ll_bottom;

    /**
     * Intent extras kept as strings and sent back unchanged in orderBody(); total_money and
     * insured_money are parsed only through money().
     */
    private String store_id;
    private String product_id;
    private String startTime;
    private String endTime;
    private String specification_ids;
    private String total_money;
    private String insured_money;
    /**
     * Days covered by the ticket, used only for the insurance cost; derived from the specification
     * id list.
     */
    private int days;
    /**
     * Coupon amount as text, empty when no coupon applies; money() falls back to zero when it
     * cannot parse it.
     */
    private String discountPrice = "";
    /**
     * Sent as coupon_id, and stays empty until a coupon that has a subtract amount arrives.
     */
    private String couponId = "";
    /**
     * False until MY_WALLET answers, so choosing wallet pay before then opens
     * SetPayPasswordActivity instead of the password sheet.
     */
    private boolean hasPassword;
    /**
     * The coupon last applied, passed to CouponListActivity each time it opens; it starts as an
     * empty CouponData.
     */
    private CouponBean.CouponData curCouponData = new CouponBean.CouponData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_buy;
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
        tv_nav_title.setText("游钓购票");
        // Registration comes before any request, so coupon events and the pay broadcast are not
        // missed; onDestroy removes the EventBus and manager entries.
        EventBus.getDefault().register(this);
        registeReceiver("ACTION_WX_PAY");
        ActivityManagerTool.getActivityManager().add(this);
        Intent intent = getIntent();
        store_id = intent.getStringExtra("store_id");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        specification_ids = intent.getStringExtra("specification_ids");
        total_money = intent.getStringExtra("total_money");
        insured_money = intent.getStringExtra("insured_money");
        // One specification id per day: "12,13,14" gives 3 days, and an empty or missing list
        // counts as 1.
        days = TextUtils.isEmpty(specification_ids) ? 1 : specification_ids.split(",").length;
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        // The bundle or its product may be missing; then product_id stays null and the name and
        // type views keep their layout text.
        FishingDetailBean.ProductData product = bundle == null ? null : (FishingDetailBean.ProductData) bundle.getSerializable("CODE");
        if (product != null) {
            product_id = product.getProduct_id();
            tv_shop_name.setText(product.getName());
            // A null label name shows as empty, which leaves the type name followed by a space.
            tv_shop_type.setText(product.getType_name() + " " + (product.getLabel_name() == null ? "" : product.getLabel_name()));
        }
        // A single date shows when endTime is empty or equal to startTime, otherwise "start 至
        // end".
        tv_shop_time.setText(TextUtils.isEmpty(endTime) || endTime.equals(startTime) ? startTime : startTime + " 至 " + endTime);
        tv_shop_site.setText(intent.getStringExtra("site"));
        tv_shop_money.setText(total_money);
        // Insurance is offered only when insured_money parses to a positive number; text that does
        // not parse counts as zero and hides the box.
        boolean insurable = money(insured_money).signum() > 0;
        cb_insurance.setVisibility(insurable ? View.VISIBLE : View.GONE);
        // The label is set even when the box is hidden; 5 a day over 3 days reads 5元/天 × 3天.
        cb_insurance.setText("购买保险（" + insured_money + "元/天 × " + days + "天）");
        // Each tick or untick recomputes the total, and the call right after it shows a first
        // total before any coupon arrives.
        cb_insurance.setOnCheckedChangeListener((button, checked) -> calculateMoney());
        calculateMoney();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerTool.getActivityManager().finish(this);
        super.onDestroy();
    }

    private void initData() {
        api.user_identityinfo(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                JsonObject info = JsonParser.parseString(data).getAsJsonObject();
                // Name and ID card are filled and locked only when the server knows a name. The
                // phone is filled from mobile only if nothing has been typed yet, and it stays
                // editable.
                if (!TextUtils.isEmpty(BlackPitRankActivity.text(info, "user_name"))) {
                    et_buyer.setText(BlackPitRankActivity.text(info, "user_name"));
                    et_buyer_idcard.setText(BlackPitRankActivity.text(info, "idcard"));
                    et_buyer.setEnabled(false);
                    et_buyer_idcard.setEnabled(false);
                }
                if (TextUtils.isEmpty(et_buyer_phone.getText())) {
                    et_buyer_phone.setText(BlackPitRankActivity.text(info, "mobile"));
                }
            }
        });
        getPasswordStatus();
        // Type 1 with the bare ticket money asks for the coupons that fit this order; insurance is
        // not part of that sum.
        api.order_coupon("1", total_money, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                List<CouponBean.CouponData> coupons = GsonUtil.GsonToList(data, CouponBean.CouponData.class);
                if (coupons.size() > 0) {
                    // Applies the first coupon returned, through the same handler that the coupon
                    // list's event uses.
                    onGetMessage(coupons.get(0));
                } else {
                    // With no coupons the row no longer takes taps, so the coupon list cannot be
                    // opened.
                    tv_coupon.setClickable(false);
                    tv_coupon.setText("暂无可用优惠券");
                }
            }
        });
    }

    /**
     * Refreshes hasPassword from the wallet. It runs at start and again after SetPayPasswordEvent,
     * and the flag is left as it was when the response has no user data.
     */
    private void getPasswordStatus() {
        api.MY_WALLET(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                BankInfoBean bean = GsonUtil.GsonToBean(data, BankInfoBean.class);
                if (bean != null && bean.getUser_user() != null) {
                    hasPassword = bean.getUser_user().getIs_set_paypassword() == 1;
                }
            }
        });
    }

    /**
     * Parses money exactly: null, or text that is not a number, gives zero instead of an
     * exception.
     */
    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Insured price times days when ticked, otherwise zero; 5 a day for 3 days gives 15.
     */
    private BigDecimal insurance() {
        return cb_insurance.isChecked() ? money(insured_money).multiply(BigDecimal.valueOf(days)) : BigDecimal.ZERO;
    }

    /** Total = ticket money + insurance - coupon, never below 0. */
    private void calculateMoney() {
        // Ticket 100, insurance 15 and coupon 20 give 95.00; a 200 coupon on the same order gives
        // 0.00 rather than -85.
        BigDecimal total = money(total_money).add(insurance()).subtract(money(discountPrice)).max(BigDecimal.ZERO);
        // With a discount the row reads like -20元.
        tv_coupon.setText(TextUtils.isEmpty(discountPrice) ? "未使用优惠券" : "-" + discountPrice + "元");
        // Two decimals with half-up rounding; this text is later handed to the pay dialog and the
        // detail popup as the amount.
        tv_shop_total_money.setText(total.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The coupon chosen in CouponListActivity (or the first one offered); an empty one means none. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CouponBean.CouponData couponData) {
        curCouponData = couponData;
        // Both fields depend on subtract, so a coupon that has an id but no amount is treated as
        // no coupon.
        discountPrice = TextUtils.isEmpty(couponData.getSubtract()) ? "" : couponData.getSubtract();
        couponId = TextUtils.isEmpty(couponData.getSubtract()) ? "" : couponData.getUser_coupon_id();
        calculateMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayPassword(SetPayPasswordEvent event) {
        getPasswordStatus();
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_coupon, R.id.tv_protocol, R.id.tv_money_detail, R.id.tv_shop_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_coupon:
                // Opens the coupon list for type 1 and this ticket sum, passing the current pick.
                CouponListActivity.start(this, 1, total_money, curCouponData);
                break;
            case R.id.tv_protocol:
                WebActivity.start(this, "用户下单须知", "4");
                break;
            case R.id.tv_money_detail:
                // The detail reads days*¥price/天=¥cost, for example 3*¥5/天=¥15, and it is empty
                // when uninsured.
                String insuranceText = cb_insurance.isChecked() ? days + "*¥" + insured_money + "/天=¥" + insurance().toPlainString() : "";
                new PayDetailPopWindow(this, total_money, insuranceText, discountPrice,
                        tv_shop_total_money.getText().toString(), PayDetailPopWindow.FISH_TYPE).show(ll_bottom);
                break;
            case R.id.tv_shop_buy:
                buyClick();
                break;
        }
    }

    private void buyClick() {
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(et_buyer.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
        } else if (TextUtils.isEmpty(et_buyer_idcard.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身份证");
        } else if (TextUtils.isEmpty(et_buyer_phone.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入手机号");
        } else if (!cb_protocol.isChecked()) {
            ToastUtil.showShort(this, "请先同意用户下单须知");
        } else {
            // The dialog shows the displayed total text; the server receives the order fields, not
            // this amount.
            PayDialogFragment payDialogFragment = new PayDialogFragment(tv_shop_total_money.getText().toString());
            payDialogFragment.setClickListener(type -> {
                // Type 1 is wallet balance: without a pay password the user is sent to set one,
                // and SetPayPasswordEvent then refreshes the flag.
                if (type == 1) {
                    if (hasPassword) {
                        openPayPasswordDialog();
                    } else {
                        SetPayPasswordActivity.start(this, true);
                    }
                } else if (type == 2) {
                    api.order_pay(orderBody(2, ""), new IBaseRequestImp<String>() {
                        @Override
                        public void onRequestSuccess(String message, String data) {
                            WxPayBean bean = GsonUtil.GsonToBean(data, WxPayBean.class);
                            if (bean != null) startWechatPay(bean);
                        }
                    });
                }
            });
            payDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /** The order as fishplace/order/pay and balance-pay take it; the password only for balance pay. */
    private String orderBody(int payType, String cipher) {
        // The TreeMap sorts the keys, so the JSON fields come out in alphabetical order.
        Map<String, Object> body = new TreeMap<>();
        body.put("user_id", User.getInstance().getUser_user_id());
        body.put("equipmentno", User.getInstance().getEquipmentno());
        body.put("store_id", store_id);
        body.put("product_id", product_id);
        body.put("specification_ids", specification_ids);
        body.put("startTime", startTime);
        body.put("endTime", endTime);
        body.put("coupon_id", couponId);
        body.put("name", et_buyer.getText().toString().trim());
        body.put("idcard", et_buyer_idcard.getText().toString().trim());
        body.put("mobile", et_buyer_phone.getText().toString().trim());
        body.put("is_insurance", cb_insurance.isChecked() ? "1" : "0");
        // pay_type is written as a JSON number, while is_insurance is a string.
        body.put("pay_type", payType);
        // Only balance pay carries the password, as cipher; WeChat orders have no such field.
        if (payType == 1) body.put("cipher", cipher);
        // Gson leaves out null values by default, so a null product_id or endTime is absent from
        // the body rather than sent as null.
        return new Gson().toJson(body);
    }

    private void openPayPasswordDialog() {
        PayPasswordView payPasswordView = new PayPasswordView(this);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(payPasswordView);
        // Outside taps do not dismiss the sheet; close() or a successful payment does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        payPasswordView.setOnPasswordFullListener(new PayPasswordView.OnPasswordFullListener() {
            @Override
            public void fullPassword(String password) {
                // Fires once the password boxes are full, and the typed password goes straight
                // into the order body.
                api.balance_pay(orderBody(1, password), new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        // On success the sheet closes and the success screen replaces this one.
                        dialog.dismiss();
                        PaySuccessActivity.start(FishingBuyActivity.this, true);
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // Code 10004 clears the typed digits for a new try while the sheet stays
                        // open.
                        if (code == 10004) {
                            payPasswordView.clearPassword();
                        }
                    }
                });
            }

            @Override
            public void close() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the SDK pay request from the server's prepay fields; packageValue is the fixed value
     * the WeChat SDK expects for app payment.
     */
    private void startWechatPay(WxPayBean bean) {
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

    /** WeChat Pay's answer: 0 paid; otherwise the placed order waits unpaid in the order list. */
    @Override
    public void onReceive(String action, Intent intent) {
        // A missing BIND_INFOS extra also reads as 0 and counts as paid. Any other value posts
        // RefreshEvent, opens the order list and then calls the manager's exit().
        super.onReceive(action, intent);
        if ("ACTION_WX_PAY".equals(action)) {
            if (intent.getIntExtra("BIND_INFOS", 0) == 0) {
                PaySuccessActivity.start(this, true);
                finish();
            } else {
                EventBus.getDefault().post(new RefreshEvent());
                FishingOrderActivity.start(this);
                ActivityManagerTool.getActivityManager().exit();
            }
        }
    }
}
