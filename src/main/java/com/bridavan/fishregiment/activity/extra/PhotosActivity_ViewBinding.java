/*
 * Assigns the pager and index label of PhotosActivity from its layout and clears both in unbind().
 * No click handlers are bound, since the photo taps are set up in code.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of PhotosActivity and clears them again in unbind().
 */
public class PhotosActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second call throw.
   */
  private PhotosActivity target;

  public PhotosActivity_ViewBinding(PhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
    this.target = target;

    // Throws at bind time if vp_photos is missing or is not a ViewPager.
    target.vp_photos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vp_photos'", ViewPager.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photos = null;
    target.tv_index = null;
  }
}
