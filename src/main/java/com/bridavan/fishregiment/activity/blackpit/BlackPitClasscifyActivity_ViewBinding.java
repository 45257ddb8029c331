/*
 * Binds the classify activity's layout to its fields: a title text, a title layout and four grid
 * views. It also wires three clickable views to the activity's single onViewClicked handler. The
 * constructor does every lookup and listener setup, and keeps the three clickable views in fields.
 * Keeping them lets unbind later detach their listeners and clear every reference, which it allows
 * only once.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class BlackPitClasscifyActivity_ViewBinding implements Unbinder {
  private BlackPitClasscifyActivity target;

  private View view7f090164;

  private View view7f09035e;

  private View view7f0903be;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public BlackPitClasscifyActivity_ViewBinding(BlackPitClasscifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackPitClasscifyActivity_ViewBinding(final BlackPitClasscifyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredView(source, R.id.ll_layout, "field 'layoutTitle'");
    target.date_gridView = Utils.findRequiredViewAsType(source, R.id.date_gridView, "field 'date_gridView'", GridView.class);
    target.fishtype_gridView = Utils.findRequiredViewAsType(source, R.id.fishtype_gridView, "field 'fishtype_gridView'", GridView.class);
    target.fishingMethod_gridView = Utils.findRequiredViewAsType(source, R.id.fishingtype_gridView, "field 'fishingMethod_gridView'", GridView.class);
    target.limiteRode_gridview = Utils.findRequiredViewAsType(source, R.id.limiteRode_gridview, "field 'limiteRode_gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view7f090164 = view;
    // The debouncing listener drops clicks that arrive in a quick burst, so one tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "method 'onViewClicked'");
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitClasscifyActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavTitle = null;
    target.layoutTitle = null;
    target.date_gridView = null;
    target.fishtype_gridView = null;
    target.fishingMethod_gridView = null;
    target.limiteRode_gridview = null;

    // Removing the listeners drops their references to the activity, which each one captured as
    // target.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
  }
}
