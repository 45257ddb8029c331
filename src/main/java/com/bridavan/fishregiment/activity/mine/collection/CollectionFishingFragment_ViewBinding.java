/*
 * Looks up the collection fragment's status view, refresh layout, list and tip view under the
 * given root and stores them in the fragment's fields. unbind later clears those fields so the
 * fragment no longer holds the views.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CollectionFishingFragment_ViewBinding implements Unbinder {
  private CollectionFishingFragment target;

  public CollectionFishingFragment_ViewBinding(CollectionFishingFragment target, View source) {
    this.target = target;

    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    // The field recycle_coupon is filled from the view with id recycle_income;
    // findRequiredViewAsType throws if that id is absent or the view has another class.
    target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
    target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
  }

  @Override
  public void unbind() {
    CollectionFishingFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_coupon = null;
    target.view_tip = null;
  }
}
