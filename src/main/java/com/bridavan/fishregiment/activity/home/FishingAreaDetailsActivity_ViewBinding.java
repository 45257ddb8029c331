/*
 * Wires the views of FishingAreaDetailsActivity into its fields and routes taps on the back arrow
 * to back(), and unbind() reverses both. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set.
 */
package com.bridavan.fishregiment.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.GsyLayout;

/**
 * Binds the views and click handlers of FishingAreaDetailsActivity and clears them again in unbind().
 */
public class FishingAreaDetailsActivity_ViewBinding implements Unbinder {
  private FishingAreaDetailsActivity target;

  private View viewIvNavBack;

  public FishingAreaDetailsActivity_ViewBinding(FishingAreaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public FishingAreaDetailsActivity_ViewBinding(final FishingAreaDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_play_number = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tv_play_number'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gsy_layout = Utils.findRequiredViewAsType(source, R.id.gsy_layout, "field 'gsy_layout'", GsyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewIvNavBack = view;
    // The debouncing listener ignores a tap that comes before the previous click has been handled,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    FishingAreaDetailsActivity target = this.target;
    // The first unbind() sets target to null, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.iv_logo = null;
    target.tv_title = null;
    target.tv_play_number = null;
    target.tv_content = null;
    target.gsy_layout = null;

    // The back view was kept only for this step: detaching its listener drops the listener's hold
    // on the activity.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
