/*
 * Connects WalletRecordActivity's annotated fields to views under a root view. It sends clicks on
 * the two tab views to onViewClicked and clicks on iv_nav_back to back. unbind clears those fields
 * and detaches the three listeners, and a second call throws.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  private View view7f0802ef;

  private View view7f0802ee;

  private View view7f0800ec;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    // The decor view is used as the root, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRecordActivity_ViewBinding(final WalletRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root view.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", FrameLayout.class);
    // Each tab view is fetched once and used both for its typed field and for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_use, "field 'tv_coupon_use' and method 'onViewClicked'");
    target.tv_coupon_use = Utils.castView(view, R.id.tv_coupon_use, "field 'tv_coupon_use'", TextView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_expired, "field 'tv_coupon_expired' and method 'onViewClicked'");
    target.tv_coupon_expired = Utils.castView(view, R.id.tv_coupon_expired, "field 'tv_coupon_expired'", TextView.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_nav_back has no field; its click only calls back, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.mFrame = null;
    target.tv_coupon_use = null;
    target.tv_coupon_expired = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
