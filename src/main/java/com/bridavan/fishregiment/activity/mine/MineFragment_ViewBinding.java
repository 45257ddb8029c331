/*
 * Connects MineFragment's bound fields and its onViewClicked handler to the views of the inflated
 * layout. The constructor finds each required view by id in the root view, stores it in the
 * fragment's field, and puts a debouncing click listener on twelve views, each forwarding to
 * onViewClicked. The clickable views are also kept in this class's fields so that unbind can
 * remove their listeners. unbind must be called once: it nulls the fragment's fields and
 * listeners, and a second call throws.
 */
package com.bridavan.fishregiment.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

/**
 * One instance serves one inflated view of one fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * These references exist only so unbind can clear the click listeners. Most of these views, such
   * as iv_setting, have no field in the fragment.
   */
  private View ivLogoView;
  private View ivSettingView;
  private View llWalletView;
  private View tvMoreOrderView;
  private View llCouponView;
  private View rlWaitPayView;
  private View rlWaitUseView;
  private View rlWaitEvaluateView;
  private View rlCollectionView;
  private View rlFishView;
  private View rlRankView;
  private View rlFeedbackView;

  /**
   * Utils.findRequiredView throws when an id is absent from source, and its description string
   * names the field or method that needed the view.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    // iv_logo is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onViewClicked'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    ivLogoView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_banlance = Utils.findRequiredViewAsType(source, R.id.tv_banlance, "field 'tv_banlance'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_wait_pay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
    target.tv_wait_use = Utils.findRequiredViewAsType(source, R.id.tv_wait_use, "field 'tv_wait_use'", TextView.class);
    target.tv_wait_evluate = Utils.findRequiredViewAsType(source, R.id.tv_wait_evluate, "field 'tv_wait_evluate'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_yutuanid = Utils.findRequiredViewAsType(source, R.id.tv_yutuanid, "field 'tv_yutuanid'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // From here on, the views are click targets only and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order, "method 'onViewClicked'");
    tvMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'onViewClicked'");
    rlWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_use, "method 'onViewClicked'");
    rlWaitUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_evaluate, "method 'onViewClicked'");
    rlWaitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
    rlRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reading the field into a local and nulling it first makes any later call fail with this
    // exception rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views of a layout that is being
    // torn down.
    target.mRefreshLayout = null;
    target.iv_logo = null;
    target.tv_nickname = null;
    target.tv_banlance = null;
    target.tv_point = null;
    target.tv_coupon = null;
    target.tv_wait_pay = null;
    target.tv_wait_use = null;
    target.tv_wait_evluate = null;
    target.tv_collection = null;
    target.tv_yutuanid = null;
    target.ll_container = null;

    // Clearing each listener drops the view's reference to this binding's anonymous listener,
    // which in turn references the fragment.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    tvMoreOrderView.setOnClickListener(null);
    tvMoreOrderView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    rlWaitPayView.setOnClickListener(null);
    rlWaitPayView = null;
    rlWaitUseView.setOnClickListener(null);
    rlWaitUseView = null;
    rlWaitEvaluateView.setOnClickListener(null);
    rlWaitEvaluateView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    rlRankView.setOnClickListener(null);
    rlRankView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
