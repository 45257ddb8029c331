/*
 * Looks up the activity's player and back views under a root view, checking each id's type, and
 * stores them in the activity's fields; unbind clears those fields.
 */
package com.bridavan.fishregiment.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.GsyvVideoView;

public class VideoPlayFullActivity_ViewBinding implements Unbinder {
  private VideoPlayFullActivity target;

  public VideoPlayFullActivity_ViewBinding(VideoPlayFullActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayFullActivity_ViewBinding(VideoPlayFullActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected class.
    target.gsyVideo = Utils.findRequiredViewAsType(source, R.id.gsyVideo, "field 'gsyVideo'", GsyvVideoView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayFullActivity target = this.target;
    // A second unbind throws, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideo = null;
    target.back = null;
  }
}
