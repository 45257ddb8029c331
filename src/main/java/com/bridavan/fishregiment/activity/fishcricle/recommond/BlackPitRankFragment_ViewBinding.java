/*
 * Connects BlackPitRankFragment's bound fields and click handlers to views found in a layout, and
 * undoes the link on unbind. The constructor looks up six views by id into the fragment's fields.
 * It also attaches click listeners to three more views that call centerMyRank, introduce and
 * chooseCity, and keeps those three views so unbind can detach their listeners.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class BlackPitRankFragment_ViewBinding implements Unbinder {
  private BlackPitRankFragment target;

  private View llMyRank;

  private View tvIntroduce;

  private View rlCity;

  public BlackPitRankFragment_ViewBinding(final BlackPitRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the field or method name passed in labels the failure when the
    // view is missing or of the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_award_money = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'tv_award_money'", TextView.class);
    target.tv_my_rank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tv_my_rank'", TextView.class);
    target.tv_cur_city = Utils.findRequiredViewAsType(source, R.id.tv_cur_city, "field 'tv_cur_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_rank, "method 'centerMyRank'");
    llMyRank = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerMyRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "method 'introduce'");
    tvIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'chooseCity'");
    rlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitRankFragment target = this.target;
    // A second call throws, because the first one clears target. Afterwards the fragment's view
    // fields are null and the three click views hold no listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
    target.tv_award_money = null;
    target.tv_my_rank = null;
    target.tv_cur_city = null;

    llMyRank.setOnClickListener(null);
    llMyRank = null;
    tvIntroduce.setOnClickListener(null);
    tvIntroduce = null;
    rlCity.setOnClickListener(null);
    rlCity = null;
  }
}
