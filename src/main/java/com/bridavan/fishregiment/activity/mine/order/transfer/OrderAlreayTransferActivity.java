/*
 * Shows the read-only details of a fishing order that has already been transferred to someone
 * else. On creation it reads the order id, type and status from the launching intent and requests
 * that order from the order_detail endpoint. The success callback parses the returned JSON into an
 * OrderDetailBean and copies its fields into the bound text views. The order type decides the icon
 * and time format at the top, and whether the insurance row is shown. The back arrow only finishes
 * the activity.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;

/**
 * 已转让界面
 */

public class OrderAlreayTransferActivity extends BaseActivity {


    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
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
    @BindView(R.id.rl_insure)
    View rl_insure;
    @BindView(R.id.tv_pay_insure)
    TextView tv_pay_insure;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_transfer_time)
    TextView tv_transfer_time;
    @BindView(R.id.tv_transfer_name)
    TextView tv_transfer_name;
    @BindView(R.id.tv_accepte_time)
    TextView tv_accepte_time;

    /**
     * Filled from the intent extras in onBaseCreate and passed unchanged to the detail request;
     * getStringExtra gives null for any extra the launcher did not supply.
     */
    private String order_id;
    private String order_type, order_status;


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的垂钓订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");

        // Must run after the three extras are read, because the request is built from those
        // fields.
        initData();
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_alreay_transfer;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                // Any exception thrown while filling the views, such as one from a null type or
                // pay type, is caught and ignored. Views set before the failure keep their new
                // text, and later ones keep their layout defaults.
                try {
                    OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);

                    // Type "1" selects the 游钓 label, its icon and a begin-to-end time range. Every
                    // other value, including an unknown one, falls to the 黑坑 branch with event
                    // date and time.
                    if (orderDetailBean.getType().equals("1")) {
                        tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; a fresh drawable's bounds are empty and
                        // the icon would not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);

                        tv_order_time.setText("时间：" + orderDetailBean.getBegin_time() + "  至  " + orderDetailBean.getEnd_time());
                    } else {
                        tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);

                        tv_order_time.setText("时间：" + orderDetailBean.getProduct_event_date() + "  " + orderDetailBean.getProduct_event_time());
                    }

                    tv_order_name.setText(orderDetailBean.getProduct_name());
                    tv_label_name.setText(orderDetailBean.getLabel_name());
                    tv_product_money.setText(orderDetailBean.getProduct_money());
                    tv_fish_type.setText("目标鱼：" + orderDetailBean.getFish_type());
                    tv_order_code.setText(orderDetailBean.getCode());
                    tv_add_time.setText(orderDetailBean.getAdd_time());
                    tv_name.setText(orderDetailBean.getName());
                    tv_idcard.setText(orderDetailBean.getIdcard());
                    tv_phone_number.setText(orderDetailBean.getMobile());
                    // The order amount here and the product price above come from the same field;
                    // only this one gets the 元 suffix.
                    tv_pay_order_money.setText(orderDetailBean.getProduct_money() + "元");
                    // The discount is shown as a negative amount, so 5 becomes -5元.
                    tv_pay_coupon.setText("-" + orderDetailBean.getDiscounts_money() + "元");
                    // Only type "1" orders show the insurance row; for every other type it is
                    // hidden.
                    if (orderDetailBean.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(orderDetailBean.getIs_insurance())) {
                            tv_pay_insure.setText("未购买");
                        } else if (orderDetailBean.getIs_insurance().equals("1")) {
                            // With price 10, day 3 and money 30 this gives "10元/天 * 3天=30元". The
                            // total comes from the server and is not recomputed here.
                            tv_pay_insure.setText(orderDetailBean.getInsurance_price() + "元/天 * " + orderDetailBean.getInsurance_day() + "天=" + orderDetailBean.getInsurance_money() + "元");
                        } else {
                            tv_pay_insure.setText("未购买");
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }
                    tv_pay_money.setText(orderDetailBean.getPay_money() + "元");

                    // Pay type "1" shows balance payment and "2" shows WeChat Pay; any other value
                    // leaves the layout's default text in place.
                    if (orderDetailBean.getPay_type().equals("1")) {
                        tv_pay_type.setText("余额支付");
                    } else if (orderDetailBean.getPay_type().equals("2")) {
                        tv_pay_type.setText("微信支付");
                    }
                    tv_pay_time.setText(orderDetailBean.getPay_time());
                    tv_transfer_time.setText(orderDetailBean.getTransfer_time());
                    tv_transfer_name.setText(orderDetailBean.getNickname());
                    tv_accepte_time.setText(orderDetailBean.getAccept_time());
                } catch (Exception e) {

                }

            }
        });
    }
}
