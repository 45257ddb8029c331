/*
 * Connects VideoActivity's four @BindView fields to the views with matching ids under a source
 * view, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * the wrong type, and names the field in the message.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // The one-argument constructor searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    target.videoParent = Utils.findRequiredViewAsType(source, R.id.videoParent, "field 'videoParent'", FrameLayout.class);
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.layout_root = null;
    target.videoParent = null;
    target.iv_src = null;
  }
}
