/*
 * Binds the two extra views of a pending-review order row, the big-fish button and the review
 * button, on top of the shared row fields. The base constructor runs first and fills the shared
 * views. unbind clears the two extra fields and its own target, then hands off to the base unbind,
 * which clears the rest.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineOrderAdapter$WaitEvaluateHolder_ViewBinding extends MineOrderAdapter$BaseHolder_ViewBinding {
  /**
   * Own copy of the holder, needed because the base class's target field is private.
   */
  private MineOrderAdapter.WaitEvaluateHolder target;

  public MineOrderAdapter$WaitEvaluateHolder_ViewBinding(MineOrderAdapter.WaitEvaluateHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_order_bigfish = Utils.findRequiredViewAsType(source, R.id.tv_order_bigfish, "field 'tv_order_bigfish'", TextView.class);
    target.tv_order_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate, "field 'tv_order_evaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.WaitEvaluateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_bigfish = null;
    target.tv_order_evaluate = null;

    super.unbind();
  }
}
