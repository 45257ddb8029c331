/*
 * Assigns WithDrawRecordFragment's refresh layout, list and status view from the fragment's view
 * by id, and unbind nulls them again.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class WithDrawRecordFragment_ViewBinding implements Unbinder {
  private WithDrawRecordFragment target;

  /**
   * source is the fragment's view. Each lookup throws an exception naming the quoted field when
   * the id is missing or the view is not of the requested type.
   */
  public WithDrawRecordFragment_ViewBinding(WithDrawRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_income = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_income'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawRecordFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycle_income = null;
    target.mBaseStatus = null;
  }
}
