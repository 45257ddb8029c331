/*
 * Looks up the nine views of a VideoAdapter.VideoHolde row by id, stores them on the holder, and
 * releases them in unbind. Every lookup is required, so a row layout that lacks any of these ids
 * fails while the holder is built, and the message names the field. unbind takes the target and
 * nulls it first, so a second call throws instead of clearing twice. rl_tool is stored as a plain
 * View, while each other view is cast to its declared widget type.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.GsyLayout;

public class VideoAdapter$VideoHolde_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolde target;

  public VideoAdapter$VideoHolde_ViewBinding(VideoAdapter.VideoHolde target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_guankan_count = Utils.findRequiredViewAsType(source, R.id.tv_guankan_count, "field 'tv_guankan_count'", TextView.class);
    target.tv_shichang_all = Utils.findRequiredViewAsType(source, R.id.tv_shichang_all, "field 'tv_shichang_all'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.gsyLayout = Utils.findRequiredViewAsType(source, R.id.gsyLayout, "field 'gsyLayout'", GsyLayout.class);
    target.tv_video_share = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tv_video_share'", TextView.class);
    target.tv_video_good = Utils.findRequiredViewAsType(source, R.id.tv_video_good, "field 'tv_video_good'", TextView.class);
    target.rl_tool = Utils.findRequiredView(source, R.id.rl_tool, "field 'rl_tool'");
    target.tv_video_new = Utils.findRequiredViewAsType(source, R.id.tv_video_new, "field 'tv_video_new'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_guankan_count = null;
    target.tv_shichang_all = null;
    target.tv_time = null;
    target.gsyLayout = null;
    target.tv_video_share = null;
    target.tv_video_good = null;
    target.rl_tool = null;
    target.tv_video_new = null;
  }
}
