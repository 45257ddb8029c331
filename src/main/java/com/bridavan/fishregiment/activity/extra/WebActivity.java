/*
 * Shows a text page whose title comes from the CONTENT extra and whose body is fetched with
 * get_agreement using the TYPE extra. The response body is parsed as HTML into tv_content, and
 * LinkMovementMethod makes its links tappable. start() packs both extras under the keys that
 * onBaseCreate reads, and the back button finishes the activity.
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

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

/**
 * 文章类webview
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.layout_title) LinearLayout layoutTitle;
    @BindView(R.id.tv_nav_title) TextView tv_nav_title;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.tv_content) TextView tv_content;
    private String content;
    private String type;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        content = getIntent().getStringExtra("CONTENT");
        type = getIntent().getStringExtra("TYPE");
        // CONTENT is used only as the title text, not as the page body.
        tv_nav_title.setText(content);
        api.get_agreement(type, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String msg, String body) {
                Spanned spannedText = Html.fromHtml(body);
                tv_content.setText(spannedText);
                // Without a movement method, links in the Spanned would show but would not respond
                // to taps.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if(Build.VERSION.SDK_INT >= 21){
                view.loadUrl(request.getUrl().toString());
            }else {
                view.loadUrl(request.toString());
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @OnClick({R.id.iv_nav_back})
    public void onViewClicked(View view) {
        // Only iv_nav_back is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }


    /**
     * Use this to launch the screen so the extra keys match the ones read in onBaseCreate.
     */
    public static void start(Context context, String content, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}
