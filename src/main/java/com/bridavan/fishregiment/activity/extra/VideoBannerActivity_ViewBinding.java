/*
 * Connects VideoBannerActivity's banner field to the Banner view with id banner, searching from
 * the given source view, and clears the field on unbind.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.VideoBanner.Banner;

public class VideoBannerActivity_ViewBinding implements Unbinder {
  private VideoBannerActivity target;

  public VideoBannerActivity_ViewBinding(VideoBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoBannerActivity_ViewBinding(VideoBannerActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    VideoBannerActivity target = this.target;
    // A second unbind throws because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
