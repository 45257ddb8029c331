/*
 * Connects VideoPlayActivity's @BindView fields to the views found by id under a source view, and
 * wires the two @OnClick handlers: tv_nav_right calls goActivity and iv_nav_back calls back.
 * Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * clears every bound field, removes both click listeners and may be called only once.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; iv_nav_back has no field in
   * the activity, so this is its only reference here.
   */
  private View tvNavRightView;

  private View ivNavBackView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    // This variable is reused for each view that needs a click listener.
    View view;
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_video_new = Utils.findRequiredViewAsType(source, R.id.tv_video_new, "field 'tv_video_new'", TextView.class);
    target.tv_video_history = Utils.findRequiredViewAsType(source, R.id.tv_video_history, "field 'tv_video_history'", TextView.class);
    target.recycle_video_new = Utils.findRequiredViewAsType(source, R.id.recycle_video_new, "field 'recycle_video_new'", RecyclerView.class);
    target.recycle_video_history = Utils.findRequiredViewAsType(source, R.id.recycle_video_history, "field 'recycle_video_history'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    // tv_nav_right is looked up once as a plain View so that one lookup serves both the field cast
    // and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'goActivity'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    tvNavRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goActivity();
      }
    });
    // ll_new and ll_history are bound as plain View, matching their field types.
    target.ll_new = Utils.findRequiredView(source, R.id.ll_new, "field 'll_new'");
    target.ll_history = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    // iv_nav_back has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    ivNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseStatus = null;
    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_video_new = null;
    target.tv_video_history = null;
    target.recycle_video_new = null;
    target.recycle_video_history = null;
    target.mRefreshLayout = null;
    target.tv_nav_right = null;
    target.ll_new = null;
    target.ll_history = null;

    // Removing the listeners drops the reference that the anonymous listeners hold to target, so
    // the views no longer keep the activity.
    tvNavRightView.setOnClickListener(null);
    tvNavRightView = null;
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
