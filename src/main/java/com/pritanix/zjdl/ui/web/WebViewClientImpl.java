/*
 * Keeps all navigation inside WebActivity's WebView: each requested URL loads in the same view,
 * and returning true marks the request as handled.
 */
package com.pritanix.zjdl.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
