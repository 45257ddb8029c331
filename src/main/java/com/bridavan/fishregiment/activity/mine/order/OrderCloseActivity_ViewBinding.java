/*
 * Connects OrderCloseActivity's fields to the views under a root view. The constructor resolves
 * fifteen required views by id into the activity's fields. It also attaches a debounced click
 * listener to the back view that calls the activity's back method, which finishes the activity.
 * unbind reverses this once, nulling those fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderCloseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private OrderCloseActivity target;

  /**
   * Held only so that unbind can remove the back view's listener.
   */
  private View viewIvNavBack;

  /**
   * Resolves views from the window's decor view, so the content view must already be set.
   */
  public OrderCloseActivity_ViewBinding(OrderCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCloseActivity_ViewBinding(final OrderCloseActivity target, View source) {
    this.target = target;

    View view;
    // layoutTitle is declared as a View in the activity, so it is fetched without the type check
    // used for the TextViews.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    // A missing id or a view of another class throws, naming the field given in the string.
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_product_money = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tv_product_money'", TextView.class);
    target.tv_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_fish_type, "field 'tv_fish_type'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    target.tv_close_reson = Utils.findRequiredViewAsType(source, R.id.tv_close_reson, "field 'tv_close_reson'", TextView.class);
    // The message names the method 'back', so a missing back view is reported against that
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewIvNavBack = view;
    // The debouncing listener suppresses rapid repeat taps, so back is called once per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCloseActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_order_type = null;
    target.tv_order_time = null;
    target.tv_order_name = null;
    target.tv_label_name = null;
    target.tv_product_money = null;
    target.tv_fish_type = null;
    target.tv_order_code = null;
    target.tv_add_time = null;
    target.tv_name = null;
    target.tv_idcard = null;
    target.tv_phone_number = null;
    target.tv_close_time = null;
    target.tv_close_reson = null;

    // The listener holds the activity, so it is detached before the view reference is dropped.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
