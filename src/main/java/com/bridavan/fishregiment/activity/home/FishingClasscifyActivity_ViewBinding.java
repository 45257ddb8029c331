/*
 * Looks up the title bar, the title text and three grid views under a root view and writes them
 * into the activity's fields. It also routes clicks on the back icon, the right title text and the
 * tv_sure view to one handler, onViewClicked, which gets the clicked view. The three clickable
 * views are also kept in private fields so that unbind() can remove their listeners later.
 * unbind() clears both sets of references and may run only once.
 */
package com.bridavan.fishregiment.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of FishingClasscifyActivity and clears them again in unbind().
 */
public class FishingClasscifyActivity_ViewBinding implements Unbinder {
  private FishingClasscifyActivity target;

  private View viewIvNavBack;

  private View viewTvNavRight;

  private View viewTvSure;

  public FishingClasscifyActivity_ViewBinding(FishingClasscifyActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FishingClasscifyActivity_ViewBinding(final FishingClasscifyActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.species_gridView = Utils.findRequiredViewAsType(source, R.id.species_gridView, "field 'species_gridView'", GridView.class);
    target.distance_gridView = Utils.findRequiredViewAsType(source, R.id.distance_gridView, "field 'distance_gridView'", GridView.class);
    target.method_gridView = Utils.findRequiredViewAsType(source, R.id.method_gridView, "field 'method_gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    // Each debounced listener passes the clicked view on, so the single handler can tell the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nav_right is both a field and a click source, so the one lookup is cast to TextView for
    // the field and kept untyped for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    viewTvNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishingClasscifyActivity target = this.target;
    // A null target marks a binding already torn down, so a second unbind() fails loudly instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.species_gridView = null;
    target.distance_gridView = null;
    target.method_gridView = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' link back
    // to it.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNavRight.setOnClickListener(null);
    viewTvNavRight = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
