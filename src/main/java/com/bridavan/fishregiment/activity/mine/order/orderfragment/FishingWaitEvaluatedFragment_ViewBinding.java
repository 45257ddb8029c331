/*
 * Binds the refresh layout, status view and recycler of FishingWaitEvaluatedFragment by view id,
 * and clears those fields again on unbind.
 */
package com.bridavan.fishregiment.activity.mine.order.orderfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class FishingWaitEvaluatedFragment_ViewBinding implements Unbinder {
  private FishingWaitEvaluatedFragment target;

  public FishingWaitEvaluatedFragment_ViewBinding(FishingWaitEvaluatedFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws if the id is missing from the inflated layout
    // or the view has a different type, naming the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FishingWaitEvaluatedFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
  }
}
