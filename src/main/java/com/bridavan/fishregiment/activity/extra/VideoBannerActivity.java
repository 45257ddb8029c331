package com.bridavan.fishregiment.activity.extra;

import android.os.Bundle;
import android.view.View;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.view.VideoBanner.Banner;

/**
 * The screen of the video banner view (banner, bound by the _ViewBinding beside it). Nothing in
 * the app opens it or fills the banner.
 */
public class VideoBannerActivity extends BaseActivity {

    Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_banner;
    }

    @Override
    public Api onApiCreate() {
        // No Api: this screen makes no requests.
        return null;
    }

    @Override
    public View getTitleView() {
        // Null: this screen has no title view.
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
    }
}
