/*
 * Fills CouponAllFragment's three view fields from the inflated layout and clears them again on
 * unbind, so the fragment must not touch them after unbinding. Each binding object may be unbound
 * once.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CouponAllFragment_ViewBinding implements Unbinder {
  private CouponAllFragment target;

  @UiThread
  public CouponAllFragment_ViewBinding(CouponAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the recycle_income
    // view fills the recycle_coupon field.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAllFragment target = this.target;
    // A second unbind throws, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_coupon = null;
  }
}
