/*
 * Finds the purchase screen's views in the given root and stores them in BlackPitBuyActivity's
 * fields. It then gives eight clickable views a debounced listener that passes the tapped view to
 * the single handler onViewClicked, which must tell them apart by id. References to those
 * clickable views are kept here so unbind() can detach the listeners after the activity's fields
 * are nulled. After unbind() the target is null, and a second call throws.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bridavan.fishregiment.R;

/**
 * Binds BlackPitBuyActivity's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class BlackPitBuyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it is also the value unbind() checks to refuse a second call.
   */
  private BlackPitBuyActivity target;

  /**
   * One holder per clickable view, including the views with no activity field: the back arrow,
   * time picker, protocol link, buy button and price detail.
   */
  private View view_iv_nav_back;
  private View view_tv_buyer_phone_change;
  private View view_tv_shop_selecttime;
  private View view_tv_coupon;
  private View view_tv_getcode;
  private View view_tv_protocol;
  private View view_tv_shop_buy;
  private View view_tv_money_detail;

  public BlackPitBuyActivity_ViewBinding(BlackPitBuyActivity target) {
    // Uses the window's decor view as the root, which holds these ids only once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BlackPitBuyActivity_ViewBinding(final BlackPitBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class, and names
    // the field in the message, so a layout mismatch shows up when the screen opens, not at first
    // use.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_shop_fish_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_fish_type, "field 'tv_shop_fish_type'", TextView.class);
    target.tv_shop_total_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_money, "field 'tv_shop_total_money'", TextView.class);
    target.tv_shop_starttime = Utils.findRequiredViewAsType(source, R.id.tv_shop_starttime, "field 'tv_shop_starttime'", TextView.class);
    target.et_buyer = Utils.findRequiredViewAsType(source, R.id.et_buyer, "field 'et_buyer'", EditText.class);
    target.et_buyer_idcard = Utils.findRequiredViewAsType(source, R.id.et_buyer_idcard, "field 'et_buyer_idcard'", EditText.class);
    target.et_buyer_phone = Utils.findRequiredViewAsType(source, R.id.et_buyer_phone, "field 'et_buyer_phone'", EditText.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_shop_site = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tv_shop_site'", TextView.class);
    target.et_buyer_code = Utils.findRequiredViewAsType(source, R.id.et_buyer_code, "field 'et_buyer_code'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    // These two are bound as plain View, so any widget type in the layout fits them.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", View.class);
    target.rl_canvers = Utils.findRequiredViewAsType(source, R.id.rl_canvers, "field 'rl_canvers'", View.class);
    // Passing p0 along lets onViewClicked switch on the view id. The debouncing listener ignores
    // further taps until the main thread has handled the current one.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view_iv_nav_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_buyer_phone_change, "field 'tv_buyer_phone_change' and method 'onViewClicked'");
    target.tv_buyer_phone_change = Utils.castView(view, R.id.tv_buyer_phone_change, "field 'tv_buyer_phone_change'", TextView.class);
    view_tv_buyer_phone_change = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time picker has no activity field, so the handler reaches it only through the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.tv_shop_selecttime, "method 'onViewClicked'");
    view_tv_shop_selecttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onViewClicked'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view_tv_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is lower-case tv_getcode while the activity field is tv_getCode; renaming
    // either side means editing this lookup and the cast.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getCode' and method 'onViewClicked'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getCode'", TextView.class);
    view_tv_getcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view_tv_protocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onViewClicked'");
    view_tv_shop_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "method 'onViewClicked'");
    view_tv_money_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both the fields and the listeners must be cleared; the anonymous listeners captured target,
    // so leaving them set would keep the activity reachable from its views.
    target.layoutTitle = null;
    target.tv_shop_name = null;
    target.tv_shop_money = null;
    target.tv_shop_type = null;
    target.tv_shop_fish_type = null;
    target.tv_shop_total_money = null;
    target.tv_shop_starttime = null;
    target.et_buyer = null;
    target.et_buyer_idcard = null;
    target.et_buyer_phone = null;
    target.tv_nav_title = null;
    target.tv_buyer_phone_change = null;
    target.tv_shop_site = null;
    target.tv_coupon = null;
    target.tv_getCode = null;
    target.et_buyer_code = null;
    target.scrollview = null;
    target.cb_protocol = null;
    target.ll_bottom = null;
    target.rl_canvers = null;
    // Setting a null listener drops the anonymous listener and the target it captured.
    view_iv_nav_back.setOnClickListener(null);
    view_iv_nav_back = null;
    view_tv_buyer_phone_change.setOnClickListener(null);
    view_tv_buyer_phone_change = null;
    view_tv_shop_selecttime.setOnClickListener(null);
    view_tv_shop_selecttime = null;
    view_tv_coupon.setOnClickListener(null);
    view_tv_coupon = null;
    view_tv_getcode.setOnClickListener(null);
    view_tv_getcode = null;
    view_tv_protocol.setOnClickListener(null);
    view_tv_protocol = null;
    view_tv_shop_buy.setOnClickListener(null);
    view_tv_shop_buy = null;
    view_tv_money_detail.setOnClickListener(null);
    view_tv_money_detail = null;
  }
}
