/*
 * Adds the photo grid to the shared row binding. The parent binds the common views first, then
 * rv_imgs is found by id, and it is cleared before the parent's fields on unbind.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineFriendCricleAdapter$MoreImgHolder_ViewBinding extends MineFriendCricleAdapter$BaseHolder_ViewBinding {
  private MineFriendCricleAdapter.MoreImgHolder target;

  public MineFriendCricleAdapter$MoreImgHolder_ViewBinding(MineFriendCricleAdapter.MoreImgHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFriendCricleAdapter.MoreImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_imgs = null;

    // The parent's unbind runs last, after this level has already nulled its target, so a second
    // call throws here before it reaches the parent.
    super.unbind();
  }
}
