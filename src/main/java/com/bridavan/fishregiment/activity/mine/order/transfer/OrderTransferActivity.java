/*
 * Lets a user transfer a fishing order to another person by phone number. On creation it reads the
 * order id, type and status from the intent and loads a summary of the order through order_detail.
 * Tapping the transfer button checks the typed number and calls over_order. On success a popup
 * appears, and when it is dismissed three refresh events are posted on the default EventBus and
 * the order list screen is started.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.mine.order.FishingOrderActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.OrderDetailBean;
import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitUse;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.view.TransferOrderPopWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 转销订单界面
 */

public class OrderTransferActivity extends BaseActivity {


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
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_fish_type)
    TextView tv_fish_type;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String order_id;
    private String order_type, order_status;
    /**
     * Matches an optional leading 0, one of the prefixes 13, 14, 15, 17, 18 or 19, then nine
     * digits. Because transfer also demands exactly 11 characters, the leading 0 can never match
     * there. For example, 13812345678 passes, 013812345678 fails the length check, and 16012345678
     * fails on its prefix.
     */
    public static final String REGEX_PHONE = "0?(13|14|15|17|18|19)[0-9]{9}";


    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("转让订单");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");

        initData();
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_transfer)
    public void transfer() {
        String mobile = et_phone.getText().toString();
        // Empty, wrong-length or non-matching input shows a toast asking for the recipient's
        // number, and no request is sent.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || !mobile.matches(REGEX_PHONE)) {
            ToastUtil.showShort(OrderTransferActivity.this, "请输入接收人手机号");
            return;
        }
        // The number is read from the field again instead of reusing mobile; both give the same
        // text here because nothing runs in between.
        api.over_order(order_id, order_type, et_phone.getText().toString(), new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                // et_phone serves as the anchor that supplies the window; the popup is centred
                // there with no offset.
                TransferOrderPopWindow transferOrderPopWindow = new TransferOrderPopWindow(OrderTransferActivity.this);
                transferOrderPopWindow.showAtLocation(et_phone, Gravity.CENTER, 0, 0);
                transferOrderPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The three refresh events are posted before FishingOrderActivity.start is
                        // called, and this activity itself is not finished here.
                        EventBus.getDefault().post(new RefreshEvent());
                        EventBus.getDefault().post(new RefreshEventAll());
                        EventBus.getDefault().post(new RefreshEventWaitUse());
                        FishingOrderActivity.start(OrderTransferActivity.this);
                    }
                });
            }
        });
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                // Unlike the transferred-order screen, this callback has no catch, so a parse
                // failure or a null type throws out of the callback.
                OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(data, OrderDetailBean.class);


                if (orderDetailBean.getType().equals("1")) {
                    tv_order_type.setText("游钓");
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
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
                // This screen shows the order money field, not the product price.
                tv_order_money.setText(orderDetailBean.getOrder_money());
                tv_fish_type.setText("目标鱼：" + orderDetailBean.getFish_type());

            }
        });
    }
}
