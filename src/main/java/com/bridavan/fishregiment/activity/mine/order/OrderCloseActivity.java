/*
 * Shows the details of a closed order. onBaseCreate reads order_id, order_type and order_status
 * from the launching intent, then calls initData. initData requests the order detail through the
 * Api and, in the success callback, fills the bound text views from the parsed OrderDetailBean.
 * The order's type chooses the label, icon and time format, and its status chooses the close
 * reason text. onBaseCreate writes to tv_nav_title directly, so it assumes the bound fields are
 * already set when it runs.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class OrderCloseActivity extends BaseActivity {

    /**
     * These fields stay package-visible because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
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
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.tv_close_reson)
    TextView tv_close_reson;

    /**
     * Intent extras copied in onBaseCreate and passed unchanged to order_detail. Any of them is
     * null when its extra is absent.
     */
    private String order_id, order_type, order_status;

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
        return R.layout.activity_order_close;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // Sets a fixed title before the request is sent.
        tv_nav_title.setText("我的垂钓订单");
        order_id = this.getIntent().getStringExtra("order_id");
        order_type = this.getIntent().getStringExtra("order_type");
        order_status = this.getIntent().getStringExtra("order_status");
        // The request starts only after all three extras are read, since they are its arguments.
        initData();
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    private void initData() {
        // Only onRequestSuccess is overridden here, and every view update happens inside it.
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String type, String data) {
                // The whole response string is parsed into the bean before any view changes.
                OrderDetailBean indexhot_shop_detail = GsonUtil.GsonToBean(data, OrderDetailBean.class);
                // Type "1" shows a begin-to-end time range. Every other type shows the product
                // event date and time instead. getType() must be non-null because equals is called
                // on it.
                if (indexhot_shop_detail.getType().equals("1")) {
                    tv_order_type.setText("游钓");
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size first, placing the icon at the left of the text.
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_order_type.setCompoundDrawables(drawable, null, null, null);
                    // For example, a begin time of 08:00 and an end time of 18:00 produce the
                    // prefix followed by "08:00  至  18:00".
                    tv_order_time.setText("时间：" + indexhot_shop_detail.getBegin_time() + "  至  "+ indexhot_shop_detail.getEnd_time());
                } else {
                    tv_order_type.setText("黑坑");
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_order_type.setCompoundDrawables(drawable, null, null, null);
                    tv_order_time.setText("时间：" + indexhot_shop_detail.getProduct_event_date() + "  " + indexhot_shop_detail.getProduct_event_time());
                }
                tv_order_name.setText(indexhot_shop_detail.getProduct_name());
                tv_label_name.setText(indexhot_shop_detail.getLabel_name());
                tv_product_money.setText(indexhot_shop_detail.getProduct_money());
                tv_fish_type.setText("目标鱼：" + indexhot_shop_detail.getFish_type());
                tv_order_code.setText(indexhot_shop_detail.getCode());
                tv_add_time.setText(indexhot_shop_detail.getAdd_time());
                tv_name.setText(indexhot_shop_detail.getName());
                tv_idcard.setText(indexhot_shop_detail.getIdcard());
                tv_phone_number.setText(indexhot_shop_detail.getMobile());
                // Status "7" selects the first close reason text, and any other value gets the
                // second. getOrder_status() must be non-null.
                if (indexhot_shop_detail.getOrder_status().equals("7")) {
                    tv_close_reson.setText("取消订单");
                }else{
                    tv_close_reson.setText("超时未支付");
                }
                // The close time is shown exactly as returned, without formatting.
                tv_close_time.setText(indexhot_shop_detail.getClose_time());
            }
        });
    }
}
