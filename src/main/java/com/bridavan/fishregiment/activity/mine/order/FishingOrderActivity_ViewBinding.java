/*
 * Binds the order screen's views and back button, looked up in a source view, into
 * FishingOrderActivity's fields, and clears them again in unbind.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bridavan.fishregiment.R;

public class FishingOrderActivity_ViewBinding implements Unbinder {
  private FishingOrderActivity target;

  private View ivNavBackView;

  @UiThread
  public FishingOrderActivity_ViewBinding(FishingOrderActivity target) {
    // Looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishingOrderActivity_ViewBinding(final FishingOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing from source.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The back button view is kept so that unbind can detach its listener; clicks go through a
    // debouncing listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    ivNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FishingOrderActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tvNavTitle = null;
    target.view_line = null;
    target.viewPager = null;
    target.tabLayout = null;

    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
