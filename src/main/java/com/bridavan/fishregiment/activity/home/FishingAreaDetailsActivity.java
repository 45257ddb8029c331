/*
 * Reads a hot-spot id from the launching intent and fetches its details once in onBaseCreate. The
 * returned JSON object fills the title, text, play count, picture and video player, and the back
 * arrow finishes the screen. Pausing the screen pauses the shared GSY player, and destroying it
 * releases all players, so playback does not outlive the screen.
 */
package com.bridavan.fishregiment.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.blackpit.BlackPitRankActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.ImageLoadUtils;
import com.bridavan.fishregiment.view.GsyLayout;

/**
 * A hot fishing spot from the home strip ("HOME_HOT" = hot_id): picture, title, text and its
 * video (hot_details); playing the video counts a play for the spot (GsyLayout type 1).
 */
public class FishingAreaDetailsActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_play_number)
    TextView tv_play_number;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.gsy_layout)
    GsyLayout gsy_layout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_area_details;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("热门钓场");
        // This is null when the extra is absent, and it is passed as it stands both to the request
        // and to the player.
        String hot_id = getIntent().getStringExtra("HOME_HOT");
        api.hot_details(hot_id, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String message, String data) {
                // Expects data to be a JSON object: parseString throws on malformed text, and
                // getAsJsonObject throws on any other JSON type.
                JsonObject hot = JsonParser.parseString(data).getAsJsonObject();
                tv_title.setText(BlackPitRankActivity.text(hot, "title"));
                tv_content.setText(BlackPitRankActivity.text(hot, "content"));
                // The count gets a plays suffix, so 120 becomes 120次播放.
                tv_play_number.setText(BlackPitRankActivity.text(hot, "play_number") + "次播放");
                ImageLoadUtils.INSTANCE.loadImageView(FishingAreaDetailsActivity.this, iv_logo, BlackPitRankActivity.text(hot, "logo"));
                String video = BlackPitRankActivity.text(hot, "video_url");
                // The visibility and the play call test the same value, so an empty URL hides the
                // player and never starts it.
                gsy_layout.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(video)) {
                    gsy_layout.setVideoId(1, hot_id);
                    gsy_layout.play(video, BlackPitRankActivity.text(hot, "video_img"), null);
                }
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }

    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases every player the library holds, not only this screen's, before the base
        // teardown.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
