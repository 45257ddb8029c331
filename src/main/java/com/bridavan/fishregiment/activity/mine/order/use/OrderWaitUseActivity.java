/*
 * Shows the detail of one fishing order that is waiting to be used, and offers a button to
 * transfer it. onBaseCreate reads the order id, type and status from the launching Intent and then
 * calls initData. initData asks the Api for the order detail, parses the JSON reply into an
 * OrderDetailBean and fills the views. The @BindView fields are filled by
 * OrderWaitUseActivity_ViewBinding, which also routes clicks to back() and transfer(). The three
 * Intent values stay in fields, so the same values reach both the detail request and
 * OrderTransferActivity.
 */
package com.bridavan.fishregiment.activity.mine.order.use;

import android.content.Intent;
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
import com.bridavan.fishregiment.activity.mine.order.transfer.OrderTransferActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

public class OrderWaitUseActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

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
    @BindView(R.id.tv_transfer_time)
    TextView tv_transfer_time;
    @BindView(R.id.tv_transfer_name)
    TextView tv_transfer_name;
    @BindView(R.id.tv_accepte_time)
    TextView tv_accepte_time;
    @BindView(R.id.ll_transfer_info)
    View ll_transfer_info;

    @BindView(R.id.rl_bottom)
    View rl_bottom;
    @BindView(R.id.tv_transfer)
    TextView tv_transfer;

    /**
     * Set from the Intent extras in onBaseCreate, and null if an extra is absent; initData and
     * transfer() both read these three fields.
     */
    private String order_id;
    private String order_status;
    private String order_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_wait_use;
    }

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
        // The request needs the three extras, so they must be read before this call.
        initData();
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    private void initData() {
        // The reply arrives as a raw String in the callback; the views are filled only on success.
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String response) {
                OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(response, OrderDetailBean.class);
                try {
                    // The QR image comes from the value of getQrcode, loaded through
                    // ImageLoadUtils into iv_qrcode.
                    ImageLoadUtils.INSTANCE.loadImageView(OrderWaitUseActivity.this, iv_qrcode, orderDetailBean.getQrcode());
                    tv_qrno.setText("核销码：" + orderDetailBean.getQrno());
                    // Type "1" gets one label and icon and a "begin  至  end" time range; any other
                    // type gets the other label and icon and shows the event date and time
                    // instead.
                    if (orderDetailBean.getType().equals("1")) {
                        tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws a drawable only if its bounds are set, so the
                        // bounds are sized to the icon's minimum width and height.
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
                    // Amounts are server strings joined with a suffix, with no arithmetic: a
                    // product_money of "50" shows "50元", and a discounts_money of "5" shows "-5元".
                    tv_pay_order_money.setText(orderDetailBean.getProduct_money() + "元");
                    tv_pay_coupon.setText("-" + orderDetailBean.getDiscounts_money() + "元");
                    // The insurance row shows only for type "1". An empty or non-"1" is_insurance
                    // shows the not-bought label. For "1" the text is price, days and total, each
                    // as sent: price "2", day "3" and money "6" give "2元/天 * 3天=6元".
                    if (orderDetailBean.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(orderDetailBean.getIs_insurance())) {//是否购买了保险0=没有1=有
                            tv_pay_insure.setText("未购买");
                        } else {
                            if (orderDetailBean.getIs_insurance().equals("1")) {//是否购买了保险0=没有1=有
                                tv_pay_insure.setText(orderDetailBean.getInsurance_price() + "元/天 * " + orderDetailBean.getInsurance_day() + "天=" + orderDetailBean.getInsurance_money() + "元");
                            } else {
                                tv_pay_insure.setText("未购买");
                            }
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }

                    tv_pay_money.setText(orderDetailBean.getPay_money() + "元");
                    // Only pay_type "1" and "2" have labels; any other value leaves tv_pay_type
                    // with the text it already had.
                    if (orderDetailBean.getPay_type().equals("1")) {
                        tv_pay_type.setText("余额支付");
                    } else if (orderDetailBean.getPay_type().equals("2")) {
                        tv_pay_type.setText("微信支付");
                    }
                    tv_pay_time.setText(orderDetailBean.getPay_time());

                    // An empty transfer_time hides the transfer block and shows the bottom bar.
                    // Otherwise the block shows the transfer time, nickname and accept time, and
                    // the bar is hidden.
                    if (TextUtils.isEmpty(orderDetailBean.getTransfer_time())) {
                        ll_transfer_info.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ll_transfer_info.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.GONE);
                        tv_transfer_time.setText(orderDetailBean.getTransfer_time());
                        tv_transfer_name.setText(orderDetailBean.getNickname());
                        tv_accepte_time.setText(orderDetailBean.getAccept_time());
                    }
                    // This check runs last, so is_show_makeover alone decides the final visibility
                    // of rl_bottom, whatever the transfer_time branch chose.
                    if (orderDetailBean.getIs_show_makeover().equals("1")) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        rl_bottom.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick(R.id.tv_transfer)
    public void transfer() {
        // Passes on the same three extras this screen was opened with, under the same keys.
        Intent intent = new Intent(this, OrderTransferActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_type", order_type);
        intent.putExtra("order_status", order_status);
        startActivity(intent);
    }

}
