/*
 * Binds RecommondFragment's three annotated views from the inflated layout, then clears them on
 * unbind. The constructor looks up each id in the source view and casts it to the field's type,
 * which fails if the view is missing. Unbind nulls those fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class RecommondFragment_ViewBinding implements Unbinder {
  private RecommondFragment target;

  public RecommondFragment_ViewBinding(RecommondFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
  }
}
