/*
 * ButterKnife binder for CouponHistoryUseFragment: the constructor finds the three views by id in
 * source and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CouponHistoryUseFragment_ViewBinding implements Unbinder {
  private CouponHistoryUseFragment target;

  public CouponHistoryUseFragment_ViewBinding(CouponHistoryUseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponHistoryUseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_coupon = null;
  }
}
