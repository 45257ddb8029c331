/*
 * Binds the content text and GsyLayout video view of a VideoHolde on top of the base header
 * bindings. The lookups run after super, so the shared fields exist first. unbind nulls tv_content
 * and gsyLayout before super.unbind clears the shared ones, and it throws on a second call.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.GsyLayout;

public class CircleRecommondAdapter$VideoHolde_ViewBinding extends CircleRecommondAdapter$BaseHolder_ViewBinding {
  private CircleRecommondAdapter.VideoHolde target;

  public CircleRecommondAdapter$VideoHolde_ViewBinding(CircleRecommondAdapter.VideoHolde target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gsyLayout = Utils.findRequiredViewAsType(source, R.id.gsyLayout, "field 'gsyLayout'", GsyLayout.class);
  }

  @Override
  public void unbind() {
    CircleRecommondAdapter.VideoHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.gsyLayout = null;

    super.unbind();
  }
}
