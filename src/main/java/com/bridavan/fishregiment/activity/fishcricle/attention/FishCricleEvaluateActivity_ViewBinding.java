/*
 * Connects FishCricleEvaluateActivity to its layout. The constructor finds each bound view by id
 * in the window's decor view or a given source view, casts it and stores it in the activity's
 * fields, and gives four clickable views debounced listeners that forward to onViewClicked. Those
 * four views are also kept here so that unbind can detach their listeners. unbind nulls every
 * field that the constructor set and may run only once.
 */
package com.bridavan.fishregiment.activity.fishcricle.attention;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.GsyLayout;
import com.bridavan.fishregiment.view.ScaleImageView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class FishCricleEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private FishCricleEvaluateActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.tv_nav_right.
   */
  private View tvNavRightView;

  private View ivPicView;

  private View ivNavBackView;

  private View tvContentView;

  /**
   * Uses the whole window's decor view as the lookup root, so every id must be somewhere in the
   * activity's view tree.
   */
  public FishCricleEvaluateActivity_ViewBinding(FishCricleEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FishCricleEvaluateActivity_ViewBinding(final FishCricleEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails at once when the id is missing or the view has another type,
    // instead of leaving a null field.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first, then cast and
    // also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    tvNavRightView = view;
    // The debounced listener ignores a second click that arrives before the first has been
    // handled, then passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.recycle_evaluate, "field 'gridView'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ScaleImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gsyLayout = Utils.findRequiredViewAsType(source, R.id.gsyLayout, "field 'gsyLayout'", GsyLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.ll_headview = Utils.findRequiredView(source, R.id.ll_headview, "field 'll_headview'");
    target.gridview_headimg = Utils.findRequiredViewAsType(source, R.id.gridview_headimg, "field 'gridview_headimg'", GridView.class);
    target.recycle_comment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycle_comment'", RecyclerView.class);
    // This view is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    ivNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishCricleEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.gridView = null;
    target.mRefreshLayout = null;
    target.iv_headimg = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_comment = null;
    target.iv_pic = null;
    target.gsyLayout = null;
    target.mBaseStatus = null;
    target.tv_site = null;
    target.ll_headview = null;
    target.gridview_headimg = null;
    target.recycle_comment = null;

    // Listeners are removed before the references are dropped, so a late click can no longer call
    // into the activity.
    tvNavRightView.setOnClickListener(null);
    tvNavRightView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
