/*
 * Binds the refresh layout, status view and recycler of FishingWaitPaymentFragment by view id, and
 * nulls them again on unbind.
 */
package com.bridavan.fishregiment.activity.mine.order.orderfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class FishingWaitPaymentFragment_ViewBinding implements Unbinder {
  private FishingWaitPaymentFragment target;

  public FishingWaitPaymentFragment_ViewBinding(FishingWaitPaymentFragment target, View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws if the id is absent from the inflated layout
    // or the view has another type, naming the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FishingWaitPaymentFragment target = this.target;
    // Target is cleared on the first call, so calling unbind again throws rather than nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
  }
}
