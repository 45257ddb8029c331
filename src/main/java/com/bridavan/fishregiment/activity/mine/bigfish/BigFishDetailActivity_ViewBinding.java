/*
 * Fills 36 view fields of BigFishDetailActivity from a source view and wires one click, iv_back,
 * to back(); unbind() reverses both. Every field lookup uses findRequiredViewAsType, which finds
 * the view and casts it to the named class. The layout must therefore contain every id with a
 * compatible type, or construction fails with IllegalStateException. Containers such as ll_top,
 * ll_review and the rl_ rows are typed as plain View, so any widget satisfies them. The
 * one-argument constructor reads from the activity's decor view, and the two-argument one reads
 * from whatever view is passed in.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bridavan.fishregiment.R;

/**
 * Binds BigFishDetailActivity's annotated fields and click handlers to views in the source layout, in the
 * generated ButterKnife style (this project has no annotation processor).
 */
public class BigFishDetailActivity_ViewBinding implements Unbinder {
  private BigFishDetailActivity target;

  private View view_iv_back;

  public BigFishDetailActivity_ViewBinding(BigFishDetailActivity target) {
    // Binding against the decor view requires the activity's layout to be set first; before that,
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BigFishDetailActivity_ViewBinding(final BigFishDetailActivity target, View source) {
    this.target = target;

    View view;
    // Description strings such as "field 'iv_video_pic'" are used only in the exception message
    // when the id is absent or the view's class does not match.
    target.iv_video_pic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    target.tv_uploadTime = Utils.findRequiredViewAsType(source, R.id.tv_uploadTime, "field 'tv_uploadTime'", TextView.class);
    target.tv_fishType = Utils.findRequiredViewAsType(source, R.id.tv_fishType, "field 'tv_fishType'", TextView.class);
    target.tv_fishWeight = Utils.findRequiredViewAsType(source, R.id.tv_fishWeight, "field 'tv_fishWeight'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fishTypes = Utils.findRequiredViewAsType(source, R.id.tv_fishTypes, "field 'tv_fishTypes'", TextView.class);
    // The iv_top_ and tv_top_ fields are bound as matched ImageView and TextView pairs, one pair
    // for each index from 1 to 3.
    target.iv_top_1 = Utils.findRequiredViewAsType(source, R.id.iv_top_1, "field 'iv_top_1'", ImageView.class);
    target.tv_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tv_top_1'", TextView.class);
    target.iv_top_2 = Utils.findRequiredViewAsType(source, R.id.iv_top_2, "field 'iv_top_2'", ImageView.class);
    target.tv_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tv_top_2'", TextView.class);
    target.iv_top_3 = Utils.findRequiredViewAsType(source, R.id.iv_top_3, "field 'iv_top_3'", ImageView.class);
    target.tv_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tv_top_3'", TextView.class);
    target.tv_shopReview_time = Utils.findRequiredViewAsType(source, R.id.tv_shopReview_time, "field 'tv_shopReview_time'", TextView.class);
    target.tv_paltformReview_time = Utils.findRequiredViewAsType(source, R.id.tv_paltformReview_time, "field 'tv_paltformReview_time'", TextView.class);
    target.tv_award_time = Utils.findRequiredViewAsType(source, R.id.tv_award_time, "field 'tv_award_time'", TextView.class);
    target.tv_award_money = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'tv_award_money'", TextView.class);
    // Passing View.class makes the cast always succeed, so these fields only require that the id
    // exists in the layout.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", View.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", View.class);
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", View.class);
    target.ll_award = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'll_award'", View.class);
    target.tv_fail_reson_title = Utils.findRequiredViewAsType(source, R.id.tv_fail_reson_title, "field 'tv_fail_reson_title'", TextView.class);
    target.tv_fail_reson = Utils.findRequiredViewAsType(source, R.id.tv_fail_reson, "field 'tv_fail_reson'", TextView.class);
    target.rl_merchant_review = Utils.findRequiredViewAsType(source, R.id.rl_merchant_review, "field 'rl_merchant_review'", View.class);
    target.rl_plaform_review = Utils.findRequiredViewAsType(source, R.id.rl_plaform_review, "field 'rl_plaform_review'", View.class);
    target.rl_fail_reson = Utils.findRequiredViewAsType(source, R.id.rl_fail_reson, "field 'rl_fail_reson'", View.class);
    target.rl_platform_fail_reson = Utils.findRequiredViewAsType(source, R.id.rl_platform_fail_reson, "field 'rl_platform_fail_reson'", View.class);
    target.tv_paltform_time = Utils.findRequiredViewAsType(source, R.id.tv_paltform_time, "field 'tv_paltform_time'", TextView.class);
    target.tv_platform_fail_reson_title = Utils.findRequiredViewAsType(source, R.id.tv_platform_fail_reson_title, "field 'tv_platform_fail_reson_title'", TextView.class);
    target.tv_platform_fail_reson = Utils.findRequiredViewAsType(source, R.id.tv_platform_fail_reson, "field 'tv_platform_fail_reson'", TextView.class);
    target.tv_merchant_time = Utils.findRequiredViewAsType(source, R.id.tv_merchant_time, "field 'tv_merchant_time'", TextView.class);
    // The back handler is registered on R.id.iv_back rather than the iv_nav_back id the other
    // bindings in this package use, so the detail layout must provide iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view_iv_back = view;
    // The listener calls the no-argument back() and ignores the clicked view. It captures target,
    // which keeps the activity reachable until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BigFishDetailActivity target = this.target;
    // A second call finds target already null and throws, because this.target is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity keeps no view references
    // after unbinding. A field added above needs a matching line here.
    target.iv_video_pic = null;
    target.tv_uploadTime = null;
    target.tv_fishType = null;
    target.tv_fishWeight = null;
    target.tv_content = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_shopName = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_fishTypes = null;
    target.iv_top_1 = null;
    target.tv_top_1 = null;
    target.iv_top_2 = null;
    target.tv_top_2 = null;
    target.iv_top_3 = null;
    target.tv_top_3 = null;
    target.tv_shopReview_time = null;
    target.tv_paltformReview_time = null;
    target.tv_award_time = null;
    target.tv_award_money = null;
    target.layoutTitle = null;
    target.tv_nav_title = null;
    target.ll_top = null;
    target.ll_review = null;
    target.ll_award = null;
    target.tv_fail_reson_title = null;
    target.tv_fail_reson = null;
    target.rl_merchant_review = null;
    target.rl_plaform_review = null;
    target.rl_fail_reson = null;
    target.rl_platform_fail_reson = null;
    target.tv_paltform_time = null;
    target.tv_platform_fail_reson_title = null;
    target.tv_platform_fail_reson = null;
    target.tv_merchant_time = null;
    // Detaching the listener drops the reference it held from the view tree back to the activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
