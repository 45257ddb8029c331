/*
 * Binds the content text and single image view of a BigImgHolder on top of the base header
 * bindings, and releases them in reverse order. The constructor lets super bind the shared views
 * before its own two lookups. unbind nulls its own fields, then calls super.unbind to clear the
 * rest.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CircleRecommondAdapter$BigImgHolder_ViewBinding extends CircleRecommondAdapter$BaseHolder_ViewBinding {
  private CircleRecommondAdapter.BigImgHolder target;

  public CircleRecommondAdapter$BigImgHolder_ViewBinding(CircleRecommondAdapter.BigImgHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleRecommondAdapter.BigImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_img = null;

    // Both this class and its parent keep their own target, so each guards against a repeated
    // unbind.
    super.unbind();
  }
}
