/*
 * Builds its text once, in onBaseCreate, from the launching intent and never refreshes it; the
 * back arrow only finishes the screen.
 */
package com.bridavan.fishregiment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

/**
 * Opened from a tapped push notification (MyReceiver): shows what the push carried, one
 * "key: value" line per extra of its bundle.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText(R.string.scr_push_title);
        StringBuilder text = new StringBuilder();
        Bundle bundle = getIntent().getExtras();
        // With no extras the builder stays empty, so the content view is set to an empty string.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // A null value appends the text "null"; other values go through toString(), so an
                // array shows its type and hash rather than its contents.
                text.append(key).append(": ").append(bundle.get(key)).append('\n');
            }
        }
        // trim() drops the newline after the last line, along with any leading whitespace before
        // the first key.
        tv_content.setText(text.toString().trim());
    }

    @OnClick(R.id.iv_nav_back)
    public void back() {
        finish();
    }
}
