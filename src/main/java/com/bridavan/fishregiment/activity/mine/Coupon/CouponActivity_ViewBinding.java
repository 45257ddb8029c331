/*
 * Looks up CouponActivity's title bar, title text, tab layout and view pager under a root view and
 * writes them into the activity's fields. It also wires the back icon and the right title text to
 * the activity's onViewClicked, passing the clicked view along. The two clickable views are kept
 * in private fields so that unbind() can detach their listeners. unbind() nulls the fields and
 * those references, and it may run once only.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of CouponActivity and clears them again in unbind().
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View viewIvNavBack;

  private View viewTvNavRight;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the window's decor view, so it must run after the content view is set; otherwise a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back icon has no field in the activity, so this class keeps the only reference, used
    // later to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nav_right is both a field and a click source: one lookup feeds the typed field and the
    // stored untyped view.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    viewTvNavRight = view;
    // Both listeners pass the clicked view, and onViewClicked chooses the action by that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // target serves as the live-binding flag; a second unbind() throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners capture the activity, so each is detached before its view reference is
    // dropped.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNavRight.setOnClickListener(null);
    viewTvNavRight = null;
  }
}
