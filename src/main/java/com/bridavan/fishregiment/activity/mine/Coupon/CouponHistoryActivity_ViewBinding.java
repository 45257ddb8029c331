/*
 * Connects CouponHistoryActivity's fields to its views and routes taps on the two tab labels and
 * the back button to the activity's handlers. References to the clickable views are kept so
 * unbind() can detach their listeners.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CouponHistoryActivity_ViewBinding implements Unbinder {
  private CouponHistoryActivity target;

  /**
   * Kept only so unbind() can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View viewCouponUse;
  private View viewCouponExpired;
  private View viewNavBack;

  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target) {
    // For an activity, the whole window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public CouponHistoryActivity_ViewBinding(final CouponHistoryActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_coupon_use, "field 'tv_coupon_use' and method 'onViewClicked'");
    target.tv_coupon_use = Utils.castView(view, R.id.tv_coupon_use, "field 'tv_coupon_use'", TextView.class);
    viewCouponUse = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, then passes the tapped view on,
    // so onViewClicked() can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_expired, "field 'tv_coupon_expired' and method 'onViewClicked'");
    target.tv_coupon_expired = Utils.castView(view, R.id.tv_coupon_expired, "field 'tv_coupon_expired'", TextView.class);
    viewCouponExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", FrameLayout.class);
    // The back icon has no field, only a click binding, so the view is looked up solely to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CouponHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_coupon_use = null;
    target.tv_coupon_expired = null;
    target.mFrame = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    viewCouponUse.setOnClickListener(null);
    viewCouponUse = null;
    viewCouponExpired.setOnClickListener(null);
    viewCouponExpired = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
  }
}
