/*
 * Connects WithDrawActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view by id and assigns it to the matching activity field. It also
 * wires clicks on tv_withdraw, iv_nav_back and tv_auto_input_money to withDraw, back and
 * autoInput. unbind undoes all of this, nulling the fields and removing the listeners.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f0903ec;

  private View view7f090164;

  private View view7f0902df;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the quoted field when the id is not found
    // under source.
    target.view_blank = Utils.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tv_bankcard'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_able_withdraw_money = Utils.findRequiredViewAsType(source, R.id.tv_able_withdraw_money, "field 'tv_able_withdraw_money'", TextView.class);
    // tv_withdraw is both a bound field and a click target. The view is looked up once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'withDraw'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view7f0903ec = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which limits double calls to
    // withDraw from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_input_money, "method 'autoInput'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoInput();
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_blank = null;
    target.layout_title = null;
    target.tv_nav_title = null;
    target.tv_bankcard = null;
    target.et_money = null;
    target.tv_able_withdraw_money = null;
    target.tv_withdraw = null;

    // Removing the listeners drops their references to the activity along with the fields above.
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
