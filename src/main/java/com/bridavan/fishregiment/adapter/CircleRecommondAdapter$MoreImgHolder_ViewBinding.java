/*
 * Binds the content text and nested image grid of a MoreImgHolder after the base header views, and
 * releases them in reverse order. The constructor calls super first, so the shared fields are set
 * before tv_content and rv_imgs. unbind nulls its own two fields, then lets super.unbind clear the
 * rest.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CircleRecommondAdapter$MoreImgHolder_ViewBinding extends CircleRecommondAdapter$BaseHolder_ViewBinding {
  private CircleRecommondAdapter.MoreImgHolder target;

  public CircleRecommondAdapter$MoreImgHolder_ViewBinding(CircleRecommondAdapter.MoreImgHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleRecommondAdapter.MoreImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rv_imgs = null;

    super.unbind();
  }
}
