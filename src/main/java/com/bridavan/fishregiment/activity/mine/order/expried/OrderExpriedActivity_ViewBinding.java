/*
 * Binds the views of the expired-order screen into the fields of OrderExpriedActivity, and routes
 * back-button clicks to its back method through ButterKnife's debouncing click listener. Binding
 * happens entirely in the constructor, which must run before the activity touches any of these
 * fields. unbind nulls every field, detaches the back listener and clears the target, and a second
 * call throws.
 */
package com.bridavan.fishregiment.activity.mine.order.expried;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderExpriedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the guard against clearing twice.
   */
  private OrderExpriedActivity target;

  /**
   * The only view with a listener here. It is stored so unbind can detach it, since the back
   * button has no activity field.
   */
  private View backView;

  /**
   * Looks views up from the window's decor view, so the ids must be in the activity's current
   * content.
   */
  public OrderExpriedActivity_ViewBinding(OrderExpriedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView call throws if its id is missing from source, with the quoted field
   * name in the message. A layout lacking any id, including the transfer-section ids, fails at
   * bind time.
   */
  public OrderExpriedActivity_ViewBinding(final OrderExpriedActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_qrno = Utils.findRequiredViewAsType(source, R.id.tv_qrno, "field 'tv_qrno'", TextView.class);
    // Typed lookups check the view's class, so this id must refer to an ImageView and the others
    // here to TextViews.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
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
    // The transfer section is bound unconditionally even though the activity may hide it. Hidden
    // views are still in the layout, so the lookup succeeds.
    target.tv_transfer_time = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tv_transfer_time'", TextView.class);
    target.tv_transfer_name = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tv_transfer_name'", TextView.class);
    target.tv_accepte_time = Utils.findRequiredViewAsType(source, R.id.tv_accepte_time, "field 'tv_accepte_time'", TextView.class);
    target.ll_transfer_info = Utils.findRequiredView(source, R.id.ll_transfer_info, "field 'll_transfer_info'");
    // The local view is used only to install the click handler and remember it in backView.
    View view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the field nulling makes any later unbind throw rather than
    // repeat the work.
    OrderExpriedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_qrno = null;
    target.iv_qrcode = null;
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
    target.ll_transfer_info = null;

    // Detaching the listener drops the anonymous class's captured activity reference held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
