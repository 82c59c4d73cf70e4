/*
 * Shows a screen of six rows, each of which opens WebActivity on the article URL that
 * ApiClient.getArticleUrl returns for that row's number, 1 to 6. Views and clicks are wired by
 * AboutUsActivity_ViewBinding, whose click listeners call the action methods here. The layout
 * comes from getLayoutId.
 */
package com.pritanix.zjdl.ui.aboutUs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.web.WebActivity;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseAppCompatActivity {
    /**
     * Package-private rather than private, so AboutUsActivity_ViewBinding can assign these fields
     * directly.
     */
    @BindView(R.id.rl_jiazhiguan)
    RelativeLayout mRl_jiazhiguan;
    @BindView(R.id.rl_linian)
    RelativeLayout mRl_linian;
    @BindView(R.id.rl_jiagou)
    RelativeLayout mRl_jiagou;
    @BindView(R.id.rl_tuandui)
    RelativeLayout mRl_tuandui;
    @BindView(R.id.rl_moshi)
    RelativeLayout mRl_moshi;
    @BindView(R.id.rl_fuwu)
    RelativeLayout mRl_fuwu;

    /**
     * Takes an Activity, so startActivity needs no NEW_TASK flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_about_us;
    }

    /**
     * The six handlers differ only in their article number, and changing a number changes which
     * article that row opens.
     */
    @OnClick(R.id.rl_jiazhiguan)
    public void actionJiaZhiGuan(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(1));
    }

    @OnClick(R.id.rl_linian)
    public void actionLiNian(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(2));
    }

    @OnClick(R.id.rl_jiagou)
    public void actionJiaGou(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(3));
    }

    @OnClick(R.id.rl_tuandui)
    public void actionTuanDui(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(4));
    }

    @OnClick(R.id.rl_moshi)
    public void actionMoShi(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(5));
    }

    @OnClick(R.id.rl_fuwu)
    public void actionFuWu(View view) {
        WebActivity.start(this, ApiClient.getArticleUrl(6));
    }

    @Override
    protected void onDestroy() {
        // Clears the row references before the base class tears down;
        // AboutUsActivity_ViewBinding.unbind clears the same fields.
        mRl_jiazhiguan = null;
        mRl_linian = null;
        mRl_jiagou = null;
        mRl_tuandui = null;
        mRl_moshi = null;
        mRl_fuwu = null;
        super.onDestroy();
    }
}
