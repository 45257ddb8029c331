/*
 * Binds the views of the home fragment's layout into the fields of a HomesFragment and wires four
 * clickable views to its chooseCity, select, banner and search methods. The constructor looks up
 * every view in the given source view. Where a view also takes clicks, it stores that view in one
 * of this class's own fields so unbind can find it later. unbind then nulls each fragment field
 * and detaches each listener. It can run only once per binding.
 */
package com.bridavan.fishregiment.activity.home;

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

import com.google.android.material.appbar.AppBarLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.LabelsView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class HomesFragment_ViewBinding implements Unbinder {
  private HomesFragment target;

  /**
   * These views carry click listeners and are kept so unbind can detach them. The fragment has no
   * field for ll_right or tv_search, so these references are the only handle on those two views.
   */
  private View tvCityChooseView;

  private View tvSelectView;

  private View llRightView;

  private View tvSearchView;

  public HomesFragment_ViewBinding(final HomesFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the quoted field, if the id is missing from source. So
    // the inflated layout must contain every id bound here.
    target.mStackBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mStackBanner'", BGABanner.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.hot_recyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hot_recyclerview'", RecyclerView.class);
    target.recommond_recyclerview = Utils.findRequiredViewAsType(source, R.id.recommond_recyclerview, "field 'recommond_recyclerview'", RecyclerView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_pressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tv_pressure'", TextView.class);
    target.tv_pressure_unit = Utils.findRequiredViewAsType(source, R.id.tv_pressure_unit, "field 'tv_pressure_unit'", TextView.class);
    // The view is looked up once and serves both as the typed field and as the click source. The
    // description names both the field and the method so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tv_city_choose' and method 'chooseCity'");
    target.tv_city_choose = Utils.castView(view, R.id.tv_city_choose, "field 'tv_city_choose'", TextView.class);
    tvCityChooseView = view;
    // DebouncingOnClickListener drops a tap that arrives right after an accepted one, so a quick
    // double tap calls chooseCity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_tip_close = Utils.findRequiredViewAsType(source, R.id.iv_tip_close, "field 'iv_tip_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'select'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.rl_recommond = Utils.findRequiredView(source, R.id.rl_recommond, "field 'rl_recommond'");
    target.tv_total_recommond = Utils.findRequiredViewAsType(source, R.id.tv_total_recommond, "field 'tv_total_recommond'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mBaseStatus = Utils.findRequiredView(source, R.id.base_rl_status, "field 'mBaseStatus'");
    // ll_right is bound for its click only and forwards to banner.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'banner'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while its fields are nulled after this.target is
    // cleared. A second call to unbind finds null here and throws.
    HomesFragment target = this.target;
    if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStackBanner = null;
    target.rl_layout = null;
    target.ll_layout = null;
    target.hot_recyclerview = null;
    target.recommond_recyclerview = null;
    target.tv_temperature = null;
    target.tv_pressure = null;
    target.tv_pressure_unit = null;
    target.tv_city_choose = null;
    target.mRefreshLayout = null;
    target.view_tip = null;
    target.tv_tip = null;
    target.iv_tip_close = null;
    target.tv_select = null;
    target.labelsView = null;
    target.rl_recommond = null;
    target.tv_total_recommond = null;
    target.appbarlayout = null;
    target.mBaseStatus = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture the fragment, are no longer held by the views.
    tvCityChooseView.setOnClickListener(null);
    tvCityChooseView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
