/*
 * Connects an OrderTransferActivity to its layout through the butterknife Unbinder contract: the
 * constructor finds ten views by resource id and stores them in the activity's fields, then
 * attaches debounced click listeners that call the activity's back() and transfer(). unbind()
 * reverses this by clearing those fields and removing both listeners, and it may run only once per
 * binding because it clears target first.
 */
package com.bridavan.fishregiment.activity.mine.order.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderTransferActivity_ViewBinding implements Unbinder {
  private OrderTransferActivity target;

  /**
   * Kept only so unbind() can remove the back button's click listener; the next field holds the
   * transfer button for the same reason.
   */
  private View view2131296612;

  private View view2131297235;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups below throw.
   */
  public OrderTransferActivity_ViewBinding(OrderTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTransferActivity_ViewBinding(final OrderTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method when the
    // id is absent under source; the typed form also fails when the view is not of the given
    // class.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_fish_type, "field 'tv_fish_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'transfer'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfer();
      }
    });
  }

  @Override
  public void unbind() {
    OrderTransferActivity target = this.target;
    // Because target is cleared before anything else, a second unbind() stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.et_phone = null;
    target.tv_order_type = null;
    target.tv_order_time = null;
    target.tv_order_name = null;
    target.tv_label_name = null;
    target.tv_order_money = null;
    target.tv_fish_type = null;
    target.tv_content = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
