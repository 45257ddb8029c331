/*
 * Connects CouponHistoryExpiredFragment's view fields to the views in its inflated layout and
 * nulls them again on unbind().
 */
package com.bridavan.fishregiment.activity.mine.Coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CouponHistoryExpiredFragment_ViewBinding implements Unbinder {
  private CouponHistoryExpiredFragment target;

  public CouponHistoryExpiredFragment_ViewBinding(CouponHistoryExpiredFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, naming the field in the
    // message. recycle_coupon is bound to the recycle_income id.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponHistoryExpiredFragment target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_coupon = null;
  }
}
