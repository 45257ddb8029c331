/*
 * Finds RewardRecordFragment's refresh layout, list and status view in the given root, stores them
 * in its fields, and nulls them once in unbind(). No click handlers are bound here, because the
 * fragment sets its own listeners.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

/**
 * Binds the views and click handlers of RewardRecordFragment and clears them again in unbind().
 */
public class RewardRecordFragment_ViewBinding implements Unbinder {
  private RewardRecordFragment target;

  /**
   * This is the only constructor, so the caller must pass a root that holds all three ids; a
   * missing one throws.
   */
  public RewardRecordFragment_ViewBinding(RewardRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_income = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_income'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RewardRecordFragment target = this.target;
    // A second call throws rather than nulling the fields of a target that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycle_income = null;
    target.mBaseStatus = null;
  }
}
