/*
 * Shows one big-fish reward submission: its upload data, the order it belongs to, a cover image
 * that opens the video, and status-driven review and award sections. onBaseCreate sets the title,
 * reads the int "CODE" extra into status in initView, then calls initData, which sends status and
 * the "BUNDLE" id to api.big_fish_reward_detail. On success the JSON is parsed into a
 * BigFishDetailBean, the fixed fields are filled, and the status string from the reply picks which
 * of the three progress steps to highlight and which review, rejection and award rows to show.
 */
package com.bridavan.fishregiment.activity.mine.bigfish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.VideoPlayFullActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.BigFishDetailBean;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.GsonUtil;
import com.bridavan.fishregiment.utils.StringToUtf8Utils;

public class BigFishDetailActivity extends BaseActivity {
    @BindView(R.id.iv_video_pic)
    ImageView iv_video_pic;
    @BindView(R.id.tv_uploadTime)
    TextView tv_uploadTime;
    @BindView(R.id.tv_fishType)
    TextView tv_fishType;
    @BindView(R.id.tv_fishWeight)
    TextView tv_fishWeight;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fishTypes)
    TextView tv_fishTypes;

    /**
     * Request argument taken from the "CODE" extra; it is sent as text, while the sections shown
     * are chosen by the status in the reply.
     */
    private int status;
    @BindView(R.id.iv_top_1)
    ImageView iv_top_1;
    @BindView(R.id.tv_top_1)
    TextView tv_top_1;
    @BindView(R.id.iv_top_2)
    ImageView iv_top_2;
    @BindView(R.id.tv_top_2)
    TextView tv_top_2;
    @BindView(R.id.iv_top_3)
    ImageView iv_top_3;
    @BindView(R.id.tv_top_3)
    TextView tv_top_3;
    @BindView(R.id.tv_shopReview_time)
    TextView tv_shopReview_time;
    @BindView(R.id.tv_paltformReview_time)
    TextView tv_paltformReview_time;
    @BindView(R.id.tv_award_time)
    TextView tv_award_time;
    @BindView(R.id.tv_award_money)
    TextView tv_award_money;
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.ll_review)
    View ll_review;
    @BindView(R.id.ll_award)
    View ll_award;
    @BindView(R.id.tv_fail_reson_title)
    TextView tv_fail_reson_title;
    @BindView(R.id.tv_fail_reson)
    TextView tv_fail_reson;
    @BindView(R.id.rl_merchant_review)
    View rl_merchant_review;
    @BindView(R.id.rl_plaform_review)
    View rl_plaform_review;
    @BindView(R.id.rl_fail_reson)
    View rl_fail_reson;
    @BindView(R.id.rl_platform_fail_reson)
    View rl_platform_fail_reson;
    @BindView(R.id.tv_paltform_time)
    TextView tv_paltform_time;
    @BindView(R.id.tv_platform_fail_reson_title)
    TextView tv_platform_fail_reson_title;
    @BindView(R.id.tv_platform_fail_reson)
    TextView tv_platform_fail_reson;
    @BindView(R.id.tv_merchant_time)
    TextView tv_merchant_time;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        // Hands the bound layout_title view to the base class as the title view.
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("大鱼奖励详情");
        initView();
        // initView runs first so that status is set before initData sends it.
        initData();
    }

    /**
     * The back button only closes the activity.
     */
    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    private void initView(){
        // Falls back to 1 when the extra is missing.
        status = getIntent().getIntExtra("CODE",1);
    }

    /**
     * Highlights the first of the three progress steps: its icon gets the stroke background and
     * its text #ffcd2a, while the other two get the filled background and #999999; paltformStatus
     * and awardStatus do the same for the second and third step.
     */
    private void merchantStatus(){
        iv_top_1.setImageResource(R.drawable.stroke_criclebg);
        iv_top_3.setImageResource(R.drawable.corner_cricle14bg);
        iv_top_2.setImageResource(R.drawable.corner_cricle14bg);
        tv_top_1.setTextColor(Color.parseColor("#ffcd2a"));
        tv_top_3.setTextColor(Color.parseColor("#999999"));
        tv_top_2.setTextColor(Color.parseColor("#999999"));
    }

    private void paltformStatus(){
        iv_top_2.setImageResource(R.drawable.stroke_criclebg);
        iv_top_3.setImageResource(R.drawable.corner_cricle14bg);
        iv_top_1.setImageResource(R.drawable.corner_cricle14bg);
        tv_top_2.setTextColor(Color.parseColor("#ffcd2a"));
        tv_top_3.setTextColor(Color.parseColor("#999999"));
        tv_top_1.setTextColor(Color.parseColor("#999999"));
    }

    private void awardStatus(){
        iv_top_3.setImageResource(R.drawable.stroke_criclebg);
        iv_top_2.setImageResource(R.drawable.corner_cricle14bg);
        iv_top_1.setImageResource(R.drawable.corner_cricle14bg);
        tv_top_3.setTextColor(Color.parseColor("#ffcd2a"));
        tv_top_2.setTextColor(Color.parseColor("#999999"));
        tv_top_1.setTextColor(Color.parseColor("#999999"));
    }

    private void initData(){
        // Id of the submission to show, taken as is from the "BUNDLE" extra.
        String bigfishId = getIntent().getStringExtra("BUNDLE");
        // Concatenation turns status into a string, e.g. 1 becomes "1".
        api.big_fish_reward_detail(bigfishId, "" + status, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String code, String data) {
                // GsonUtil maps the reply's JSON onto BigFishDetailBean; every field below is read
                // from this one object.
                BigFishDetailBean bigFishDetailBean = GsonUtil.GsonToBean(data,BigFishDetailBean.class);
                tv_uploadTime.setText("上传时间：" + bigFishDetailBean.getAdd_time());
                tv_fishType.setText("鱼种：" + bigFishDetailBean.getFish_type());
                tv_fishWeight.setText("单尾重量：" + bigFishDetailBean.getWeight());
                // Content is passed through StringToUtf8Utils.utf8ToString before display rather
                // than shown as received.
                String reviewContent = StringToUtf8Utils.utf8ToString(bigFishDetailBean.getContent());
                tv_content.setText(reviewContent);
                // An empty or null address hides its row instead of leaving a blank line.
                if (TextUtils.isEmpty(bigFishDetailBean.getAddress())){
                    tv_address.setVisibility(View.GONE);
                } else {
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address.setText(bigFishDetailBean.getAddress());
                }
                // Joins begin and end time into one line, e.g. "时间08:00  至  18:00".
                tv_time.setText("时间" + bigFishDetailBean.getBegin_time() + "  至  " + bigFishDetailBean.getEnd_time());
                tv_shopName.setText(bigFishDetailBean.getOrder_product_name());
                tv_type.setText(bigFishDetailBean.getOrder_product_type());
                tv_money.setText(bigFishDetailBean.getProduct_money());
                tv_fishTypes.setText("目标鱼：" + bigFishDetailBean.getOrder_product_label());
                Glide.with(BigFishDetailActivity.this).load(bigFishDetailBean.getCover_img_url()).into(iv_video_pic);

                // This listener exists only after a successful reply; it hands both the cover and
                // the video URL to the full-screen player.
                iv_video_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoPlayFullActivity.start(BigFishDetailActivity.this, bigFishDetailBean.getCover_img_url(), bigFishDetailBean.getVideo_url());
                    }
                });

                // Statuses "2" and "5" use the rejection layout and hide the progress steps; "1",
                // "3" or "4", and "6" each highlight one step. Any other value, e.g. "0", matches
                // no branch and changes no visibility.
                String newStatus = bigFishDetailBean.getStatus();
                if (newStatus.equals("2") || newStatus.equals("5")){
                    ll_top.setVisibility(View.GONE);
                    ll_review.setVisibility(View.VISIBLE);
                    // Shown for both rejection statuses, then hidden again by the "5" branch,
                    // which uses the platform reason row instead, or by the "2" branch when no
                    // reason is given.
                    rl_fail_reson.setVisibility(View.VISIBLE);
                    if (newStatus.equals("2")){
                        rl_merchant_review.setVisibility(View.VISIBLE);
                        rl_fail_reson.setVisibility(View.VISIBLE);
                        tv_shopReview_time.setText(bigFishDetailBean.getStore_examine_time());
                        tv_fail_reson_title.setText("商家驳回原因");
                        // Reuses the merchant review row with rejection wording in its labels.
                        tv_merchant_time.setText("商家驳回时间");
                        if (!TextUtils.isEmpty(bigFishDetailBean.getReason())){
                            tv_fail_reson.setText(bigFishDetailBean.getReason());
                        } else {
                            rl_fail_reson.setVisibility(View.GONE);
                        }
                    } else if (newStatus.equals("5")) {
                        // Status "5": the merchant review time is shown alongside the platform
                        // review time and the platform rejection labels.
                        rl_merchant_review.setVisibility(View.VISIBLE);
                        rl_fail_reson.setVisibility(View.GONE);
                        rl_platform_fail_reson.setVisibility(View.VISIBLE);
                        tv_shopReview_time.setText(bigFishDetailBean.getStore_examine_time());
                        rl_plaform_review.setVisibility(View.VISIBLE);

                        tv_paltform_time.setText("平台驳回时间");
                        tv_platform_fail_reson_title.setText("平台驳回原因");

                        tv_paltformReview_time.setText(bigFishDetailBean.getAdmin_examine_time());
                        // An empty admin reason hides the platform reason row.
                        if (!TextUtils.isEmpty(bigFishDetailBean.getAdmin_reason())){
                            tv_platform_fail_reson.setText(bigFishDetailBean.getAdmin_reason());
                        } else {
                            rl_platform_fail_reson.setVisibility(View.GONE);
                            tv_platform_fail_reson.setText("无");
                        }
                    }
                } else {
                    // Step one: only the merchant review row is shown, with "待审核" while the store
                    // has no examine time yet.
                    if (newStatus.equals("1")) {
                        merchantStatus();
                        ll_top.setVisibility(View.VISIBLE);
                        ll_review.setVisibility(View.VISIBLE);
                        rl_merchant_review.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bigFishDetailBean.getStore_examine_time())){
                            tv_shopReview_time.setText("待审核");
                        } else {
                            tv_shopReview_time.setText(bigFishDetailBean.getStore_examine_time());
                        }
                    } else if (newStatus.equals("3") || newStatus.equals("4")) {
                        paltformStatus();
                        ll_top.setVisibility(View.VISIBLE);
                        ll_review.setVisibility(View.VISIBLE);
                        rl_merchant_review.setVisibility(View.VISIBLE);
                        tv_shopReview_time.setText(bigFishDetailBean.getStore_examine_time());
                        rl_plaform_review.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bigFishDetailBean.getAdmin_examine_time())){
                            tv_paltformReview_time.setText(bigFishDetailBean.getAdmin_examine_time());
                        } else {
                            tv_paltformReview_time.setText("待审核");
                        }
                    } else if (newStatus.equals("6")) {
                        awardStatus();
                        ll_top.setVisibility(View.VISIBLE);
                        ll_review.setVisibility(View.VISIBLE);
                        rl_merchant_review.setVisibility(View.VISIBLE);
                        tv_shopReview_time.setText(bigFishDetailBean.getStore_examine_time());
                        rl_plaform_review.setVisibility(View.VISIBLE);
                        tv_paltformReview_time.setText(bigFishDetailBean.getAdmin_examine_time());
                        ll_award.setVisibility(View.VISIBLE);
                        tv_award_time.setText(bigFishDetailBean.getReward_time());
                        tv_award_money.setText("\u00a5" + bigFishDetailBean.getReward_money());
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigfish_detail;
    }
}
