/*
 * Wires the shared row views of a friend-circle item holder. The constructor looks up each view by
 * id under the given root and stores it in the holder's fields, and unbind clears those fields
 * again. Bindings for the image, grid and video rows call this constructor first and this unbind
 * last.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineFriendCricleAdapter$BaseHolder_ViewBinding implements Unbinder {
  private MineFriendCricleAdapter.BaseHolder target;

  public MineFriendCricleAdapter$BaseHolder_ViewBinding(MineFriendCricleAdapter.BaseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the base row layout
    // must contain all seven views.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_img_count = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tv_img_count'", TextView.class);
    target.layout_root = Utils.findRequiredView(source, R.id.layout_root, "field 'layout_root'");
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFriendCricleAdapter.BaseHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
    target.tv_month = null;
    target.tv_year = null;
    target.tv_content = null;
    target.tv_img_count = null;
    target.layout_root = null;
    target.iv_close = null;
  }
}
