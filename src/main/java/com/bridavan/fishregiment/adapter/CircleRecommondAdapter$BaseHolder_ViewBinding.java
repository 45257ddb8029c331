/*
 * Fills the shared header, counter and follow views of a CircleRecommondAdapter.BaseHolder from an
 * item view, and clears them again later. The constructor looks up each view by id in source and
 * stores it in the holder. unbind sets those same fields back to null. The image, video and text
 * holder bindings extend this class and reach both steps through super.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CircleRecommondAdapter$BaseHolder_ViewBinding implements Unbinder {
  private CircleRecommondAdapter.BaseHolder target;

  public CircleRecommondAdapter$BaseHolder_ViewBinding(CircleRecommondAdapter.BaseHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not of
    // the given class, so the item layout must contain all ten ids.
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.tv_fenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tv_fenxiang'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'headImg'", ImageView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    // ll_attention is a plain View field, so it is looked up without a type check.
    target.ll_attention = Utils.findRequiredView(source, R.id.ll_attention, "field 'll_attention'");
  }

  @Override
  public void unbind() {
    CircleRecommondAdapter.BaseHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_root = null;
    target.tv_address = null;
    target.tv_nickname = null;
    target.tv_createtime = null;
    target.tv_dianzan = null;
    target.tv_pinglun = null;
    target.tv_fenxiang = null;
    target.headImg = null;
    target.tv_guanzhu = null;
    target.ll_attention = null;
  }
}
