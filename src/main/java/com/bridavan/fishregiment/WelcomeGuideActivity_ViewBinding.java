/*
 * Looks up the guide's pager and start button in the given root, assigns them to the activity's
 * fields and sends taps on the button to start(). unbind() undoes each step and may run only once.
 */
package com.bridavan.fishregiment;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of WelcomeGuideActivity and clears them again in unbind().
 */
public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  private View viewTvStart;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vp_guide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp_guide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'start'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    // Kept so unbind() can still remove the listener after the activity's field has been nulled.
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_guide = null;
    target.tv_start = null;

    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
