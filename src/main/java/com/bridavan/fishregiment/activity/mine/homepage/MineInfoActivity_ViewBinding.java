/*
 * Looks up MineInfoActivity's views in a root view, stores them in the activity's fields, and
 * routes clicks on the back icon, right title button, head image, sex and phone views to its one
 * onViewClicked. Every lookup is required, so a layout lacking any of these ids fails at bind
 * time. The five clickable views are also kept in this object, so unbind() can detach their
 * listeners after nulling the activity's fields. unbind() may run only once; a second call throws.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of MineInfoActivity and clears them again in unbind().
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private MineInfoActivity target;

  /**
   * Kept only so unbind() can clear this view's click listener, since iv_nav_back has no field in
   * the activity.
   */
  private View viewIvNavBack;

  private View viewTvNavRight;

  private View viewIvHead;

  private View viewTvSex;

  private View viewTvPhone;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set.
   */
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous click listener below captures it.
   */
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the exception thrown when the id is missing from
    // the layout or the view has the wrong type.
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_birthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'et_birthday'", EditText.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    // All five clickable views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is both a field and a click target is found once, then cast and stored, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_nav_right, "field 'tv_nav_right' and method 'onViewClicked'");
    target.tv_nav_right = Utils.castView(view, R.id.tv_nav_right, "field 'tv_nav_right'", TextView.class);
    viewTvNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // The check has to come before the field is cleared; otherwise a repeat call would fail on the
    // already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_nav_right = null;
    target.iv_head = null;
    target.et_nickname = null;
    target.tv_sex = null;
    target.et_birthday = null;
    target.et_realname = null;
    target.et_idcard = null;
    target.tv_phone = null;

    // Each anonymous listener holds the activity, so removing it stops the view from referencing
    // the activity.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNavRight.setOnClickListener(null);
    viewTvNavRight = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
