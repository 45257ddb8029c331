/*
 * Binds the title bar, input field, refresh layout, result list and empty-state view of
 * SearchActivity. Taps on the back arrow and the search button go to onViewClicked(View), which
 * tells them apart by id. unbind() nulls those fields and detaches both listeners, and calling it
 * twice throws.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

/**
 * Binds the views and click handlers of SearchActivity and clears them again in unbind().
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and unbind().
   */
  private SearchActivity target;

  /**
   * Neither clickable view has a field on the activity, so both are held here only so unbind() can
   * remove their listeners.
   */
  private View viewIvNavBack;

  private View viewTvSearch;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * the window, or every required lookup throws.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_search = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycle_search'", RecyclerView.class);
    // An untyped lookup, matching the plain View field.
    target.mBaseStatus = Utils.findRequiredView(source, R.id.base_rl_status, "field 'mBaseStatus'");
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.et_search = null;
    target.mRefreshLayout = null;
    target.recycle_search = null;
    target.mBaseStatus = null;

    // Detaching the listeners drops the activity reference they hold through the captured target.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
