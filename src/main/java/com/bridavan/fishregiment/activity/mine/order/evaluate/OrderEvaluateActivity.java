/*
 * Lets the user write and submit an evaluation of one order. On creation it reads the order id,
 * type and status from the launching intent, requests the order detail with them, and fills the
 * summary views from the parsed OrderDetailBean. Publishing depends on that parsed bean, so
 * submitting does nothing until the detail request has succeeded. A text watcher keeps a character
 * counter next to the input. A successful submit sends the converted text with the order type,
 * broadcasts three refresh events and, one second later, opens the fishing order list.
 */
package com.bridavan.fishregiment.activity.mine.order.evaluate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.bridavan.fishregiment.bean.RefreshEventWaitEvaluate;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    /**
     * Copied from the intent extras "order_id", "order_type" and "order_status" in onBaseCreate
     * and passed unchanged to the detail request; each is null if the caller did not supply it.
     */
    private String order_id;
    private String order_type;
    private String order_status;
    /**
     * Parsed order detail. It stays null until the detail request succeeds, and publish checks it
     * before reading the order type.
     */
    private OrderDetailBean data;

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

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("提交评价");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        order_status = getIntent().getStringExtra("order_status");
        initListener();
        initData();
    }

    private void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // Above 100 characters the counter keeps its last value, so typing past the limit
                // leaves it at "100/100". The input length itself is not limited here.
                if (string.length() > 100) {
                    return;
                }
                tv_text_count.setText(string.length() + "/100");
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    private void initData() {
        api.order_detail(order_id, order_type, order_status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                try {
                    // The bean is stored before any view is filled. If a later step throws,
                    // publish can still use it, and the catch below leaves the remaining views
                    // unchanged.
                    OrderEvaluateActivity.this.data = GsonUtil.GsonToBean(data, OrderDetailBean.class);
                    // Type "1" gets the first label and icon and a begin-to-end time range. Every
                    // other type value, including an unexpected one, takes the else branch with
                    // the event date and time.
                    if (OrderEvaluateActivity.this.data.getType().equals("1")) {
                        OrderEvaluateActivity.this.tv_order_type.setText("游钓");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_fishing);
                        // setCompoundDrawables draws with the drawable's own bounds, so the
                        // drawable is sized to its minimum width and height before it is attached
                        // to the left of the text.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        OrderEvaluateActivity.this.tv_order_time.setText("时间：" + OrderEvaluateActivity.this.data.getBegin_time() + "  至  " + OrderEvaluateActivity.this.data.getEnd_time());
                    } else {
                        OrderEvaluateActivity.this.tv_order_type.setText("黑坑");
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_fish_blackpit);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_order_type.setCompoundDrawables(drawable, null, null, null);
                        OrderEvaluateActivity.this.tv_order_time.setText("时间：" + OrderEvaluateActivity.this.data.getProduct_event_date() + "  " + OrderEvaluateActivity.this.data.getProduct_event_time());
                    }
                    OrderEvaluateActivity.this.tv_order_name.setText(OrderEvaluateActivity.this.data.getProduct_name());
                    OrderEvaluateActivity.this.tv_label_name.setText(OrderEvaluateActivity.this.data.getLabel_name());
                    OrderEvaluateActivity.this.tv_product_money.setText(OrderEvaluateActivity.this.data.getProduct_money());
                    OrderEvaluateActivity.this.tv_fish_type.setText("目标鱼：" + OrderEvaluateActivity.this.data.getFish_type());

                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick(R.id.tv_publish)
    public void publish() {
        if (data == null) {
            return;
        }
        final String type = data.getType();
        // Blank input stops here with a prompt toast. Whitespace-only text is not empty to
        // TextUtils.isEmpty and passes.
        if (TextUtils.isEmpty(et_content.getText().toString()) || et_content.getText().toString().length() < 1) {
            ToastUtil.showShort(this, "说点什么吧~");
            return;
        }
        // The text goes through StringToUtf8Utils before it is sent, while the counter above
        // counts the unconverted text.
        String content = StringToUtf8Utils.stringToUtf8(et_content.getText().toString());
        // The order type comes from the loaded detail rather than from the intent extra, which is
        // why data must be present.
        api.order_evaluate(order_id, content,type, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String status, String data) {
                ToastUtil.showShort(OrderEvaluateActivity.this, status);
                // Three separate event types are posted on the default EventBus, so each screen
                // subscribed to one of them can reload its list.
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new RefreshEventAll());
                EventBus.getDefault().post(new RefreshEventWaitEvaluate());
                // The order list opens one second after the toast is shown. This activity is not
                // finished here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FishingOrderActivity.start(OrderEvaluateActivity.this);
                    }
                },1000);
            }
        });
    }
}
