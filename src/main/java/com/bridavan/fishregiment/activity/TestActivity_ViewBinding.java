/*
 * Fills TestActivity's title container, title text and content fields from the given root and
 * sends back-arrow taps to back(). The arrow has no activity field, so only this class holds it.
 */
package com.bridavan.fishregiment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of TestActivity and clears them again in unbind().
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View viewIvNavBack;

  public TestActivity_ViewBinding(TestActivity target) {
    // Searches the window's decor view when no root is given, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Only a method is bound to this id, so no cast is made, but a missing view still makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a second call; the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_content = null;

    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
