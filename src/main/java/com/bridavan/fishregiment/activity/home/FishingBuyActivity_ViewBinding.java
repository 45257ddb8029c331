/*
 * Finds each bound view of FishingBuyActivity in the source root and stores it in the matching
 * field. Five views then get a debounced listener that passes the tapped view to onViewClicked(),
 * which switches on its id. unbind() nulls every field, detaches the five listeners and clears its
 * target, and it refuses a second call. The one-argument constructor uses the window's decor view,
 * so the content view must already be set.
 */
package com.bridavan.fishregiment.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of FishingBuyActivity and clears them again in unbind().
 */
public class FishingBuyActivity_ViewBinding implements Unbinder {
  private FishingBuyActivity target;

  /**
   * Clickable views are kept only so that unbind() can detach their listeners.
   */
  private View viewIvNavBack;

  private View viewTvCoupon;

  private View viewTvProtocol;

  private View viewTvMoneyDetail;

  private View viewTvShopBuy;

  public FishingBuyActivity_ViewBinding(FishingBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong type throws, naming the field or method, so
   * the layout and the fields must stay in step.
   */
  public FishingBuyActivity_ViewBinding(final FishingBuyActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_site = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tv_shop_site'", TextView.class);
    target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
    target.cb_insurance = Utils.findRequiredViewAsType(source, R.id.cb_insurance, "field 'cb_insurance'", CheckBox.class);
    target.et_buyer = Utils.findRequiredViewAsType(source, R.id.et_buyer, "field 'et_buyer'", EditText.class);
    target.et_buyer_idcard = Utils.findRequiredViewAsType(source, R.id.et_buyer_idcard, "field 'et_buyer_idcard'", EditText.class);
    target.et_buyer_phone = Utils.findRequiredViewAsType(source, R.id.et_buyer_phone, "field 'et_buyer_phone'", EditText.class);
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.tv_shop_total_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_money, "field 'tv_shop_total_money'", TextView.class);
    // Kept as a plain View because it only anchors the price-detail popup.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the one shared handler tell the five buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // tv_coupon is found once as a View and then cast for its field, so the same instance both
    // holds text and takes taps.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onViewClicked'");
    // The cast throws if the view under this id is not a TextView.
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewTvProtocol = view;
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
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "method 'onViewClicked'");
    viewTvShopBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishingBuyActivity target = this.target;
    // The null check makes a second unbind() throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_shop_name = null;
    target.tv_shop_type = null;
    target.tv_shop_time = null;
    target.tv_shop_site = null;
    target.tv_shop_money = null;
    target.cb_insurance = null;
    target.tv_coupon = null;
    target.et_buyer = null;
    target.et_buyer_idcard = null;
    target.et_buyer_phone = null;
    target.cb_protocol = null;
    target.tv_shop_total_money = null;
    target.ll_bottom = null;

    // Removing the listeners stops the views from holding the activity through them.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvMoneyDetail.setOnClickListener(null);
    viewTvMoneyDetail = null;
    viewTvShopBuy.setOnClickListener(null);
    viewTvShopBuy = null;
  }
}
