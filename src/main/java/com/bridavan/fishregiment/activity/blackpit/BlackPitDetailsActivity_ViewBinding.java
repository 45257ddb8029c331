/*
 * Finds the black-pit detail screen's views in the given root and assigns them to
 * BlackPitDetailsActivity's fields. It then attaches a debounced listener to eight views, each
 * calling its own no-argument method on the activity. The tapped views are also kept in holder
 * fields here, since some of them have no field on the activity: the navigation link, evaluation
 * row, phone icon and rank link. unbind() nulls every field, detaches each listener and clears the
 * target, and a second call throws.
 */
package com.bridavan.fishregiment.activity.blackpit;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.bridavan.fishregiment.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds BlackPitDetailsActivity's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class BlackPitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); a null value marks the binding as used up.
   */
  private BlackPitDetailsActivity target;

  /**
   * Listener holders; unbind() dereferences all eight, which the required lookups in the
   * constructor guarantee are set.
   */
  private View view_tv_signup_navigation;
  private View view_iv_date_more;
  private View view_ll_evaluate_more;
  private View view_iv_fishing_collected;
  private View view_iv_fishing_back;
  private View view_iv_fishing_call_phone;
  private View view_iv_fishing_share;
  private View view_tv_rank_more;

  public BlackPitDetailsActivity_ViewBinding(BlackPitDetailsActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BlackPitDetailsActivity_ViewBinding(final BlackPitDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Some field names differ from their ids: mStackBanner on banner_guide_content, mTabLayout on
    // tablayout_holder, mTopView on ll_topview and mMyScrollView on my_scrollview. Renaming either
    // side means editing both the lookup and the matching line in unbind().
    target.mStackBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mStackBanner'", BGABanner.class);
    target.tv_fishing_title = Utils.findRequiredViewAsType(source, R.id.tv_fishing_title, "field 'tv_fishing_title'", TextView.class);
    // Bound as plain View, so the layout may use any view type for this id; the same holds for
    // video_view and signup_view.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", View.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'mTabLayout'", TabLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'mTopView'", LinearLayout.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
    target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
    target.tv_fishing_name = Utils.findRequiredViewAsType(source, R.id.tv_fishing_name, "field 'tv_fishing_name'", TextView.class);
    target.tv_fishing_label = Utils.findRequiredViewAsType(source, R.id.tv_fishing_label, "field 'tv_fishing_label'", TextView.class);
    target.tv_fishing_people = Utils.findRequiredViewAsType(source, R.id.tv_fishing_people, "field 'tv_fishing_people'", TextView.class);
    target.tv_fishing_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_fishing_evaluate, "field 'tv_fishing_evaluate'", TextView.class);
    target.tv_fishing_tip = Utils.findRequiredViewAsType(source, R.id.tv_fishing_tip, "field 'tv_fishing_tip'", TextView.class);
    target.tv_fishing_distance = Utils.findRequiredViewAsType(source, R.id.tv_fishing_distance, "field 'tv_fishing_distance'", TextView.class);
    target.tv_fishing_site = Utils.findRequiredViewAsType(source, R.id.tv_fishing_site, "field 'tv_fishing_site'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", View.class);
    target.signup_view = Utils.findRequiredViewAsType(source, R.id.signup_view, "field 'signup_view'", View.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    // The layout must use the AndroidX NestedScrollView here; any other scroll class fails the
    // type check when the screen opens.
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'mMyScrollView'", NestedScrollView.class);
    // date_gridview is checked as a RecyclerView despite its name, while rank_gridview and
    // video_gridview are GridViews; a class mismatch throws with the field name in the message.
    target.date_gridview = Utils.findRequiredViewAsType(source, R.id.date_gridview, "field 'date_gridview'", RecyclerView.class);
    target.rank_gridview = Utils.findRequiredViewAsType(source, R.id.rank_gridview, "field 'rank_gridview'", GridView.class);
    target.video_gridview = Utils.findRequiredViewAsType(source, R.id.video_gridview, "field 'video_gridview'", GridView.class);
    target.tv_video_more = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'tv_video_more'", TextView.class);
    target.buy_recycler = Utils.findRequiredViewAsType(source, R.id.buy_recycler, "field 'buy_recycler'", RecyclerView.class);
    target.signup_recycleview = Utils.findRequiredViewAsType(source, R.id.signup_recycleview, "field 'signup_recycleview'", RecyclerView.class);
    target.tv_blackpit_time = Utils.findRequiredViewAsType(source, R.id.tv_blackpit_time, "field 'tv_blackpit_time'", TextView.class);
    target.tv_signup_introduce = Utils.findRequiredViewAsType(source, R.id.tv_signup_introduce, "field 'tv_signup_introduce'", TextView.class);
    target.tv_no_product = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tv_no_product'", TextView.class);
    target.tv_today_no_product = Utils.findRequiredViewAsType(source, R.id.tv_today_no_product, "field 'tv_today_no_product'", TextView.class);
    // A click-only binding casts nothing, so the view may be of any type. The debounced listener
    // ignores further taps until the main thread has handled the current one.
    view = Utils.findRequiredView(source, R.id.tv_signup_navigation, "method 'navigation'");
    view_tv_signup_navigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigation();
      }
    });
    // For a view that is both a field and a click target, one lookup serves both, and castView
    // checks the type against the field's class.
    view = Utils.findRequiredView(source, R.id.iv_date_more, "field 'date_more' and method 'moreDate'");
    target.date_more = Utils.castView(view, R.id.iv_date_more, "field 'date_more'", ImageView.class);
    view_iv_date_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate_more, "method 'evaluate'");
    view_ll_evaluate_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fishing_collected, "field 'iv_fishing_collected' and method 'collected'");
    target.iv_fishing_collected = Utils.castView(view, R.id.iv_fishing_collected, "field 'iv_fishing_collected'", ImageView.class);
    view_iv_fishing_collected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collected();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fishing_back, "field 'iv_fishing_back' and method 'back'");
    target.iv_fishing_back = Utils.castView(view, R.id.iv_fishing_back, "field 'iv_fishing_back'", ImageView.class);
    view_iv_fishing_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The phone icon has no activity field; only view_iv_fishing_call_phone keeps it, so that its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_fishing_call_phone, "method 'callPhone'");
    view_iv_fishing_call_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fishing_share, "field 'iv_fishing_share' and method 'share'");
    target.iv_fishing_share = Utils.castView(view, R.id.iv_fishing_share, "field 'iv_fishing_share'", ImageView.class);
    view_iv_fishing_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The rank link is the last of the eight listeners that unbind() removes.
    view = Utils.findRequiredView(source, R.id.tv_rank_more, "method 'rankMore'");
    view_tv_rank_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankMore();
      }
    });
  }

  @Override
  public void unbind() {
    BlackPitDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in a different order from the one they were assigned in; order does not
    // matter because nothing here reads them during unbind().
    target.mStackBanner = null;
    target.tv_fishing_title = null;
    target.iv_fishing_back = null;
    target.iv_fishing_share = null;
    target.rl_title = null;
    target.iv_fishing_collected = null;
    target.mTabLayout = null;
    target.mTopView = null;
    target.mTabViewLayout = null;
    target.mTopTabViewLayout = null;
    target.tv_fishing_name = null;
    target.tv_fishing_label = null;
    target.tv_fishing_people = null;
    target.tv_fishing_evaluate = null;
    target.tv_fishing_tip = null;
    target.tv_fishing_distance = null;
    target.tv_fishing_site = null;
    target.video_view = null;
    target.signup_view = null;
    target.iv_video_play = null;
    target.mMyScrollView = null;
    target.date_more = null;
    target.date_gridview = null;
    target.rank_gridview = null;
    target.video_gridview = null;
    target.tv_video_more = null;
    target.buy_recycler = null;
    target.signup_recycleview = null;
    target.tv_blackpit_time = null;
    target.tv_signup_introduce = null;
    target.tv_no_product = null;
    target.tv_today_no_product = null;
    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    view_tv_signup_navigation.setOnClickListener(null);
    view_tv_signup_navigation = null;
    view_iv_date_more.setOnClickListener(null);
    view_iv_date_more = null;
    view_ll_evaluate_more.setOnClickListener(null);
    view_ll_evaluate_more = null;
    view_iv_fishing_collected.setOnClickListener(null);
    view_iv_fishing_collected = null;
    view_iv_fishing_back.setOnClickListener(null);
    view_iv_fishing_back = null;
    view_iv_fishing_call_phone.setOnClickListener(null);
    view_iv_fishing_call_phone = null;
    view_iv_fishing_share.setOnClickListener(null);
    view_iv_fishing_share = null;
    view_tv_rank_more.setOnClickListener(null);
    view_tv_rank_more = null;
  }
}
