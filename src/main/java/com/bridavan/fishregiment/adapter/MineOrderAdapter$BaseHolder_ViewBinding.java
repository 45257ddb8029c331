/*
 * Fills the view fields of MineOrderAdapter.BaseHolder from an inflated order row and clears them
 * again. The constructor looks up eight views by resource id in the source view and assigns them
 * to the holder. Each lookup is required, so a missing id throws, and the TextView fields are also
 * type-checked. unbind nulls the same fields and drops the held target, so a second call throws.
 * The holder-specific bindings extend this class: they bind the shared fields through its
 * constructor first and call its unbind last.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineOrderAdapter$BaseHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private MineOrderAdapter.BaseHolder target;

  public MineOrderAdapter$BaseHolder_ViewBinding(MineOrderAdapter.BaseHolder target, View source) {
    this.target = target;

    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOrderAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_end_time = null;
    target.tv_order_time = null;
    target.tv_order_name = null;
    target.tv_label_name = null;
    target.tv_order_money = null;
  }
}
