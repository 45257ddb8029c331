/*
 * Connects OrderEvaluateActivity's annotated fields and click handlers to the views of its layout
 * through Butter Knife's helper methods. The constructor looks up each view by id, checking its
 * class where a type is given. It installs debounced click listeners that call back() and
 * publish(). unbind() undoes all of this and may run only once per binding.
 */
package com.bridavan.fishregiment.activity.mine.order.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a
     * second call is detected.
     */
    private OrderEvaluateActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View backView;

    private View publishView;

    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        // Binding against the window's decor view needs the activity's content view to be set
        // already, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, naming the field in its
        // message. The AsType variants also check the view's class.
        target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
        target.tv_product_money = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tv_product_money'", TextView.class);
        target.tv_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_fish_type, "field 'tv_fish_type'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'publish'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.publish();
            }
        });
    }

    @Override
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // A second call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.tv_nav_title = null;
        target.tv_order_status = null;
        target.tv_order_type = null;
        target.tv_order_time = null;
        target.tv_order_name = null;
        target.tv_label_name = null;
        target.tv_product_money = null;
        target.tv_fish_type = null;
        target.et_content = null;
        target.tv_text_count = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the anonymous listener classes.
        backView.setOnClickListener(null);
        backView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
