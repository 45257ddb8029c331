/*
 * Looks up StoreMapActivity's title bar, title, store name and location views in the source tree
 * and stores them in its fields. Taps on the back icon and on the navigation text both go to the
 * single onViewClicked(View), which tells them apart by the view passed in. unbind() nulls those
 * fields and removes both listeners, and it may run only once.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of StoreMapActivity and clears them again in unbind().
 */
public class StoreMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private StoreMapActivity target;

  /**
   * Kept only so unbind() can detach the listener, because the activity has no field for this
   * view.
   */
  private View viewIvNavBack;

  private View viewTvNavigation;

  public StoreMapActivity_ViewBinding(StoreMapActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMapActivity_ViewBinding(final StoreMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is
    // missing, so a layout without one of these views fails at bind time rather than later with a
    // null.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
    viewTvNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_store_name = null;
    target.tv_location = null;

    // Detaching the listeners ends the views' references to the activity held through the
    // anonymous classes.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
  }
}
