/*
 * Displays one fishing order together with its transfer details. onBaseCreate sets the title,
 * reads order_id, order_type and order_status from the launching intent and calls initData, which
 * passes them to Api.order_detail. The success callback parses the JSON reply into an
 * OrderDetailBean and writes its values into the views bound below, choosing labels, icons and
 * visible rows from the bean's type, insurance and pay-type codes. The only action wired here is
 * the back button, which finishes the activity.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

public class OrderWaitTransferActivity extends BaseActivity {

    /**
     * Package-visible rather than private because the matching _ViewBinding class assigns these
     * fields directly when binding and nulls them again on unbind.
     */
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_transfer_time)
    TextView tv_transfer_time;
    @BindView(R.id.tv_transfer_name)
    TextView tv_transfer_name;

    @BindView(R.id.tv_qrno)
    TextView tv_qrno;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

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


    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_order_wait_transfer);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    /**
     * Copied from intent extras in onBaseCreate and sent unchanged to order_detail; a missing
     * extra leaves its field null.
     */
    private String order_id;
    private String order_type;
    private String order_status;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的垂钓订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");

        // Runs only after the extras are read, since the request sends these three fields.
        initData();
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String type, String s) {
                OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(s, OrderDetailBean.class);
                // Any exception while filling, such as from a null type or pay-type code, ends the
                // fill at that point and is caught here, so every view after it keeps its layout
                // text.
                try {
                    tv_transfer_time.setText("转让时间：" + orderDetailBean.getTransfer_time());
                    tv_transfer_name.setText("接收渔友： " + orderDetailBean.getNickname());

                    ImageLoadUtils.INSTANCE.loadImageView(OrderWaitTransferActivity.this, iv_qrcode, orderDetailBean.getQrcode());
                    tv_qrno.setText("核销码：" + orderDetailBean.getQrno());

                    // Type "1" gets the 游钓 label and icon with a begin-to-end time range; every
                    // other type, an empty string included, gets 黑坑 and shows the event date and
                    // time instead.
                    if (orderDetailBean.getType().equals("1")) {
                        tv_order_type.setText("游钓");
                        Drawable myDrawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws a drawable at its own bounds, so they are set
                        // to its minimum size first; without this the icon has empty bounds and
                        // does not show.
                        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(myDrawable, null, null, null);

                        tv_order_time.setText("时间：" + orderDetailBean.getBegin_time() + "  至  " + orderDetailBean.getEnd_time());
                    } else {
                        tv_order_type.setText("黑坑");
                        Drawable myDrawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(myDrawable, null, null, null);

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

                    tv_pay_order_money.setText(orderDetailBean.getProduct_money() + "元");
                    // The discount is shown as a deduction, so a discounts_money of "5" displays
                    // as -5元.
                    tv_pay_coupon.setText("-" + orderDetailBean.getDiscounts_money() + "元");
                    // The insurance row exists only for type "1". An empty or non-"1" is_insurance
                    // reads 未购买, while "1" spells out price times days, e.g. price 5, day 2, money
                    // 10 gives 5元/天 * 2天=10元, with the total taken from insurance_money rather
                    // than computed here.
                    if (orderDetailBean.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(orderDetailBean.getIs_insurance())) {
                            tv_pay_insure.setText("未购买");
                        } else if (orderDetailBean.getIs_insurance().equals("1")) {
                            tv_pay_insure.setText(orderDetailBean.getInsurance_price() + "元/天 * " + orderDetailBean.getInsurance_day() + "天=" + orderDetailBean.getInsurance_money() + "元");
                        } else {
                            tv_pay_insure.setText("未购买");
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }
                    tv_pay_money.setText(orderDetailBean.getPay_money() + "元");
                    // Pay type "1" is balance and "2" is WeChat Pay; any other code leaves
                    // tv_pay_type with its layout text.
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
