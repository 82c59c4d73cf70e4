/*
 * Screen for requesting a credit raise. It shows the allowed amount range, embeds an article page
 * in a WebView created in code, and sends the request when the apply view is tapped. A
 * MentionApplyPresenter is attached in onCreate and detached in onDestroy, and it calls back into
 * showLoading, showEmpty and closeView. The same progress bar serves both page loading and the
 * request.
 */
package com.pritanix.zjdl.ui.mentionApply;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.custom.NoScrollWebView;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;

@Deprecated
public class MentionApplyActivity extends BaseAppCompatActivity implements MentionApplyView{

    @BindView(R.id.tv_apply_money)
    TextView mTv_money;
    @BindView(R.id.frame_webcontainer)
    FrameLayout mFrame_content;
    @BindView(R.id.tv_apply)
    TextView mTv_apply;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    NoScrollWebView webView;
    private MentionApplyPresenter presenter;

    /**
     * Colors min.length()+1 characters starting at index 7 and the last max.length()+1 characters,
     * so the layout of the txt_allow_money text decides which characters get colored. With 2 and
     * 10 the spans cover indexes 7 to 9 and the final three characters.
     */
    private void showMoney(String min,String max){
        SpannableString span = new SpannableString(String.format(getResources().getString(R.string.txt_allow_money), min,max));
        span.setSpan(new ForegroundColorSpan(0xffed5565),7, 7+min.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(0xffed5565),span.length()-max.length()-1,span.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_money.setText(span);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_apply)
    public void actionApply(View view){
        presenter.requestApply();
    }

    @Override
    public void showEmpty() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MentionApplyPresenter();
        presenter.attachView(this);
        // mFrame_content must already be bound when this runs, because the WebView is added to it
        // below.
        webView = new NoScrollWebView(this);

        // Full width, with the height following the page content.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView.setWebViewClient(new ApplyWebViewClient(this));
        webView.setWebChromeClient(new ApplyWebChromeClient(this));

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // From API 21 on, secure pages may not load insecure content.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mFrame_content.addView(webView);
        webView.loadUrl(ApiClient.getArticleUrl(19));
        showMoney("2","10");
    }

    @Override
    protected void onDestroy() {
        mTv_money = null;
        mTv_apply = null;

        webView.destroy();
        mFrame_content.removeAllViews();
        mFrame_content = null;
        webView = null;

        presenter.detachView();
        presenter = null;
        mProgressBar = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops its extra page processing while the screen
        // is hidden; onResume restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mention_apply;
    }
}
