/*
 * Connects ChangePhoneActivity's annotated fields to views found under a root view. Clicks on the
 * back icon and the next button go through debouncing listeners to onViewClicked. unbind reverses
 * this: it nulls the target's view fields, detaches both listeners and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.homepage.changephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Back icon kept so unbind can detach its click listener.
   */
  private View view2131296612;

  /**
   * Next button, kept for the same reason.
   */
  private View view2131297121;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent under source.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'iv_nav_back' and method 'onViewClicked'");
    target.iv_nav_back = Utils.castView(view, R.id.iv_nav_back, "field 'iv_nav_back'", ImageView.class);
    view2131296612 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.tv_nav_title = null;
    target.iv_nav_back = null;
    target.tv_phone = null;
    target.et_phone = null;
    target.tv_next = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
