/*
 * Binds the single image view of a photo grid cell. The constructor finds iv_src by id under the
 * cell root and throws if it is absent; unbind nulls it and throws if called twice.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineMorePhotoAdapter$Holder_ViewBinding implements Unbinder {
  private MineMorePhotoAdapter.Holder target;

  public MineMorePhotoAdapter$Holder_ViewBinding(MineMorePhotoAdapter.Holder target, View source) {
    this.target = target;

    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineMorePhotoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_src = null;
  }
}
