/*
 * Butter Knife view binder for FishingOrderAllFragment: the constructor looks up the three views
 * by id in the inflated layout and assigns them to the fragment's fields, throwing if any is
 * absent or of the wrong type, and unbind clears them again.
 */
package com.bridavan.fishregiment.activity.mine.order.orderfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class FishingOrderAllFragment_ViewBinding implements Unbinder {
  private FishingOrderAllFragment target;

  public FishingOrderAllFragment_ViewBinding(FishingOrderAllFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FishingOrderAllFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
  }
}
