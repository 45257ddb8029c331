/*
 * Adds the tv_content lookup to the base header bindings for a TextHolder, and unbind nulls it
 * before deferring to super.unbind.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CircleRecommondAdapter$TextHolder_ViewBinding extends CircleRecommondAdapter$BaseHolder_ViewBinding {
  private CircleRecommondAdapter.TextHolder target;

  public CircleRecommondAdapter$TextHolder_ViewBinding(CircleRecommondAdapter.TextHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleRecommondAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own copy of target, so clearing it here is what makes a repeated unbind
    // throw.
    this.target = null;

    target.tv_content = null;

    super.unbind();
  }
}
