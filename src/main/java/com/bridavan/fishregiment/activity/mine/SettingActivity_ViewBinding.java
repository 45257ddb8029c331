/*
 * Wires SettingActivity's fields and click targets to views found under a source view, then undoes
 * both in unbind(). The constructor stores the title container, nav title, version text and
 * cb_wifi_auto_play checkbox in the activity's fields. It routes seven click targets to the one
 * onViewClicked(View), which must tell them apart by view id. Each click view is also kept in this
 * object so unbind() can detach its listener, and unbind() may run only once.
 */
package com.bridavan.fishregiment.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

/**
 * Binds the views and click handlers of SettingActivity and clears them again in unbind().
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewIvNavBack;

  private View viewTvChangePhone;

  private View viewTvProtocol;

  private View viewTvPrivacy;

  private View viewTvShareApp;

  private View viewTvVersion;

  private View viewTvLogout;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the window's decor view makes lookups search the whole activity layout, so this
    // constructor must run after the content view is set. A missing id makes findRequiredView
    // throw IllegalStateException, naming the field or method given in the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.cb_wifi_auto_play = Utils.findRequiredViewAsType(source, R.id.cb_wifi_auto_play, "field 'cb_wifi_auto_play'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes it. DebouncingOnClickListener drops a click that follows another before the
    // main thread re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    viewTvChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    viewTvShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_version is looked up once and serves both as a typed field, through castView, and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onViewClicked'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because this.target is nulled before anything else, a second unbind() throws here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_version = null;
    target.cb_wifi_auto_play = null;

    // Removing each listener drops its captured reference to the activity; the stored views are
    // nulled afterwards so this binding holds no views once unbound.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvChangePhone.setOnClickListener(null);
    viewTvChangePhone = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvShareApp.setOnClickListener(null);
    viewTvShareApp = null;
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
