/*
 * Hosts a single WebView that loads the URL passed in by start(). The WebView is created in code
 * with the application context and added to a container, so onDestroy can detach and destroy it.
 * WebViewClientImpl keeps every link inside that view. WebChromeClientImpl reads the
 * package-private progressBar and titleView to show load progress and the page title in the
 * toolbar. onPause and onResume forward to the WebView, so it must exist whenever they run.
 */
package com.pritanix.zjdl.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

public class WebActivity extends BaseAppCompatActivity {

    private WebView webView;
    ProgressBar progressBar;
    TextView titleView;
    private FrameLayout webContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All built-in action bar decorations are turned off; the page title appears in the
        // separate toolbar_title view instead.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        progressBar = findViewById(R.id.web_progressBar);
        titleView = findViewById(R.id.toolbar_title);

        webContainer = findViewById(R.id.web_container);
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode makes pages that declare a wider layout open zoomed out
        // to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 禁止混合内容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClientImpl(WebActivity.this));
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webContainer.addView(webView);

        // Without a non-empty url extra nothing is loaded and the page stays blank.
        if (getIntent().hasExtra("url") && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Order matters here: the view is detached from its parent before destroy() is called
            // on it.
            webView.clearHistory();
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        webContainer = null;
        progressBar = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        activity.startActivity(intent);
    }
}
