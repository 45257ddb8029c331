/*
 * Adds the video cover image to the shared row binding. The common views are bound first and
 * cleared last, with iv_video_pic handled between.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class MineFriendCricleAdapter$VideoHolde_ViewBinding extends MineFriendCricleAdapter$BaseHolder_ViewBinding {
  private MineFriendCricleAdapter.VideoHolde target;

  public MineFriendCricleAdapter$VideoHolde_ViewBinding(MineFriendCricleAdapter.VideoHolde target,
      View source) {
    super(target, source);

    this.target = target;

    // This throws if the video layout added to the row has no view with this id.
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFriendCricleAdapter.VideoHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video_pic = null;

    super.unbind();
  }
}
