/*
 * Shows the details of one fishing order. It reads order_id, order_type and order_status from the
 * launching intent and requests order_detail. On success it parses the JSON into OrderDetailBean
 * and fills the views that EmptyActivity_ViewBinding bound. A type of "1" selects the 游钓 label,
 * icon, time range and insurance row; any other type shows 黑坑 with the event date and time and
 * hides the insurance row.
 */
package com.bridavan.fishregiment.activity;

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

public class EmptyActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.layout_title)
    View layoutTitle;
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

    /**
     * Intent extras that are passed unchanged to order_detail; each is null if the caller did not
     * supply it.
     */
    private String order_id;
    private String order_type;
    private String order_status;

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
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    /**
     * Only the success callback is overridden; the JSON text arrives as jsonStr.
     */
    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String jsonStr) {
                // Any exception, such as a null type or pay type, silently stops the filling;
                // views set before that point keep their new text.
                try {
                    OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(jsonStr, OrderDetailBean.class);
                    // equals is called on the type, so a null type throws and is swallowed by the
                    // catch below.
                    if (orderDetailBean.getType().equals("1")) {
                        tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so without setBounds the icon would have no size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        tv_order_time.setText("时间：" + orderDetailBean.getBegin_time() + "  至  " + orderDetailBean.getEnd_time());
                    } else {
                        tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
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
                    // An order money of "30" shows as "30元", and a discount of "5" shows as "-5元".
                    tv_pay_order_money.setText(orderDetailBean.getOrder_money() + "元");
                    tv_pay_coupon.setText("-" + orderDetailBean.getDiscounts_money() + "元");
                    // Insurance appears only for type "1". With is_insurance "1", price 10, 3 days
                    // and money 30 it reads "10元/天 * 3天=30元"; an empty or other value shows 未购买.
                    if (orderDetailBean.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(orderDetailBean.getIs_insurance())) {
                            tv_pay_insure.setText("未购买");
                        } else {
                            if (orderDetailBean.getIs_insurance().equals("1")) {
                                tv_pay_insure.setText(orderDetailBean.getInsurance_price() + "元/天 * " + orderDetailBean.getInsurance_day() + "天=" + orderDetailBean.getInsurance_money() + "元");
                            } else {
                                tv_pay_insure.setText("未购买");
                            }
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }
                    tv_pay_money.setText(orderDetailBean.getPay_money() + "元");
                    // Pay type "1" shows balance and "2" shows WeChat; any other value leaves the
                    // text as laid out.
                    if (orderDetailBean.getPay_type().equals("1")) {
                        tv_pay_type.setText("余额支付");
                    } else if (orderDetailBean.getPay_type().equals("2")) {
                        tv_pay_type.setText("微信支付");
                    }
                    tv_pay_time.setText(orderDetailBean.getPay_time());
                } catch (Exception e) {

                }
            }
        });
    }
}
