/*
 * Binds the title bar and title text of PaySuccessActivity. Taps on the back arrow, home and order
 * buttons all go to the single onViewClicked(View) method, which receives the tapped view so it
 * can branch on the id. unbind() nulls the two fields and removes the three listeners.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of PaySuccessActivity and clears them again in unbind().
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), after which a second unbind() throws.
   */
  private PaySuccessActivity target;

  /**
   * These references to the three click targets are held only so unbind() can detach their
   * listeners.
   */
  private View viewIvNavBack;

  private View viewTvHome;

  private View viewTvOrder;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // An untyped lookup, matching the View-typed field.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked reads its id to pick the action, so all three
        // listeners can share one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
  }
}
