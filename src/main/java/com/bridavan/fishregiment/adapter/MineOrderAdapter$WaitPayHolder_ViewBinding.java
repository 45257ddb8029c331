/*
 * Binds the cancel and pay buttons of an awaiting-payment order row after the base binding fills
 * the shared fields. unbind nulls the two buttons and then defers to the base unbind. A second
 * call throws at this level before the base is reached.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineOrderAdapter$WaitPayHolder_ViewBinding extends MineOrderAdapter$BaseHolder_ViewBinding {
  /**
   * Own copy of the holder, since the base class's target field is private.
   */
  private MineOrderAdapter.WaitPayHolder target;

  public MineOrderAdapter$WaitPayHolder_ViewBinding(MineOrderAdapter.WaitPayHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_order_cancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tv_order_cancle'", TextView.class);
    target.tv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.WaitPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_cancle = null;
    target.tv_order_pay = null;

    super.unbind();
  }
}
