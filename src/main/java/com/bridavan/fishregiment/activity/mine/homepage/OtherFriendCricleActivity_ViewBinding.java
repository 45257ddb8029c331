/*
 * Connects the activity's fields and click handlers to the inflated layout. The constructor finds
 * each view by id, assigns it to the matching activity field and attaches debounced listeners that
 * call follow() and back(). unbind() reverses all of this and may run only once.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class OtherFriendCricleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A null value marks the bindings as already cleared.
   */
  private OtherFriendCricleActivity target;

  /**
   * Views that carry click listeners are kept in fields so that unbind can detach those listeners
   * again.
   */
  private View view7f09033b;

  private View view7f090164;

  public OtherFriendCricleActivity_ViewBinding(OtherFriendCricleActivity target) {
    // The window's decor view serves as the root for every view lookup in the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public OtherFriendCricleActivity_ViewBinding(final OtherFriendCricleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present in the layout. The quoted text names the
    // field or method in that error message.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_cricle_count = Utils.findRequiredViewAsType(source, R.id.tv_cricle_count, "field 'tv_cricle_count'", TextView.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
    // tv_follow is looked up once and the same view serves as both the field value and the click
    // target for follow().
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'follow'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view7f09033b = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls follow() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OtherFriendCricleActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no references to the views after unbinding.
    target.layout_title = null;
    target.appbarlayout = null;
    target.mRefreshLayout = null;
    target.mBaseStatus = null;
    target.recyclerView = null;
    target.iv_logo = null;
    target.tv_nickname = null;
    target.tv_cricle_count = null;
    target.tv_attention_count = null;
    target.tv_follow_count = null;
    target.tv_follow = null;

    // The listeners are removed so that the views no longer hold references back to the activity
    // through these anonymous classes.
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
  }
}
