/*
 * Fills the view fields of BlackPitsFragment from the given root view and attaches debounced click
 * handlers that call select(), search() and chooseCity(). unbind() nulls the fields and detaches
 * those handlers. This class has only the constructor that takes an explicit source, so the caller
 * must supply the view tree to search. tv_select and tv_city_choose are both fields and click
 * targets, so each is found once and then cast.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.LabelsView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds BlackPitsFragment's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class BlackPitsFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); clearing it makes any later unbind() fail the guard.
   */
  private BlackPitsFragment target;

  /**
   * The three clickable views, kept so unbind() can remove their listeners without going through
   * the fragment's fields.
   */
  private View view_tv_select;
  private View view_iv_search;
  private View view_tv_city_choose;

  public BlackPitsFragment_ViewBinding(final BlackPitsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source, or if the view has another type. A layout change therefore fails at bind time rather
    // than as a later NullPointerException.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mStackBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mStackBanner'", BGABanner.class);
    // Asking for View.class makes this a plain lookup whose cast cannot fail.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", View.class);
    target.view_tip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'view_tip'", View.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_tip_close = Utils.findRequiredViewAsType(source, R.id.iv_tip_close, "field 'iv_tip_close'", ImageView.class);
    target.rl_recommond = Utils.findRequiredViewAsType(source, R.id.rl_recommond, "field 'rl_recommond'", View.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_pressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tv_pressure'", TextView.class);
    target.tv_pressure_unit = Utils.findRequiredViewAsType(source, R.id.tv_pressure_unit, "field 'tv_pressure_unit'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_total_recommond = Utils.findRequiredViewAsType(source, R.id.tv_total_recommond, "field 'tv_total_recommond'", TextView.class);
    target.recommond_recyclerview = Utils.findRequiredViewAsType(source, R.id.recommond_recyclerview, "field 'recommond_recyclerview'", RecyclerView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'select'");
    // castView reuses the view already found and only checks its type; it does not search again.
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view_tv_select = view;
    // DebouncingOnClickListener drops further clicks until its posted reset has run on the main
    // thread, so a quick double tap calls select() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    // The search icon has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tv_city_choose' and method 'chooseCity'");
    target.tv_city_choose = Utils.castView(view, R.id.tv_city_choose, "field 'tv_city_choose'", TextView.class);
    view_tv_city_choose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects every later call.
    this.target = null;

    target.mRefreshLayout = null;
    target.mStackBanner = null;
    target.mBaseStatus = null;
    target.view_tip = null;
    target.tv_tip = null;
    target.iv_tip_close = null;
    target.rl_recommond = null;
    target.rl_layout = null;
    // The fields are nulled before the listeners are removed below. That order works because
    // removal goes through the saved view_ references, not through the target's fields.
    target.tv_city_choose = null;
    target.tv_temperature = null;
    target.tv_pressure = null;
    target.tv_pressure_unit = null;
    target.appbarlayout = null;
    target.ll_layout = null;
    target.tv_total_recommond = null;
    target.recommond_recyclerview = null;
    target.labelsView = null;
    target.tv_select = null;
    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the binding no longer keeps the fragment reachable.
    view_tv_select.setOnClickListener(null);
    view_tv_select = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_tv_city_choose.setOnClickListener(null);
    view_tv_city_choose = null;
  }
}
