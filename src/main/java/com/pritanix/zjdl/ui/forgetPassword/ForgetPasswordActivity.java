/*
 * Password-reset screen. The user enters a phone number, requests an SMS code, then types the code
 * and a new password twice. Click handlers check the input locally and only then call
 * ForgetPasswordPresenter. The presenter reads the fields back through the ForgetPasswordView
 * getters and reports through showToast, startCountdown, showEmpty and finishPage. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.NetworkUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements ForgetPasswordView {

    @BindView(R.id.edit_tel)
    EditText mEdit_tel;

    @BindView(R.id.edit_code)
    EditText mEdit_code;

    @BindView(R.id.tv_getCode)
    TimeTextView mTv_getCode;

    @BindView(R.id.edit_password)
    EditText mEdit_password;

    @BindView(R.id.edit_confirm)
    EditText mEdit_confirm;

    private ForgetPasswordPresenter presenter;

    /**
     * Starts with no flags, so the calling activity stays beneath this one and reappears when
     * finishPage runs.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_forget_password;
    }

    @Override
    public String getPhone() {
        return mEdit_tel.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEdit_password.getText().toString();
    }

    /**
     * Not part of ForgetPasswordView: the confirmation is only compared locally and never reaches
     * the presenter.
     */
    public String getConfirmPassword() {
        return mEdit_confirm.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView has to happen before any click, because both click handlers call into the
        // presenter.
        presenter = new ForgetPasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        mEdit_code = null;
        mEdit_confirm = null;
        mEdit_password = null;
        mEdit_tel = null;
        mTv_getCode = null;
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public String getCode() {
        return mEdit_code.getText().toString();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void startCountdown() {
        mTv_getCode.startCountdown();
    }

    @OnClick(R.id.tv_getCode)
    public void actionGetCode(View view) {
        // The empty check comes first, so the format check below reports only malformed numbers,
        // not missing ones.
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请填写手机号!");
            return;
        }
        if (!NetworkUtils.isValidPhone(getPhone())) {
            showToast("请填写有效格式的手机号!");
            return;
        }
        presenter.sendAuthCode();
    }

    @OnClick(R.id.btn_submit)
    public void actionSubmit(View view) {
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请填写手机号!");
            return;
        }
        if (!NetworkUtils.isValidPhone(getPhone())) {
            showToast("请填写有效格式的手机号!");
            return;
        }
        if (TextUtils.isEmpty(getCode())) {
            showToast("请填写验证码!");
            return;
        }
        // Both entries must be non-empty and at least 6 characters. For example, "12345" typed
        // twice is rejected here before the match check.
        if (TextUtils.isEmpty(getPassword()) || getPassword().length() < 6
                || TextUtils.isEmpty(getConfirmPassword()) || getConfirmPassword().length() < 6) {
            showToast("未填写密码或密码长度少于6位!");
            return;
        }
        // Runs after the length check, so a short password gets the length message rather than the
        // mismatch message.
        if (!TextUtils.equals(getPassword(), getConfirmPassword())) {
            showToast("密码不一致，请重新输入!");
            return;
        }
        presenter.resetPassword();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * The observers call this after each result to close the dialog opened by showLoading; no
     * empty-state view is shown.
     */
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

}
