/*
 * Connects an OrderBlackPitBuyActivity to the views under a root view. The constructor looks up
 * fifteen required views by id and stores them in the activity's fields. It also attaches
 * debounced click listeners to three views, and all three forward to the activity's single
 * onViewClicked handler, passing the clicked view so the handler can branch on it. Those three
 * views are kept here so that unbind can detach their listeners. unbind works once: it nulls the
 * activity's fields and this object's references, and a second call throws IllegalStateException.
 */
package com.bridavan.fishregiment.activity.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class OrderBlackPitBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private OrderBlackPitBuyActivity target;

  /**
   * The three clickable views are held here only so that unbind can remove their listeners later.
   */
  private View viewIvNavBack;

  private View viewTvShopBuy;

  private View viewTvMoneyDetail;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public OrderBlackPitBuyActivity_ViewBinding(OrderBlackPitBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderBlackPitBuyActivity_ViewBinding(final OrderBlackPitBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class for the typed ones, throws
    // instead of leaving the field null. The quoted string names the field in that error.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_shop_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_fish_type, "field 'tv_shop_fish_type'", TextView.class);
    target.tv_shop_site = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tv_shop_site'", TextView.class);
    target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
    target.tv_shop_starttime = Utils.findRequiredViewAsType(source, R.id.tv_shop_starttime, "field 'tv_shop_starttime'", TextView.class);
    target.tv_buyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tv_buyer'", TextView.class);
    target.tv_buyer_idcard = Utils.findRequiredViewAsType(source, R.id.tv_buyer_idcard, "field 'tv_buyer_idcard'", TextView.class);
    target.tv_buyer_phone = Utils.findRequiredViewAsType(source, R.id.tv_buyer_phone, "field 'tv_buyer_phone'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_shop_total_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_money, "field 'tv_shop_total_money'", TextView.class);
    // ll_bottom and rl_canvers are fetched untyped, as plain Views.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.rl_canvers = Utils.findRequiredView(source, R.id.rl_canvers, "field 'rl_canvers'");
    // One local is reused for every clickable view, so each result is copied into its own field
    // before the local is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy view shares onViewClicked with the back view; the handler tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onViewClicked'");
    viewTvShopBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "method 'onViewClicked'");
    viewTvMoneyDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderBlackPitBuyActivity target = this.target;
    // Clearing target before anything else is what makes a second call fail here.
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
    target.tv_buyer = null;
    target.tv_buyer_idcard = null;
    target.tv_buyer_phone = null;
    target.tv_coupon = null;
    target.tv_shop_total_money = null;
    target.ll_bottom = null;
    target.rl_canvers = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // hold the activity, are no longer reachable from the views.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvShopBuy.setOnClickListener(null);
    viewTvShopBuy = null;
    viewTvMoneyDetail.setOnClickListener(null);
    viewTvMoneyDetail = null;
  }
}
