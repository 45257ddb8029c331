/*
 * Connects BigFishUploadActivity's eight view fields to the layout and routes clicks on
 * iv_nav_back, tv_fish_type, iv_cover and tv_submit to onViewClicked, which switches on the view
 * id. Each click view is kept here so unbind() can detach its listener, and unbind() throws if
 * called a second time.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of BigFishUploadActivity and clears them again in unbind().
 */
public class BigFishUploadActivity_ViewBinding implements Unbinder {
  private BigFishUploadActivity target;

  private View viewIvNavBack;

  private View viewTvFishType;

  private View viewIvCover;

  private View viewTvSubmit;

  public BigFishUploadActivity_ViewBinding(BigFishUploadActivity target) {
    // Reads from the decor view, so it must be called after the activity's layout is set;
    // otherwise each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public BigFishUploadActivity_ViewBinding(final BigFishUploadActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.cb_send_circle = Utils.findRequiredViewAsType(source, R.id.cb_send_circle, "field 'cb_send_circle'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fish_type and iv_cover are each found once and used both as typed fields, through
    // castView, and as click sources. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_fish_type, "field 'tv_fish_type' and method 'onViewClicked'");
    target.tv_fish_type = Utils.castView(view, R.id.tv_fish_type, "field 'tv_fish_type'", TextView.class);
    viewTvFishType = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClicked'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigFishUploadActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_fish_type = null;
    target.et_weight = null;
    target.iv_cover = null;
    target.et_content = null;
    target.et_address = null;
    target.cb_send_circle = null;

    // The listeners capture target, so removing them releases the activity from the view tree.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvFishType.setOnClickListener(null);
    viewTvFishType = null;
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
