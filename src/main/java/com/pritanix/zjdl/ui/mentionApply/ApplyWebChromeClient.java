/*
 * Drives MentionApplyActivity's progress bar from page load progress: any value below 100, such as
 * 40, shows it, and 100 hides it.
 */
package com.pritanix.zjdl.ui.mentionApply;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ApplyWebChromeClient extends WebChromeClient{
    final MentionApplyActivity activity;

    ApplyWebChromeClient(MentionApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress != 100){
            activity.showLoading();
        }else {
            activity.showEmpty();
        }
        super.onProgressChanged(view, newProgress);
    }
}
