/*
 * Fills the fragment's three view fields by id from the inflated view and clears them again.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, and its
 * message names the field.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class ReviewFailedRecordFragment_ViewBinding implements Unbinder {
  private ReviewFailedRecordFragment target;

  @UiThread
  public ReviewFailedRecordFragment_ViewBinding(ReviewFailedRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_income = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_income'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFailedRecordFragment target = this.target;
    // A binding can be unbound once: the target reference is dropped before the fields are nulled,
    // so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recycle_income = null;
    target.mBaseStatus = null;
  }
}
