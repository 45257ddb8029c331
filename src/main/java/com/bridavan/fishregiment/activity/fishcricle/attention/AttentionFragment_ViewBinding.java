/*
 * Looks up AttentionFragment's refresh layout, status view and RecyclerView in the inflated layout
 * and assigns them to its fields; unbind sets those fields back to null.
 */
package com.bridavan.fishregiment.activity.fishcricle.attention;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder
{
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source)
  {
    this.target = target;

    // Each lookup must find a view of the given type, or it fails with a message naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    AttentionFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
  }
}
