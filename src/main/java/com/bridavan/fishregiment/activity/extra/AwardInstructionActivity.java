/*
 * Shows a reward-explanation screen from HTML passed in by the caller. The static start helper
 * puts the HTML string into the launching Intent under the key CONTENT. onBaseCreate reads it
 * back, renders it into tv_content and makes its links tappable. getLayoutId, getTitleView and
 * onApiCreate override hooks declared by BaseActivity, and the back arrow closes the screen.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

public class AwardInstructionActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.webView)
    WebView  webView;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String content;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The key must match the one written in start; the value is whatever HTML string the
        // caller passed.
        content = getIntent().getStringExtra("CONTENT");
        tvNavTitle.setText("奖励说明");
        // Html.fromHtml turns the markup into styled spans, so an <a href> becomes a clickable
        // URLSpan rather than literal tag text.
        Spanned fromHtml = Html.fromHtml(content);;
        tv_content.setText(fromHtml);
        // Without LinkMovementMethod the URLSpans still render, but tapping them does nothing;
        // with it, a tap opens the span's URL.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.loadUrl(request.getUrl().toString());
            } else {
                webView.loadUrl(request.toString());
            }
            return false;
        }
    };

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    /**
     * The id check filters out other views routed here; with the current binding only iv_nav_back
     * reaches this method.
     */
    @OnClick(R.id.iv_nav_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nav_back) {
            finish();
        }
    }

    /**
     * Writes the HTML under the same CONTENT key that onBaseCreate reads. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void start(Context context, final String content){
        Intent intent = new Intent(context,AwardInstructionActivity.class);
        intent.putExtra("CONTENT",content);
        context.startActivity(intent);
    }

    /**
     * This layout must contain tv_nav_title, layout_title, webView, tv_content and iv_nav_back,
     * because the binding looks each one up as a required view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
