/*
 * Shows the details of one fishing order, identified by the order_id, order_type and order_status
 * extras of the launching intent. onBaseCreate sets the title, reads the extras and then calls
 * initData, which passes them to api.order_detail. The JSON response is parsed into an
 * OrderDetailBean, and its values fill the bound views, including the QR code image, time line,
 * insurance row, payment type and an optional transfer section. Any exception while filling is
 * caught and ignored, so the screen keeps whatever was set before the failure.
 */
package com.bridavan.fishregiment.activity.mine.order.expried;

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

public class OrderExpriedActivity extends BaseActivity {

    /**
     * Copied from intent extras in onBaseCreate and passed unchanged to the detail request. Each
     * one is null if the launcher did not supply it.
     */
    private String order_id;
    private String order_type;
    private String order_status;
    /**
     * Filled by the binding class before use and set back to null by its unbind.
     */
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_qrno)
    TextView tv_qrno;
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
    /**
     * Container for the insurance row. It is made visible only for type "1" orders and hidden
     * otherwise.
     */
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
     * These three text views live inside ll_transfer_info and are filled only when the response
     * has a transfer time.
     */
    @BindView(R.id.tv_transfer_time)
    TextView tv_transfer_time;
    @BindView(R.id.tv_transfer_name)
    TextView tv_transfer_name;
    @BindView(R.id.tv_accepte_time)
    TextView tv_accepte_time;
    @BindView(R.id.ll_transfer_info)
    View ll_transfer_info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_expried;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }


    /**
     * The extras must be read before initData, because the request reads the three fields at call
     * time.
     */
    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的垂钓订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");
        initData();
    }

    /**
     * Declared after its first use in onBaseCreate. Java field order does not matter, and it is
     * bound like the others.
     */
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        this.finish();
    }

    private void initData() {
        // The three values are read now, and the view updates happen only in onRequestSuccess.
        // That method's first parameter is not used.
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String failureMessage, String response) {
                // A null bean is not checked here. Its first use inside the try would throw and be
                // swallowed, leaving every view as laid out.
                OrderDetailBean bean = GsonUtil.GsonToBean(response, OrderDetailBean.class);
                // Everything from here runs in one try, so a throw partway through, such as equals
                // on a null type, leaves the later views unset.
                try {
                    ImageLoadUtils.INSTANCE.loadImageView(OrderExpriedActivity.this, iv_qrcode, bean.getQrcode());
                    tv_qrno.setText("核销码："+bean.getQrno());
                    // Type "1" uses the begin/end range, and any other value uses event date plus
                    // event time. For example, begin "08:00" and end "18:00" give "时间：08:00  至
                    // 18:00".
                    if (bean.getType().equals("1")) {
                        tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws using the drawable's own bounds, so without
                        // this call the icon would have zero size and not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        tv_order_time.setText("时间：" + bean.getBegin_time() + "  至  " + bean.getEnd_time());
                    } else {
                        tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        tv_order_time.setText("时间：" + bean.getProduct_event_date() + "  " + bean.getProduct_event_time());
                    }
                    tv_order_name.setText(bean.getProduct_name());
                    tv_label_name.setText(bean.getLabel_name());
                    tv_product_money.setText(bean.getProduct_money());
                    tv_fish_type.setText("目标鱼：" + bean.getFish_type());
                    tv_order_code.setText(bean.getCode());
                    tv_add_time.setText(bean.getAdd_time());
                    tv_name.setText(bean.getName());
                    tv_idcard.setText(bean.getIdcard());
                    tv_phone_number.setText(bean.getMobile());
                    // Amounts are shown as the server sent them, with only a suffix or a minus
                    // added. Product 100 and discount 10 show as "100元" and "-10元".
                    tv_pay_order_money.setText(bean.getProduct_money() + "元");
                    tv_pay_coupon.setText("-" + bean.getDiscounts_money() + "元");
                    if (bean.getType().equals("1")) {
                        rl_insure.setVisibility(View.VISIBLE);
                        // An empty flag and any value other than "1" both show not purchased. The
                        // empty check comes first so equals is never called on null.
                        if (TextUtils.isEmpty(bean.getIs_insurance())) {
                            tv_pay_insure.setText("未购买");
                        } else if (bean.getIs_insurance().equals("1")) {
                            // The total is not computed here. Price 5, days 3 and money 15 from
                            // the server show as "5元/天 * 3天=15元", even if the numbers disagree.
                            tv_pay_insure.setText(bean.getInsurance_price() + "元/天 * " + bean.getInsurance_day() + "天=" + bean.getInsurance_money() + "元");
                        } else {
                            tv_pay_insure.setText("未购买");
                        }
                    } else {
                        rl_insure.setVisibility(View.GONE);
                    }
                    tv_pay_money.setText(bean.getPay_money() + "元");
                    // Only "1" and "2" are mapped. Any other pay type leaves the text from the
                    // layout, and a null pay type throws into the catch.
                    if (bean.getPay_type().equals("1")) {
                        tv_pay_type.setText("余额支付");
                    } else if (bean.getPay_type().equals("2")) {
                        tv_pay_type.setText("微信支付");
                    }
                    tv_pay_time.setText(bean.getPay_time());
                    // An empty or null transfer time hides the whole transfer block. Otherwise,
                    // the block shows the transfer time, nickname and accept time.
                    if(TextUtils.isEmpty(bean.getTransfer_time())){
                        ll_transfer_info.setVisibility(View.GONE);
                    }else{
                        ll_transfer_info.setVisibility(View.VISIBLE);
                        tv_transfer_time.setText(bean.getTransfer_time());
                        tv_transfer_name.setText(bean.getNickname());
                        tv_accepte_time.setText(bean.getAccept_time());
                    }
                } catch (Exception e) {

                }
            }
        });

    }
}
