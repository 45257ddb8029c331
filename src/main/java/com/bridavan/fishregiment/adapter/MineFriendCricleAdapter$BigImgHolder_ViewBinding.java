/*
 * Adds the single large image to the shared row binding. The parent fills the common fields first,
 * then iv_img is looked up; unbind clears iv_img before the parent clears the rest.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineFriendCricleAdapter$BigImgHolder_ViewBinding extends MineFriendCricleAdapter$BaseHolder_ViewBinding {
  /**
   * This is kept apart from the parent's own target, so each level checks for a repeated unbind by
   * itself.
   */
  private MineFriendCricleAdapter.BigImgHolder target;

  public MineFriendCricleAdapter$BigImgHolder_ViewBinding(MineFriendCricleAdapter.BigImgHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFriendCricleAdapter.BigImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;

    super.unbind();
  }
}
