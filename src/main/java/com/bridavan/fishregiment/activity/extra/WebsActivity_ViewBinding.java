/*
 * Binds WebsActivity's title bar, title and WebView and wires the back icon straight to
 * onBackPressed(). A tap on the icon therefore follows the same page-history logic as the system
 * key. unbind() nulls the three fields and detaches the listener, and it may run only once.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of WebsActivity and clears them again in unbind().
 */
public class WebsActivity_ViewBinding implements Unbinder {
  private WebsActivity target;

  /**
   * Kept only so unbind() can detach the back icon's listener.
   */
  private View viewIvNavBack;

  public WebsActivity_ViewBinding(WebsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebsActivity_ViewBinding(final WebsActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBackPressed'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onBackPressed() with no view argument, since that method takes none.
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    WebsActivity target = this.target;
    // A second call throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.webView = null;

    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
