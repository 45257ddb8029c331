/*
 * Connects OrderFinishActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each id under source and assigns it to the
 * matching field of target; Utils fails the binding when a required view is missing or has the
 * wrong type. tv_order_bigfish and iv_nav_back also get debounced click listeners that call
 * bigfish and back. unbind nulls every field and removes both listeners, and may be called only
 * once.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  private OrderFinishActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View orderBigfishView;

  private View navBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    // Reused as a temporary for the two views that get listeners.
    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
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
    target.tv_pay_order_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_money, "field 'tv_pay_order_money'", TextView.class);
    target.tv_pay_coupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_coupon, "field 'tv_pay_coupon'", TextView.class);
    target.rl_insure = Utils.findRequiredView(source, R.id.rl_insure, "field 'rl_insure'");
    target.tv_pay_insure = Utils.findRequiredViewAsType(source, R.id.tv_pay_insure, "field 'tv_pay_insure'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.rl_blackpit = Utils.findRequiredView(source, R.id.rl_blackpit, "field 'rl_blackpit'");
    target.tv_harvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tv_harvest'", TextView.class);
    target.iv_harvest_img = Utils.findRequiredViewAsType(source, R.id.iv_harvest_img, "field 'iv_harvest_img'", ImageView.class);
    // Looked up once and used both as the field and as the listener host, so the description names
    // both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_bigfish, "field 'tv_order_bigfish' and method 'bigfish'");
    target.tv_order_bigfish = Utils.castView(view, R.id.tv_order_bigfish, "field 'tv_order_bigfish'", TextView.class);
    orderBigfishView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run bigfish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bigfish();
      }
    });
    // iv_nav_back has no field in the activity; it is looked up only to attach the back listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies then clears target first, so a second unbind sees null and throws instead of clearing
    // twice.
    OrderFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_order_status = null;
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
    target.tv_pay_order_money = null;
    target.tv_pay_coupon = null;
    target.rl_insure = null;
    target.tv_pay_insure = null;
    target.tv_pay_money = null;
    target.tv_pay_type = null;
    target.tv_pay_time = null;
    target.tv_cancel_time = null;
    target.rl_blackpit = null;
    target.tv_harvest = null;
    target.iv_harvest_img = null;
    target.tv_order_bigfish = null;

    // The listeners capture target, so removing them keeps the views from keeping the activity
    // reachable.
    orderBigfishView.setOnClickListener(null);
    orderBigfishView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
