/*
 * Looks up the title bar, title and goods text views, list and status view of
 * BlackPitRankActivity, and sends taps on the back arrow to back(). unbind() later nulls those
 * fields and detaches the listener. Every lookup is required, so the activity's layout must
 * already contain each id, or binding throws.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of BlackPitRankActivity and clears them again in unbind().
 */
public class BlackPitRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); the null state is what rejects a second
   * unbind().
   */
  private BlackPitRankActivity target;

  /**
   * The back arrow has no field on the activity, so it is kept here for unbind() to detach its
   * listener.
   */
  private View viewIvNavBack;

  public BlackPitRankActivity_ViewBinding(BlackPitRankActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BlackPitRankActivity_ViewBinding(final BlackPitRankActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBaseStatus = Utils.findRequiredView(source, R.id.base_rl_status, "field 'mBaseStatus'");
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitRankActivity target = this.target;
    // A repeated call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_goods = null;
    target.recyclerView = null;
    target.mBaseStatus = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
