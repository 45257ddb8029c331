/*
 * Connects OrderFishingBuyActivity's annotated view fields and its onViewClicked handler to views
 * in the activity's layout, and releases them again. The one-argument constructor searches the
 * window's decor view; the two-argument one assigns every field by id and attaches debouncing
 * click listeners to the back, buy and money detail views, each forwarding the clicked view to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderFishingBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second unbind.
   */
  private OrderFishingBuyActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View shopBuyView;

  private View moneyDetailView;

  public OrderFishingBuyActivity_ViewBinding(OrderFishingBuyActivity target) {
    // Searching the decor view reaches every view in the window, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFishingBuyActivity_ViewBinding(final OrderFishingBuyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_shop_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_fish_type, "field 'tv_shop_fish_type'", TextView.class);
    target.tv_shop_site = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tv_shop_site'", TextView.class);
    target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
    target.tv_shop_starttime = Utils.findRequiredViewAsType(source, R.id.tv_shop_starttime, "field 'tv_shop_starttime'", TextView.class);
    target.tv_shop_returntime = Utils.findRequiredViewAsType(source, R.id.tv_shop_returntime, "field 'tv_shop_returntime'", TextView.class);
    target.tv_buyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tv_buyer'", TextView.class);
    target.tv_buyer_idcard = Utils.findRequiredViewAsType(source, R.id.tv_buyer_idcard, "field 'tv_buyer_idcard'", TextView.class);
    target.tv_buyer_phone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tv_buyer_phone'", TextView.class);
    target.tv_shop_insurance_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_insurance_money, "field 'tv_shop_insurance_money'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_shop_total_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_money, "field 'tv_shop_total_money'", TextView.class);
    // These two fields are declared as plain View, so no type check is made.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.rl_canvers = Utils.findRequiredView(source, R.id.rl_canvers, "field 'rl_canvers'");
    backView = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap on buy reaches onViewClicked once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    shopBuyView = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onViewClicked'");
    shopBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    moneyDetailView = Utils.findRequiredView(source, R.id.tv_money_detail, "method 'onViewClicked'");
    moneyDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFishingBuyActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_shop_name = null;
    target.tv_shop_type = null;
    target.tv_shop_fish_type = null;
    target.tv_shop_site = null;
    target.tv_shop_money = null;
    target.tv_shop_starttime = null;
    target.tv_shop_returntime = null;
    target.tv_buyer = null;
    target.tv_buyer_idcard = null;
    target.tv_buyer_phone = null;
    target.tv_shop_insurance_money = null;
    target.tv_coupon = null;
    target.tv_shop_total_money = null;
    target.ll_bottom = null;
    target.rl_canvers = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    shopBuyView.setOnClickListener(null);
    shopBuyView = null;
    moneyDetailView.setOnClickListener(null);
    moneyDetailView = null;
  }
}
