/*
 * Binds and releases the one image view of a NewsMorePhotoAdapter row holder. The constructor
 * finds iv_src in the row view and stores it on the holder, and unbind clears it.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class NewsMorePhotoAdapter$Holder_ViewBinding implements Unbinder {
  private NewsMorePhotoAdapter.Holder target;

  public NewsMorePhotoAdapter$Holder_ViewBinding(NewsMorePhotoAdapter.Holder target, View source) {
    this.target = target;

    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsMorePhotoAdapter.Holder target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of clearing the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_src = null;
  }
}
