/*
 * Finds the three ImageViews of a FishCricleCreateAdapter.Holder by id in the item view and writes
 * them into its fields, then empties those fields again on unbind.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class FishCricleCreateAdapter$Holder_ViewBinding implements Unbinder {
  private FishCricleCreateAdapter.Holder target;

  @UiThread
  public FishCricleCreateAdapter$Holder_ViewBinding(FishCricleCreateAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to ImageView, matching the holder's field
    // types.
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.iv_videoTag = Utils.findRequiredViewAsType(source, R.id.iv_videoTag, "field 'iv_videoTag'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishCricleCreateAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the throw above.
    this.target = null;

    target.iv_src = null;
    target.iv_videoTag = null;
    target.iv_del = null;
  }
}
