/*
 * Fills TopicDetailActivity's header, tab, list and empty-state fields from the source tree.
 * Clicks on the back icon, both tabs and the like text go to onViewClicked. The two tabs and the
 * like text are both fields and click targets, so each is found once, cast, stored and given a
 * listener; the back icon only receives clicks. unbind() nulls all ten fields, then detaches the
 * four listeners, and it may run only once.
 */
package com.bridavan.fishregiment.activity.fishcricle.recommond;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

/**
 * Binds the views and click handlers of TopicDetailActivity and clears them again in unbind().
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is caught.
   */
  private TopicDetailActivity target;

  /**
   * These four fields hold the click views so unbind() can detach their listeners without going
   * through the activity.
   */
  private View viewIvNavBack;

  private View viewTvNew;

  private View viewTvChoice;

  private View viewTvTopicGood;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Binds against the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    target.tv_topic_number = Utils.findRequiredViewAsType(source, R.id.tv_topic_number, "field 'tv_topic_number'", TextView.class);
    // The refresh layout must be a CustomSmartRefreshLayout; a view of any other class makes
    // binding throw IllegalStateException.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.mBaseStatus = Utils.findRequiredView(source, R.id.base_rl_status, "field 'mBaseStatus'");
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again.
    target.tv_new = Utils.castView(view, R.id.tv_new, "field 'tv_new'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tv_choice' and method 'onViewClicked'");
    target.tv_choice = Utils.castView(view, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    viewTvChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_good, "field 'tv_topic_good' and method 'onViewClicked'");
    target.tv_topic_good = Utils.castView(view, R.id.tv_topic_good, "field 'tv_topic_good'", TextView.class);
    viewTvTopicGood = view;
    // Debounced, so a second tap on like that arrives before the first has been handled is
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
    TopicDetailActivity target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.tv_topic_title = null;
    target.tv_topic_number = null;
    target.tv_topic_good = null;
    target.tv_new = null;
    target.tv_choice = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mBaseStatus = null;

    // The listeners are detached through the binding's own view fields, so nulling the activity's
    // fields first does not prevent it.
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvChoice.setOnClickListener(null);
    viewTvChoice = null;
    viewTvTopicGood.setOnClickListener(null);
    viewTvTopicGood = null;
  }
}
