/*
 * Connects WalletActivity's annotated fields to views found under a root view and sends clicks
 * from seven views to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is also kept in its own field, so that unbind can remove its
 * listener. unbind clears the activity's view fields and all listeners and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private WalletActivity target;

  /**
   * Each of these private View fields holds one clickable view so unbind can detach its listener;
   * this one is tv_nav_right, as assigned in the constructor.
   */
  private View view7f080171;

  private View view7f080103;

  private View view7f0802d4;

  private View view7f0802b7;

  private View view7f0802cb;

  private View view7f0800ec;

  private View view7f0802c3;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // A single local variable reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredView throws if the id is missing from the root; the description string names the
    // field or method in that error.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    // tv_nav_right is looked up once and then cast, so the same lookup fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    view7f080171 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, then hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bankcard_view = Utils.findRequiredView(source, R.id.ll_bankcard_view, "field 'll_bankcard_view'");
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tv_add_bank' and method 'onViewClicked'");
    target.tv_add_bank = Utils.castView(view, R.id.tv_add_bank, "field 'tv_add_bank'", TextView.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_balance_money = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tv_balance_money'", TextView.class);
    target.tv_cumulative_income_money = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income_money, "field 'tv_cumulative_income_money'", TextView.class);
    target.tv_withdrawal_balance_money = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance_money, "field 'tv_withdrawal_balance_money'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    // tv_withdraw, tv_change_bankcard, rl_income, rl_outcome and iv_nav_back have no field in the
    // activity; they are only looked up to attach listeners.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_bankcard, "method 'onViewClicked'");
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outcome, "method 'onViewClicked'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the instance counts as unbound from this
    // point on.
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.layout_title = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.ll_bankcard_view = null;
    target.tv_add_bank = null;
    target.tv_balance_money = null;
    target.tv_cumulative_income_money = null;
    target.tv_withdrawal_balance_money = null;
    target.iv_logo = null;
    target.tv_card = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
