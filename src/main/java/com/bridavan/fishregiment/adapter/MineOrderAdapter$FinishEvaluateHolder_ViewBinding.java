/*
 * Binds the one extra view of a finished-order row, tv_order_bigfish, after the base binding has
 * filled the shared row fields. unbind clears that field first and then calls the base unbind.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineOrderAdapter$FinishEvaluateHolder_ViewBinding extends MineOrderAdapter$BaseHolder_ViewBinding {
  /**
   * Kept separately because the base class's target is private; each level checks its own copy
   * against a second unbind.
   */
  private MineOrderAdapter.FinishEvaluateHolder target;

  public MineOrderAdapter$FinishEvaluateHolder_ViewBinding(MineOrderAdapter.FinishEvaluateHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_order_bigfish = Utils.findRequiredViewAsType(source, R.id.tv_order_bigfish, "field 'tv_order_bigfish'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.FinishEvaluateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_bigfish = null;

    super.unbind();
  }
}
