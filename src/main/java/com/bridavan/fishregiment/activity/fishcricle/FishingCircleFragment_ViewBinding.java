/*
 * Connects FishingCircleFragment's three view fields and its add-button click to the inflated
 * layout, and unbind reverses both.
 */
package com.bridavan.fishregiment.activity.fishcricle;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bridavan.fishregiment.R;

public class FishingCircleFragment_ViewBinding implements Unbinder
{
  private FishingCircleFragment target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View view2131296585;

  public FishingCircleFragment_ViewBinding(final FishingCircleFragment target, View source)
  {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is not found in
    // source.
    target.rl_layout = Utils.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_circle_add, "method 'circleAdd'");
    view2131296585 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then calls circleAdd
    // on the target.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.circleAdd();
      }
    });
  }

  @Override
  public void unbind()
  {
    FishingCircleFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_layout = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
