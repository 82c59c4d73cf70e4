/*
 * A WebView measured against a very large AT_MOST height in place of the parent's limit, so it can
 * report its full content height; the width spec is kept.
 */
package com.pritanix.zjdl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public NoScrollWebView(Context context) {
        super(context);
    }
    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measure with the largest AT_MOST height so that the whole content is laid out
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The >> 2 leaves room for the two mode bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
