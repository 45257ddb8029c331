/*
 * Binds EmptyActivity's annotated view fields and its back-button click, and clears them again on
 * unbind. The constructor looks up each view by id in the source view and assigns it to the
 * target's field, then wires iv_nav_back to target.back(). unbind nulls those same fields and
 * detaches the click listener; calling it a second time throws.
 */
package com.bridavan.fishregiment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class EmptyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EmptyActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View ivNavBack;

  public EmptyActivity_ViewBinding(EmptyActivity target) {
    // Searches the window's decor view, so it must run after the layout is set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyActivity_ViewBinding(final EmptyActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is missing; the AsType variant
    // also checks the view's class.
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
    View view;
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    ivNavBack = view;
    // The debouncing listener ignores repeat taps until the main thread has re-enabled it, so a
    // burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not the field that unbind nulls.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the view fields are nulled.
    EmptyActivity target = this.target;
    // A second unbind finds target null and throws.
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

    // Removing the listener stops the back button from keeping a reference to the activity.
    ivNavBack.setOnClickListener(null);
    ivNavBack = null;
  }
}
