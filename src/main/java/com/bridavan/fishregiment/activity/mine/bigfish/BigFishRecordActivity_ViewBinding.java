/*
 * Binds BigFishRecordActivity's title, nav title, TabLayout and ViewPager fields and routes the
 * iv_nav_back click to back(); unbind() clears them, once only. The lookups throw
 * IllegalStateException if an id is missing or has the wrong type, so binding must run after the
 * activity's layout is set.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of BigFishRecordActivity and clears them again in unbind().
 */
public class BigFishRecordActivity_ViewBinding implements Unbinder {
  private BigFishRecordActivity target;

  private View viewIvNavBack;

  public BigFishRecordActivity_ViewBinding(BigFishRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigFishRecordActivity_ViewBinding(final BigFishRecordActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewIvNavBack = view;
    // The listener holds target, so unbind() removes it to release the activity from the view
    // tree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BigFishRecordActivity target = this.target;
    // Clearing this.target first makes a repeated unbind() fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
