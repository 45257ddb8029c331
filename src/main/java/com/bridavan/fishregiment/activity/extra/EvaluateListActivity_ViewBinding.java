/*
 * Connects the title bar, title, status view, refresh layout and evaluation list of
 * EvaluateListActivity to their layout ids, and routes taps on the back arrow to back(). unbind()
 * reverses all of this. The one-argument constructor searches the activity's decor view, so it has
 * to run once the content view is in place.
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

/**
 * Binds EvaluateListActivity's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class EvaluateListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses the null state to reject a second call.
   */
  private EvaluateListActivity target;

  private View view_iv_nav_back;

  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup: if layout_title is not a LinearLayout in this layout, binding fails with an
    // exception that names the field.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    // The status view is bound with a RelativeLayout type check, so the layout must declare
    // base_rl_status as one.
    target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recycle_evaluate = Utils.findRequiredViewAsType(source, R.id.recycle_evaluate, "field 'recycle_evaluate'", RecyclerView.class);
    // This is only a click target with no field, so the view is kept in view_iv_nav_back for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view_iv_nav_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.mBaseStatus = null;
    target.mRefreshLayout = null;
    target.recycle_evaluate = null;
    // Detaching the listener releases the activity that the anonymous listener captured.
    view_iv_nav_back.setOnClickListener(null);
    view_iv_nav_back = null;
  }
}
