/*
 * Keeps navigation inside the WebView: each requested URL is loaded in place, and returning true
 * marks it handled so no other app opens it.
 */
package com.pritanix.zjdl.ui.mentionApply;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ApplyWebViewClient extends WebViewClient{

    final MentionApplyActivity activity;

    ApplyWebViewClient(MentionApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
