/*
 * Finds BigPhotoActivity's image, title container and title text in the layout, routes taps on
 * iv_nav_back to its back method, and clears all of these in unbind. Every lookup is required, so
 * the layout must contain test_image, layout_title, tv_nav_title and iv_nav_back.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  private View view2131296612;

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.big_img = Utils.findRequiredViewAsType(source, R.id.test_image, "field 'big_img'", ImageView.class);
    // layout_title is bound as a plain View, so no type check is applied to it.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
    view2131296612 = view;
    // Taps are debounced, so a quick double tap calls back, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BigPhotoActivity target = this.target;
    // unbind works only once: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.big_img = null;
    target.layout_title = null;
    target.tv_nav_title = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
