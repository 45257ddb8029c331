/*
 * Connects AwardInstructionActivity's annotated fields and its back-arrow click handler to views
 * found in the layout, and undoes that connection in unbind. The constructor must run after the
 * content view is set, because every lookup is required and fails if the id is absent. unbind
 * works only once.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class AwardInstructionActivity_ViewBinding implements Unbinder {
  private AwardInstructionActivity target;

  private View view2131296612;

  public AwardInstructionActivity_ViewBinding(AwardInstructionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AwardInstructionActivity_ViewBinding(final AwardInstructionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view2131296612 = view;
    // The debouncing listener ignores clicks that arrive before the main thread's next pass, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AwardInstructionActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.layoutTitle = null;
    target.webView = null;
    target.tv_content = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so it
    // cannot be reached through the view.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
