/*
 * Connects CouponListActivity's fields to views in its layout and wires the confirm and back
 * buttons to sure and close through debouncing click listeners. unbind later nulls those fields
 * and detaches the listeners, and it can run only once per binding.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View viewTvNavRight;

  private View viewIvNavBack;

  public CouponListActivity_ViewBinding(CouponListActivity activity) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    // The confirm view is also kept in viewTvNavRight so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'sure'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    viewTvNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
    // The back button is needed only for its click, so it is kept for unbind but not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'close'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_coupon = null;

    viewTvNavRight.setOnClickListener(null);
    viewTvNavRight = null;
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
