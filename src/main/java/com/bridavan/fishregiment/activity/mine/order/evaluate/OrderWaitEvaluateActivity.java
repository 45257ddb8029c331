/*
 * Shows the full detail of an order that is waiting for evaluation and offers two actions from it.
 * onBaseCreate reads the order id, type and status from the intent and requests the order detail.
 * The success callback parses the reply into OrderDetailBean, stores it in data, and fills the
 * header, buyer, payment, insurance and harvest views, choosing texts and visibility by the order
 * type. Both click handlers read data, so they do nothing until that request has succeeded. The
 * evaluate button passes the loaded order to OrderEvaluateActivity. The big-fish button either
 * opens an upload screen or fetches and shows a QR code, depending on the type.
 */
package com.bridavan.fishregiment.activity.mine.order.evaluate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.bigfish.BigFishUploadActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.view.QrcodePopWindow;

public class OrderWaitEvaluateActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    /**
     * Taken from the launching intent and used only to request the detail. The actions below use
     * the values held in data instead.
     */
    private String order_id;
    private String order_type;
    private String order_status;
    /**
     * Parsed order detail, null until the request succeeds. Both click handlers check it first.
     */
    OrderDetailBean data;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_label_name)
    TextView tv_label_name;
    @BindView(R.id.tv_product_money)
    TextView tv_product_money;
    @BindView(R.id.tv_fish_type)
    TextView tv_fish_type;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_pay_order_money)
    TextView tv_pay_order_money;
    @BindView(R.id.tv_pay_coupon)
    TextView tv_pay_coupon;
    @BindView(R.id.tv_pay_insure)
    TextView tv_pay_insure;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;
    /**
     * One button serves two actions. initData sets its label and visibility from data, and
     * bigfish() picks the action with the same type check.
     */
    @BindView(R.id.tv_order_bigfish)
    TextView tv_order_bigfish;
    @BindView(R.id.rl_insure)
    View rl_insure;
    @BindView(R.id.rl_blackpit)
    View rl_blackpit;
    @BindView(R.id.tv_harvest)
    TextView tv_harvest;
    @BindView(R.id.iv_harvest_img)
    ImageView iv_harvest_img;


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_wait_evaluate;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的垂钓订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");


        initData();

    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }


    @OnClick(R.id.tv_order_bigfish)
    public void bigfish() {
        // order details not loaded yet
        if (data == null) {
            return;
        }
        // Type "1" opens BigFishUploadActivity with the order id. Any other type asks the server
        // for a QR code instead.
        if (data.getType().equals("1")) {
            Intent intent = new Intent(this, BigFishUploadActivity.class);
            intent.putExtra("order_id", data.getOrder_id());
            startActivity(intent);
        } else {
            api.pk_qrcode(data.getOrder_id(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String status, final String data) {
                    // Here data is the callback's QR payload, which shadows the field. The popup
                    // is centred in the window that the big-fish view belongs to.
                    new QrcodePopWindow(OrderWaitEvaluateActivity.this, data, false).showAtLocation(tv_order_bigfish, Gravity.CENTER, 0, 0);
                }
            });
        }
    }

    @OnClick(R.id.tv_evaluate)
    public void evaluate() {
        // order details not loaded yet
        if (data == null) {
            return;
        }
        Intent intent = new Intent(OrderWaitEvaluateActivity.this, OrderEvaluateActivity.class);
        // The extra keys match the ones OrderEvaluateActivity reads in onBaseCreate. The values
        // come from the loaded detail, not from this activity's own intent.
        intent.putExtra("order_id", data.getOrder_id());
        intent.putExtra("order_type", data.getType());
        intent.putExtra("order_status", data.getOrder_status());
        startActivity(intent);
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                try {
                    // Stored before the views are filled. If a later getter returns null and a
                    // call on it throws, the catch below leaves every view after that point
                    // unchanged while data stays set, so the buttons still work.
                    OrderWaitEvaluateActivity.this.data = GsonUtil.GsonToBean(data, OrderDetailBean.class);

                    if (OrderWaitEvaluateActivity.this.data.getType().equals("1")) {
                        OrderWaitEvaluateActivity.this.tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        OrderWaitEvaluateActivity.this.tv_order_time.setText("时间：" + OrderWaitEvaluateActivity.this.data.getBegin_time() + "  至  " + OrderWaitEvaluateActivity.this.data.getEnd_time());
                    } else {
                        OrderWaitEvaluateActivity.this.tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        OrderWaitEvaluateActivity.this.tv_order_time.setText("时间：" + OrderWaitEvaluateActivity.this.data.getProduct_event_date() + "  " + OrderWaitEvaluateActivity.this.data.getProduct_event_time());
                    }

                    OrderWaitEvaluateActivity.this.tv_order_name.setText(OrderWaitEvaluateActivity.this.data.getProduct_name());
                    OrderWaitEvaluateActivity.this.tv_label_name.setText(OrderWaitEvaluateActivity.this.data.getLabel_name());
                    OrderWaitEvaluateActivity.this.tv_product_money.setText(OrderWaitEvaluateActivity.this.data.getProduct_money());
                    OrderWaitEvaluateActivity.this.tv_fish_type.setText("目标鱼：" + OrderWaitEvaluateActivity.this.data.getFish_type());
                    OrderWaitEvaluateActivity.this.tv_order_code.setText(OrderWaitEvaluateActivity.this.data.getCode());
                    OrderWaitEvaluateActivity.this.tv_add_time.setText(OrderWaitEvaluateActivity.this.data.getAdd_time());
                    OrderWaitEvaluateActivity.this.tv_name.setText(OrderWaitEvaluateActivity.this.data.getName());
                    OrderWaitEvaluateActivity.this.tv_idcard.setText(OrderWaitEvaluateActivity.this.data.getIdcard());
                    OrderWaitEvaluateActivity.this.tv_phone_number.setText(OrderWaitEvaluateActivity.this.data.getMobile());
                    // Both amounts are shown as the server returns them, followed by the unit. The
                    // discount also gets a leading minus, so a discount of 5 shows as -5 with the
                    // unit.
                    OrderWaitEvaluateActivity.this.tv_pay_order_money.setText(OrderWaitEvaluateActivity.this.data.getProduct_money() + "元");
                    OrderWaitEvaluateActivity.this.tv_pay_coupon.setText("-" + OrderWaitEvaluateActivity.this.data.getDiscounts_money() + "元");
                    // The insurance row exists only for type "1". Other types hide it entirely.
                    if (OrderWaitEvaluateActivity.this.data.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        // An empty flag and any value other than "1" both show the not-purchased
                        // text. Only "1" shows the breakdown: price 5, day 2 and money 10 give
                        // "5元/天 * 2天=10元". The total is the server's insurance_money, not computed
                        // here, so it need not equal price times days.
                        if (TextUtils.isEmpty(OrderWaitEvaluateActivity.this.data.getIs_insurance())) {
                            OrderWaitEvaluateActivity.this.tv_pay_insure.setText("未购买");
                        } else if (OrderWaitEvaluateActivity.this.data.getIs_insurance().equals("1")) {
                            OrderWaitEvaluateActivity.this.tv_pay_insure.setText(OrderWaitEvaluateActivity.this.data.getInsurance_price() + "元/天 * " + OrderWaitEvaluateActivity.this.data.getInsurance_day() + "天=" + OrderWaitEvaluateActivity.this.data.getInsurance_money() + "元");

                        } else {
                            OrderWaitEvaluateActivity.this.tv_pay_insure.setText("未购买");
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }
                    OrderWaitEvaluateActivity.this.tv_pay_money.setText(OrderWaitEvaluateActivity.this.data.getPay_money() + "元");
                    // Only pay types "1" and "2" set a label. Any other value leaves whatever text
                    // the view already had.
                    if (OrderWaitEvaluateActivity.this.data.getPay_type().equals("1")) {
                        OrderWaitEvaluateActivity.this.tv_pay_type.setText("余额支付");

                    } else if (OrderWaitEvaluateActivity.this.data.getPay_type().equals("2")) {
                        OrderWaitEvaluateActivity.this.tv_pay_type.setText("微信支付");
                    }
                    OrderWaitEvaluateActivity.this.tv_pay_time.setText(OrderWaitEvaluateActivity.this.data.getPay_time());
                    OrderWaitEvaluateActivity.this.tv_cancel_time.setText(OrderWaitEvaluateActivity.this.data.getCancel_time());

                    // Type "1" shows the button when is_show_bigfish is "1"; other types show it
                    // when is_show_uploadpk is "1". In both cases the label matches the action
                    // bigfish() will run for that type.
                    if (OrderWaitEvaluateActivity.this.data.getType().equals("1")) {
                        if (OrderWaitEvaluateActivity.this.data.getIs_show_bigfish().equals("1")) {
                            tv_order_bigfish.setVisibility(View.VISIBLE);
                            tv_order_bigfish.setText("大鱼奖励");
                        } else {
                            tv_order_bigfish.setVisibility(View.GONE);
                        }

                    } else {
                        if (OrderWaitEvaluateActivity.this.data.getIs_show_uploadpk().equals("1")) {
                            tv_order_bigfish.setVisibility(View.VISIBLE);
                            tv_order_bigfish.setText("上传成绩");
                        } else {
                            tv_order_bigfish.setVisibility(View.GONE);
                        }
                    }

                    // The harvest section depends only on is_upload_pk, an int compared with 1,
                    // regardless of the order type. When shown, it displays the harvest amount
                    // with its unit and loads the harvest image as a rounded image.
                    if (OrderWaitEvaluateActivity.this.data.getIs_upload_pk() == 1) {
                        rl_blackpit.setVisibility(View.VISIBLE);
                        tv_harvest.setText(OrderWaitEvaluateActivity.this.data.getHarvest() + "斤");
                        ImageLoadUtils.INSTANCE.loadRoundedImageView(OrderWaitEvaluateActivity.this, iv_harvest_img, OrderWaitEvaluateActivity.this.data.getHarvest_img());
                    } else {
                        rl_blackpit.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
