/*
 * Fills WebActivity's title bar, title, WebView and content text fields from the source tree and
 * sends taps on the back icon to onViewClicked. unbind() nulls those four fields, detaches the one
 * listener and refuses a second call.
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

/**
 * Binds WebActivity's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is caught.
   */
  private WebActivity target;

  private View view_iv_nav_back;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view as the search root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a layout_title that is not a LinearLayout
    // makes binding throw IllegalStateException instead of returning a view of the wrong type.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view_iv_nav_back = view;
    // Debounced, so a second tap arriving before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.webView = null;
    target.tv_content = null;
    // The back icon is the only view given a listener, so it is the only click view kept for
    // clearing.
    view_iv_nav_back.setOnClickListener(null);
    view_iv_nav_back = null;
  }
}
