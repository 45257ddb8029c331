/*
 * Attaches MineAttentionActivity's title bar, list, refresh layout and empty-state view to its
 * fields by id, and sends back-button taps to back(). The one-argument constructor searches from
 * the window's decor view. unbind clears the fields and the back listener, and a second call
 * throws IllegalStateException.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  private View ivNavBack;

  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, and the typed lookups also throw if
    // the view has another class. A layout change that drops or retypes one of these views
    // therefore fails at bind time.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    ivNavBack = view;
    // A tap that quickly follows another is dropped, so repeated taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MineAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.recycleview = null;
    target.mRefreshLayout = null;
    target.mBaseStatus = null;

    // Removing the listener means the back button no longer calls into the activity after unbind.
    ivNavBack.setOnClickListener(null);
    ivNavBack = null;
  }
}
