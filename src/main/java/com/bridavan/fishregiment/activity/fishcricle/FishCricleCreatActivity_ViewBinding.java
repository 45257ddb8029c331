/*
 * Looks up FishCricleCreatActivity's title bar, title, text box, image grid and address views. It
 * wires the back icon, the publish text and the camera text to onViewClicked, which switches on
 * the view id. unbind() nulls the six fields, detaches the three listeners and throws if called
 * again.
 */
package com.bridavan.fishregiment.activity.fishcricle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of FishCricleCreatActivity and clears them again in unbind().
 */
public class FishCricleCreatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null here marks the bindings as already gone.
   */
  private FishCricleCreatActivity target;

  /**
   * Each click view is kept in its own field so unbind() can reach its listener without going
   * through the activity.
   */
  private View viewIvNavBack;

  private View viewTvNavRight;

  private View viewTvCamera;

  public FishCricleCreatActivity_ViewBinding(FishCricleCreatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FishCricleCreatActivity_ViewBinding(final FishCricleCreatActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nav_right is both a field and a click target. It is found once, and castView then checks
    // that it is a TextView, throwing IllegalStateException if it is not.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    viewTvNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_camera only receives clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewTvCamera = view;
    // Debounced like the others: a tap arriving before the previous one has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FishCricleCreatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    // tv_nav_right is nulled along with the other fields, even though it was bound through
    // castView.
    target.tv_nav_right = null;
    target.et_content = null;
    target.rv_imgs = null;
    target.tv_address = null;

    // The listeners are removed through the binding's own view fields, which are independent of
    // the activity fields nulled above.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNavRight.setOnClickListener(null);
    viewTvNavRight = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
  }
}
