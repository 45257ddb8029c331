/*
 * Finds the fragment's tab strip and pager in the given root view and assigns them to its fields.
 * unbind() nulls those fields and its own target reference, so a second unbind() throws.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of WonderFulFragment and clears them again in unbind().
 */
public class WonderFulFragment_ViewBinding implements Unbinder {
  private WonderFulFragment target;

  public WonderFulFragment_ViewBinding(WonderFulFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the quoted field named in
    // the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WonderFulFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
