/*
 * Shows a web page inside the app. start packs a URL and an optional title into an Intent.
 * initView sets up a WebView with JavaScript and DOM storage, and initData sets the title and
 * loads the URL. When no title was passed, the page's own title is shown once it arrives. Back
 * presses walk back through the page history before the screen closes.
 */
package com.selviro.ysframework.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;

/**
 * 浏览器（用户协议、隐私政策、知识文章）
 */
public final class BrowserActivity extends AppActivity {

    public static void start(Context context, String url, String title) {
        // An empty or null URL opens nothing; the call just returns.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Android needs a new task to start an activity from a non-Activity context, such as an
        // application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.wv_browser_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A passed title always wins; the page's title fills in only when none was given.
                if (TextUtils.isEmpty(getString("title"))) {
                    setTitle(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setTitle(getString("title"));
        mWebView.loadUrl(getString("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
