/*
 * Connects the transferred-order activity's fields to views in its layout and routes taps on the
 * back arrow to its back method. The constructor looks up every view by id and throws if any is
 * missing or of the wrong type. It also keeps the back arrow so that unbind can detach its
 * listener. unbind nulls every field it set and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderAlreayTransferActivity_ViewBinding implements Unbinder {
  private OrderAlreayTransferActivity target;

  /**
   * Kept only so that unbind can remove the click listener it was given.
   */
  private View ivNavBack;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   * The content view must already be set before this runs, or the required lookups throw.
   */
  public OrderAlreayTransferActivity_ViewBinding(OrderAlreayTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAlreayTransferActivity_ViewBinding(final OrderAlreayTransferActivity target,
      View source) {
    this.target = target;

    // layoutTitle and rl_insure are plain View fields, so they use the untyped lookup with no cast
    // check.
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
    target.tv_transfer_time = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tv_transfer_time'", TextView.class);
    target.tv_transfer_name = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tv_transfer_name'", TextView.class);
    target.tv_accepte_time = Utils.findRequiredViewAsType(source, R.id.tv_accepte_time, "field 'tv_accepte_time'", TextView.class);
    // The description string is used only in the exception message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    ivNavBack = view;
    // The debouncing listener drops taps that arrive before the previous tap's reset has run, so a
    // fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the annotated back method, which finishes the activity.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderAlreayTransferActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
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
    target.tv_transfer_time = null;
    target.tv_transfer_name = null;
    target.tv_accepte_time = null;

    // The anonymous listener holds the activity, so removing it drops the view's link back to the
    // activity.
    ivNavBack.setOnClickListener(null);
    ivNavBack = null;
  }
}
