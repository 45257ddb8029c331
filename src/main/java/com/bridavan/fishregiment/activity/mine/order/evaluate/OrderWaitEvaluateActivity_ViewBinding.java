/*
 * Binds the views of the wait-for-evaluation order screen into the fields of
 * OrderWaitEvaluateActivity, and routes clicks on three views to its bigfish, back and evaluate
 * methods through ButterKnife's debouncing click listener. Either constructor does all binding up
 * front, so the activity's fields are usable once it returns. unbind undoes this: it nulls every
 * bound field, detaches the three listeners and clears the stored target. A second unbind call
 * throws.
 */
package com.bridavan.fishregiment.activity.mine.order.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderWaitEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It stays set until unbind, and null is what marks the bindings as
   * already cleared.
   */
  private OrderWaitEvaluateActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view. The same holds for backView and
   * evaluateView.
   */
  private View bigfishView;

  private View backView;

  private View evaluateView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's content.
   */
  public OrderWaitEvaluateActivity_ViewBinding(OrderWaitEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted description
   * names the field or method in that error. A layout missing any of these ids fails here, not
   * later at first use.
   */
  public OrderWaitEvaluateActivity_ViewBinding(final OrderWaitEvaluateActivity target,
      View source) {
    this.target = target;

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
    // This view fills a field and also takes a click handler, which is why its description names
    // both. The local variable carries it into the listener setup.
    View view = Utils.findRequiredView(source, R.id.tv_order_bigfish, "field 'tv_order_bigfish' and method 'bigfish'");
    // castView checks that the view found is a TextView before it is assigned, so a layout that
    // uses another widget type under this id fails at bind time.
    target.tv_order_bigfish = Utils.castView(view, R.id.tv_order_bigfish, "field 'tv_order_bigfish'", TextView.class);
    bigfishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigfish();
      }
    });
    // The back button has no field on the activity. Its only reference is backView, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Like back, the evaluate view is bound for its click only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'evaluate'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any nulling, so a repeated
    // unbind hits the exception instead of running twice.
    OrderWaitEvaluateActivity target = this.target;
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
    target.tv_cancel_time = null;
    target.rl_blackpit = null;
    target.tv_harvest = null;
    target.iv_harvest_img = null;
    target.tv_order_bigfish = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    // Nulling the stored views afterwards leaves nothing here pointing into the old layout.
    bigfishView.setOnClickListener(null);
    bigfishView = null;
    backView.setOnClickListener(null);
    backView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
