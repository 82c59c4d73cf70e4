/*
 * Reports page loading to WebActivity. The progress bar shows until progress reaches 100, then
 * turns invisible but keeps its space. Each page title received is written into the toolbar title
 * view.
 */
package com.pritanix.zjdl.ui.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeClientImpl extends WebChromeClient {

    final WebActivity activity;

    WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }
}
