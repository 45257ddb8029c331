/*
 * Binds and releases the tv_time text view of a VideoAdapter.BaseHolder. The constructor finds it
 * in the row view, and unbind nulls it, throwing if the bindings were already cleared.
 */
package com.bridavan.fishregiment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class VideoAdapter$BaseHolder_ViewBinding implements Unbinder {
  private VideoAdapter.BaseHolder target;

  public VideoAdapter$BaseHolder_ViewBinding(VideoAdapter.BaseHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
