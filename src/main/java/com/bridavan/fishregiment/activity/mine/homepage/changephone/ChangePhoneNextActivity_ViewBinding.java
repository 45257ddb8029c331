/*
 * Connects ChangePhoneNextActivity's annotated fields to views found under a root view. Clicks on
 * the back icon and the bind button go through debouncing listeners to onViewClicked. unbind nulls
 * the six view fields, detaches both listeners and may run only once per binding.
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

public class ChangePhoneNextActivity_ViewBinding implements Unbinder {
  private ChangePhoneNextActivity target;

  /**
   * Back icon kept so unbind can detach its click listener.
   */
  private View view2131296612;

  /**
   * Bind button, kept for the same reason.
   */
  private View view2131296997;

  public ChangePhoneNextActivity_ViewBinding(ChangePhoneNextActivity target) {
    // Roots the lookups at the window's decor view, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNextActivity_ViewBinding(final ChangePhoneNextActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing under
    // source.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'iv_nav_back' and method 'onViewClicked'");
    target.iv_nav_back = Utils.castView(view, R.id.iv_nav_back, "field 'iv_nav_back'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Looked up as a plain View first, so one reference serves the cast field, the kept field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onViewClicked'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNextActivity target = this.target;
    // Because target is cleared before the fields, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.tv_nav_title = null;
    target.iv_nav_back = null;
    target.tv_new_phone = null;
    target.et_code = null;
    target.tv_bind = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
