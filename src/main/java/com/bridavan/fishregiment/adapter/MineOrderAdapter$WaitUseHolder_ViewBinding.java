/*
 * Binds the transfer and QR-code buttons of a pending-use order row after the base binding fills
 * the shared fields. unbind nulls these two buttons and its own target, then calls the base
 * unbind. A repeated call fails at this level's null check.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineOrderAdapter$WaitUseHolder_ViewBinding extends MineOrderAdapter$BaseHolder_ViewBinding {
  /**
   * Own copy of the holder, since the base class's target field is private.
   */
  private MineOrderAdapter.WaitUseHolder target;

  public MineOrderAdapter$WaitUseHolder_ViewBinding(MineOrderAdapter.WaitUseHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_order_transfer = Utils.findRequiredViewAsType(source, R.id.tv_order_transfer, "field 'tv_order_transfer'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.WaitUseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_transfer = null;
    target.tv_order_code = null;

    super.unbind();
  }
}
