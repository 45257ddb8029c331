/*
 * Connects an OrderWaitTransferActivity to its layout in the butterknife Unbinder style: the
 * constructor finds 24 views under source by id and assigns each to the activity's matching field,
 * then attaches a debounced listener to the back button that calls the activity's back(). unbind()
 * undoes both steps by nulling the fields and removing that listener, and it is allowed once per
 * binding.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderWaitTransferActivity_ViewBinding implements Unbinder {
  private OrderWaitTransferActivity target;

  /**
   * Only the back button is kept, since it is the single view whose listener unbind() must detach.
   */
  private View view2131296612;

  public OrderWaitTransferActivity_ViewBinding(OrderWaitTransferActivity target) {
    // Searches from the window's decor view, so the activity's layout must be inflated before this
    // is called or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderWaitTransferActivity_ViewBinding(final OrderWaitTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException quoting the string
    // argument when an id is missing, and the typed form also rejects a view of the wrong class.
    // The layout must therefore contain every one of these ids, including rows such as rl_insure
    // that the activity may later hide.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_transfer_time = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tv_transfer_time'", TextView.class);
    target.tv_transfer_name = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tv_transfer_name'", TextView.class);
    target.tv_qrno = Utils.findRequiredViewAsType(source, R.id.tv_qrno, "field 'tv_qrno'", TextView.class);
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
    // Bound as a plain View because the activity only toggles its visibility.
    target.rl_insure = Utils.findRequiredView(source, R.id.rl_insure, "field 'rl_insure'");
    target.tv_pay_insure = Utils.findRequiredViewAsType(source, R.id.tv_pay_insure, "field 'tv_pay_insure'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view2131296612 = view;
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // processed, so a quick double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OrderWaitTransferActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind() fails at this check rather than
    // on the already-nulled back button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_transfer_time = null;
    target.tv_transfer_name = null;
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

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // finished activity reachable.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
