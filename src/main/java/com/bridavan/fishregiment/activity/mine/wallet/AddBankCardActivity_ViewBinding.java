/*
 * Finds AddBankCardActivity's form views in a root view, stores them in its fields, and sends
 * clicks on the back icon, code button and confirm button to onViewClicked. Every lookup is
 * required, so a missing id fails at bind time. unbind() nulls the fields, then detaches the three
 * listeners, and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of AddBankCardActivity and clears them again in unbind().
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Back and confirm have no activity field; these references exist so unbind() can remove their
   * listeners.
   */
  private View viewIvNavBack;

  private View viewTvGetcode;

  private View viewTvSure;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error raised when an id is absent or has the
    // wrong type.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_cardno = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'et_cardno'", EditText.class);
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The listener debounces clicks: a second tap that arrives before the main thread re-enables
    // clicks is dropped.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_getcode is also stored as a field because startCodeTimer changes its text and enabled
    // state.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sure only dispatches clicks; the activity never reads it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second call throws here instead of failing on the view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.et_name = null;
    target.et_idcard = null;
    target.et_cardno = null;
    target.tv_bankname = null;
    target.et_mobile = null;
    target.et_code = null;
    target.tv_getcode = null;

    // Listeners are removed after the fields are cleared; each of them holds the activity.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
