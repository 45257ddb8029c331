/*
 * Shows the details of one finished fishing order. onBaseCreate reads order_id, order_type and
 * order_status from the launching Intent and passes them to initData. initData asks the Api for
 * the order detail and, on success, parses the JSON into the OrderDetailBean held in data, then
 * fills the bound views. The order's type field drives most branches: "1" picks one label, icon,
 * time format, insurance row and button text, and any other value picks the other set. The
 * tv_order_bigfish handler reads data when tapped, so it depends on initData having stored a
 * result first.
 */
package com.bridavan.fishregiment.activity.mine.order;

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

public class OrderFinishActivity extends BaseActivity {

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
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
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
    
    /**
     * Intent extras read in onBaseCreate and passed unchanged to order_detail; any of them is null
     * if the caller did not supply it.
     */
    private String order_id;
    private String order_type;
    private String order_status;
    /**
     * Parsed order, null until the order_detail callback succeeds; read again by bigfish on each
     * tap.
     */
    OrderDetailBean data;
    
    /**
     * Supplies the Api instance that the requests below are sent through as api.
     */
    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_finish;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @OnClick(R.id.iv_nav_back)
    public void back(){
        finish();
    }
    
    /**
     * Type "1" opens BigFishUploadActivity for this order; any other type asks the server for a QR
     * code instead.
     */
    @OnClick(R.id.tv_order_bigfish)
    public void bigfish(){
        if(data.getType().equals("1")){
            Intent intent = new Intent(this, BigFishUploadActivity.class);
            intent.putExtra("order_id", data.getOrder_id());
            startActivity(intent);
        }else {
            api.pk_qrcode(data.getOrder_id(), new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String msg, String result) {
                    // The result string goes to the popup as-is and is shown centred in the window
                    // that holds the button.
                    QrcodePopWindow qrcodePopWindow = new QrcodePopWindow(OrderFinishActivity.this, result, false);
                    qrcodePopWindow.showAtLocation(tv_order_bigfish, Gravity.CENTER, 0, 0);
                }
            });
        }
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("我的垂钓订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");
        // Runs last, after the title is set and the three extras are read, because the request
        // uses them.
        initData();
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String result) {
                try {
                    // Any exception here, from parsing or from a null getter result used below,
                    // lands in the empty catch, so the views set before it keep their values and
                    // the rest keep their layout defaults.
                    data = GsonUtil.GsonToBean(result, OrderDetailBean.class);
                    // Compared as a string, so only exactly "1" takes this branch; "2", "" or
                    // anything else falls to the else.
                    if(data.getType().equals("1")){
                        tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables uses the drawable's own bounds, so without
                        // setBounds the icon would have empty bounds and not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        // Type "1" shows a begin-to-end range; the other branch joins the event
                        // date and event time instead.
                        tv_order_time.setText("时间：" + data.getBegin_time() + "  至  " + data.getEnd_time());
                    }else {
                        tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        tv_order_time.setText("时间：" + data.getProduct_event_date() + "  " + data.getProduct_event_time());
                    }
                    tv_order_name.setText(data.getProduct_name());
                    tv_label_name.setText(data.getLabel_name());
                    tv_product_money.setText(data.getProduct_money());
                    tv_fish_type.setText("目标鱼：" + data.getFish_type());
                    tv_order_code.setText(data.getCode());
                    tv_add_time.setText(data.getAdd_time());
                    tv_name.setText(data.getName());
                    tv_idcard.setText(data.getIdcard());
                    tv_phone_number.setText(data.getMobile());
                    // Values are shown as the server sent them, with text added: product money
                    // "30" shows as "30元" and discount "5" as "-5元"; nothing is calculated here.
                    tv_pay_order_money.setText(data.getProduct_money() + "元");
                    tv_pay_coupon.setText("-" + data.getDiscounts_money() + "元");
                    if(data.getType().equals("1")){
                        rl_insure.setVisibility(View.VISIBLE);
                        // Empty or any value other than "1" shows the not-bought text; "1" joins
                        // price, days and total, e.g. "10", "3", "30" gives "10元/天 * 3天=30元".
                        if(TextUtils.isEmpty(data.getIs_insurance())){
                            tv_pay_insure.setText("未购买");
                        }else if(data.getIs_insurance().equals("1")){
                            tv_pay_insure.setText(data.getInsurance_price() + "元/天 * " + data.getInsurance_day() + "天=" + data.getInsurance_money() + "元");
                        }else {
                            tv_pay_insure.setText("未购买");
                        }
                    }else {
                        // The insurance row is shown only for type "1".
                        rl_insure.setVisibility(View.GONE);
                    }
                    tv_pay_money.setText(data.getPay_money() + "元");
                    // Only "1" and "2" are mapped; any other pay type leaves tv_pay_type with
                    // whatever text the layout gave it.
                    if(data.getPay_type().equals("1"))
                        tv_pay_type.setText("余额支付");
                    else if(data.getPay_type().equals("2"))
                        tv_pay_type.setText("微信支付");
                    tv_pay_time.setText(data.getPay_time());
                    tv_cancel_time.setText(data.getCancel_time());
                    // The same button serves both types: type "1" follows the big-fish flag, the
                    // other follows the upload flag, and each sets its own label.
                    if(data.getType().equals("1")){
                        if(data.getIs_show_bigfish().equals("1")){
                            tv_order_bigfish.setVisibility(View.VISIBLE);
                            tv_order_bigfish.setText("大鱼奖励");
                        }else {
                            tv_order_bigfish.setVisibility(View.GONE);
                        }
                    }else {
                        if(data.getIs_show_uploadpk().equals("1")){
                            tv_order_bigfish.setVisibility(View.VISIBLE);
                            tv_order_bigfish.setText("上传成绩");
                        }else {
                            tv_order_bigfish.setVisibility(View.GONE);
                        }
                    }

                    // Unlike the string flags above this is an int, so only the value 1 shows the
                    // harvest row with its weight and rounded image.
                    if (data.getIs_upload_pk() == 1) {
                        rl_blackpit.setVisibility(View.VISIBLE);
                        tv_harvest.setText(data.getHarvest() + "斤");
                        ImageLoadUtils.INSTANCE.loadRoundedImageView(OrderFinishActivity.this, iv_harvest_img, data.getHarvest_img());
                    } else {
                        rl_blackpit.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                
                }
            }
        });
    }
}
