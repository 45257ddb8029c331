/*
 * Looks up the add tile's iv_add and layout_add in the item view through ButterKnife and stores
 * them in the FishCricleCreateAdapter.HolderLast fields; unbind later clears them.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class FishCricleCreateAdapter$HolderLast_ViewBinding implements Unbinder {
  private FishCricleCreateAdapter.HolderLast target;

  @UiThread
  public FishCricleCreateAdapter$HolderLast_ViewBinding(FishCricleCreateAdapter.HolderLast target,
      View source) {
    this.target = target;

    target.iv_add = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    target.layout_add = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FishCricleCreateAdapter.HolderLast target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add = null;
    target.layout_add = null;
  }
}
