/*
 * Base activity that inflates the layout from getLayoutId in onCreate, binds its views with
 * ButterKnife, and gives subclasses a lazily created loading dialog, handler-posted toasts, a
 * phone call action and a back action. The handler routes messages to handleMessage, which leaves
 * every message unhandled by default. onDestroy clears pending handler work, dismisses a showing
 * dialog and unbinds views before the superclass runs.
 */
package com.pritanix.zjdl.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.dialog.LoadingDialog;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.utils.NetworkUtils;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements View.OnClickListener,Handler.Callback {

    /**
     * Handler on the creating thread's looper, with this activity as its Callback; showToast posts
     * through it and onDestroy removes all of its queued work.
     */
    public Handler mHandler = new Handler(this);

    Unbinder unbinder;

    private LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use and then reuses it; a call while it is already showing
     * returns without calling show again.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();

        }

    }

    /**
     * BaseView defaults: showLoading opens the loading dialog, hideLoading and showEmpty close it.
     * Screens with their own indicators override them.
     */
    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns without posting once the activity is destroyed (a check that only runs on API 17 and
     * later) or when the message is null or empty; otherwise ShowToastTask shows it later on the
     * handler's thread.
     */
    public void showToast(String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())
            return;
        if (TextUtils.isEmpty(message)){
            return;
        }
        mHandler.post(new ShowToastTask(this,message));
    }

    /**
     * Dials the server number from UserSession when it is non-empty, otherwise the service_tel
     * string resource; v is not read.
     */
    public void actionContactServer(View v) {
        if (!TextUtils.isEmpty(UserSession.getInstance().getServerTel())) {
            NetworkUtils.callPhone(this, UserSession.getInstance().getServerTel());
        } else {
            NetworkUtils.callPhone(this, getResources().getString(R.string.service_tel));
        }
    }

    public void goBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the status bar setting is made before the layout is set;
        // it only applies on API 19 and later.
        if (isTranslucentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NetworkUtils.setTranslucentStatusBar(this);
        }

        setContentView(getLayoutId());
        // Binding has to follow setContentView because ButterKnife looks up the bound ids in the
        // inflated content; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so no queued ShowToastTask runs
        // after destruction.
        this.mHandler.removeCallbacksAndMessages(null);
        mHandler=null;

        // The dialog is dismissed and dropped only while it is showing; a hidden dialog keeps its
        // reference.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        unbinder.unbind();
        unbinder=null;
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
