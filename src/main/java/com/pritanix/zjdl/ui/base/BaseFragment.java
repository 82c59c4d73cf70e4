/*
 * Fragment counterpart of BaseAppCompatActivity: onCreateView inflates getLayoutId, binds
 * ButterKnife fields to this fragment and then calls initViews with the root view, so subclasses
 * can use bound fields there. The loading dialog is created lazily against the host activity, and
 * toasts are posted through a handler that uses this fragment as its Callback. Teardown is split:
 * onDestroyView releases the view bindings, and onDestroy clears handler work and dismisses the
 * dialog.
 */
package com.pritanix.zjdl.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritanix.zjdl.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,Handler.Callback {

    /**
     * Created with the fragment object, before any activity is attached; showToast and the list
     * subclass post their tasks here.
     */
    public Handler handler = new Handler(this);

    Unbinder unbinder;

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    /**
     * Without a host activity there is no context for the toast, so the call is skipped; null or
     * empty messages are dropped as well.
     */
    public void showToast(String message) {
        if (null == getActivity())
            return;

        if (TextUtils.isEmpty(message)) {
            return;
        }
        handler.post(new ShowFragmentToastTask(this,message));
    }

    /**
     * Unlike the activity version, this dismisses without checking isShowing.
     */
    public void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // getActivity supplies the context, so the first call must come while the fragment is
            // attached.
            loadingDialog = new LoadingDialog(getActivity());
        }

        if (loadingDialog.isShowing()) {
            return;
        }

        loadingDialog.show();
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; the fragment manager attaches
        // the returned view.
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Called after binding, so every bound field is already set inside initViews.
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes every pending callback and message, including queued toast and empty-view tasks.
        handler.removeCallbacksAndMessages(null);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created or bindings already released.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
