/*
 * Binds the classify result activity's eight views to its annotated fields: the status layout,
 * title parts, select button, label view, list and refresh layout. The constructor looks them all
 * up under one root view. unbind clears them once, and there are no click listeners to detach.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.LabelsView;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class BlackPitClasscifyResultActivity_ViewBinding implements Unbinder {
  private BlackPitClasscifyResultActivity target;

  /**
   * Looks up views under the window's decor view, so the content layout has to be in place first.
   */
  public BlackPitClasscifyResultActivity_ViewBinding(BlackPitClasscifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackPitClasscifyResultActivity_ViewBinding(BlackPitClasscifyResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.iv_nav_back = Utils.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'iv_nav_back'", ImageView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.recycle_search = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycle_search'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlackPitClasscifyResultActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.mBaseStatus = null;
    target.tv_nav_title = null;
    target.layout_title = null;
    target.iv_nav_back = null;
    target.tv_select = null;
    target.labelsView = null;
    target.recycle_search = null;
    target.mRefreshLayout = null;
  }
}
