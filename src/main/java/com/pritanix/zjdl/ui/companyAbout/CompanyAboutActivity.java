/*
 * Shows the installed version name, opens the about page or web articles, and checks for a newer
 * release. A version tap runs CompanyAboutPresenter.checkVersion, whose VersionCallback calls
 * showVersionInfo. A higher server code opens the update dialog, whose update button asks for
 * storage permissions through the shared permissionHelper and starts the download once granted.
 * Permission results come back through onRequestPermissionsResult, which must use the same request
 * code as the request.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.VersionInfoBean;
import com.pritanix.zjdl.ui.aboutUs.AboutUsActivity;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.web.WebActivity;
import com.pritanix.zjdl.utils.NetworkUtils;
import com.pritanix.zjdl.utils.PermissionHelper;
import com.pritanix.zjdl.api.ApiClient;

public class CompanyAboutActivity extends BaseAppCompatActivity implements CompanyAboutView {
    private CompanyAboutPresenter presenter;

    @BindView(R.id.tv_version)
    TextView mTv_version;

    @BindView(R.id.rl_aboutUs)
    RelativeLayout mRl_about;

    @BindView(R.id.rl_intro)
    RelativeLayout mRl_intro;

    @BindView(R.id.rl_contact)
    RelativeLayout mRl_contact;

    @BindView(R.id.rl_version)
    RelativeLayout mRl_version;

    /**
     * Held so onDestroy can dismiss it if it is still showing.
     */
    private AlertDialog updateDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CompanyAboutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 显示版本提示框
     **/
    private void showUpdateDialog() {
        // A new dialog is built on each call, and the field keeps only the latest.
        updateDialog = new AlertDialog.Builder(this).setTitle("版本更新").setMessage("检测到新的版本，请及时更新!")
                .setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("更新", new UpdateDialogListener(this)).create();
        updateDialog.show();
    }

    /**
     * 关于我们
     **/
    @OnClick(R.id.rl_aboutUs)
    public void actionAboutUs(View v) {
        AboutUsActivity.start(this);
    }

    /**
     * 联系我们
     **/
    @OnClick(R.id.rl_contact)
    public void actionContact(View v) {
        // The article id goes straight to ApiClient to build the page URL shown in WebActivity.
        WebActivity.start(this, ApiClient.getArticleUrl(9));
    }

    /**
     * 公司介绍
     **/
    @OnClick(R.id.rl_intro)
    public void actionIntrodutation(View v) {
        WebActivity.start(this, ApiClient.getArticleUrl(8));
    }

    /**
     * 版本检测
     **/
    @OnClick(R.id.rl_version)
    public void actionVersion(View v) {
        presenter.checkVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_about;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void showVersionInfo(VersionInfoBean versionInfo) {
        String newVersion = versionInfo.getVersion_code();
        // An empty or null version code is treated as up to date.
        if (!TextUtils.isEmpty(newVersion)) {
            // The server code must be a decimal integer string, since Integer.valueOf throws
            // otherwise. Example: server 12 against local 11 shows the dialog; a local 12 or
            // higher shows the up-to-date toast.
            int newVersionCode = Integer.valueOf(newVersion);
            int localVersionCode = NetworkUtils.getVersionCode(this);
            if (newVersionCode > localVersionCode) {
                showUpdateDialog();
            } else {
                showToast("当前是最新版本!");
            }
        } else {
            showToast("当前是最新版本!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CompanyAboutPresenter();
        presenter.attachView(this);
        // The version name is formatted into the version string resource; if the package lookup
        // fails, "1.0" is shown instead.
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            mTv_version.setText(String.format(getResources().getString(R.string.version), info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mTv_version.setText(String.format(getResources().getString(R.string.version), "1.0"));
        }
    }

    @Override
    protected void onDestroy() {
        mTv_version = null;
        mRl_about = null;
        mRl_intro = null;
        mRl_contact = null;
        mRl_version = null;
        presenter.detachView();
        presenter = null;
        // Closes a still-open update dialog before the activity window goes away.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        // The helper is shared with UpdateDialogListener, which reads it through this activity.
        permissionHelper = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9997 matches the request code used in UpdateDialogListener, so the helper can route the
        // result to the pending callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,9997);
    }

    /**
     * 权限请求
     **/
    PermissionHelper permissionHelper = new PermissionHelper();
}
