/*
 * Is opened through start(context, url, name), which puts both strings into the intent that
 * onBaseCreate reads back. The page loads in the bound WebView with JavaScript on. The back icon
 * and the system back key share onBackPressed, so both step back through the page history before
 * closing the screen. onDestroy releases the WebView.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

/**
 * A banner's web page: url in a WebView, name as the title. Back goes back in the page history
 * first.
 */
public class WebsActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, WebsActivity.class);
        intent.putExtra("url", url);
        // Both extra keys must match the ones read in onBaseCreate.
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webs;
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
        tv_nav_title.setText(getIntent().getStringExtra("name"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser, and that is what gives canGoBack() a history to walk.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank, with only the title set.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Also bound to the back icon, so a tap there takes the same history-aware path as the system
     * back key.
     */
    @OnClick(R.id.iv_nav_back)
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null after the binding's unbind(), and the check avoids a
        // NullPointerException then; the WebView is destroyed before super.onDestroy() runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
