/*
 * Binds ModifyPayPasswordSelectActivity's title, four inputs and code button from a root view into
 * its fields. It routes clicks on back, modify, get-code and reset to the single onViewClicked,
 * which switches on the view id. A missing id fails the bind immediately. unbind() clears the
 * activity's fields first, then detaches and drops the four click views it kept, and it throws if
 * called again.
 */
package com.bridavan.fishregiment.activity.mine.wallet.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of ModifyPayPasswordSelectActivity and clears them again in unbind().
 */
public class ModifyPayPasswordSelectActivity_ViewBinding implements Unbinder {
  private ModifyPayPasswordSelectActivity target;

  /**
   * Back, modify and reset have no activity field, so these four references exist only for
   * unbind().
   */
  private View viewIvNavBack;

  private View viewTvModify;

  private View viewTvGetcode;

  private View viewTvReset;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public ModifyPayPasswordSelectActivity_ViewBinding(ModifyPayPasswordSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPasswordSelectActivity_ViewBinding(final ModifyPayPasswordSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error raised when an id is absent or has the
    // wrong type.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Each clickable view gets its own debounced listener, and all of them call the same handler.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_getcode also becomes a field because the countdown edits its text and enabled state.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_reset only dispatches clicks; the activity never reads it.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPasswordSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call stops at the check above instead of reaching
    // the nulled view references below.
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_getcode = null;

    // Removing the listeners drops the views' references to the activity, which each listener
    // captured.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
