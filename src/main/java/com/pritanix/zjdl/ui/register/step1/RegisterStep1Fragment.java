/*
 * Collects step 1 of registration. The get-code button checks the phone field and asks the
 * presenter to send an SMS code; the presenter answers through the RegisterStep1View methods,
 * which toggle the loading dialog and start the countdown. The next button runs validateInput and,
 * if it passes, builds a RegisterInfoBean from the seven text fields and hands it to the host
 * activity. The presenter lives from onActivityCreated until onDestroyView.
 */
package com.pritanix.zjdl.ui.register.step1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.custom.TimeTextView;
import com.pritanix.zjdl.ui.base.BaseFragment;
import com.pritanix.zjdl.ui.register.RegisterActivity;
import com.pritanix.zjdl.utils.NetworkUtils;
import com.pritanix.zjdl.utils.ToastUtils;

/*****
 * 注册基本信息
 */
public class RegisterStep1Fragment extends BaseFragment implements RegisterStep1View {
    @BindView(R.id.edit_name)
    EditText mEdit_name;
    @BindView(R.id.edit_password)
    EditText mEdit_password;
    @BindView(R.id.edit_contact)
    EditText mEdit_contact;
    @BindView(R.id.edit_tel)
    EditText mEdit_tel;
    @BindView(R.id.edit_code)
    EditText mEdit_code;
    @BindView(R.id.tv_get_code)
    TimeTextView mTv_getCode;
    @BindView(R.id.edit_company)
    EditText mEdit_company;
    @BindView(R.id.edit_duty)
    EditText mEdit_duty;

    private RegisterStep1Presenter presenter;

    @OnClick(R.id.tv_get_code)
    public void actionGetCode(View v) {
        // Only emptiness is checked here. The phone format test runs only in validateInput, so a
        // number in the wrong format still reaches the presenter.
        if (TextUtils.isEmpty(mEdit_tel.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写手机号!");
            return;
        }
        // The countdown does not start here; it starts only after the response reports success.
        presenter.requestAuthCode(mEdit_tel.getText().toString());
    }

    @OnClick(R.id.next)
    public void actionNext(View v) {
        if (validateInput()) {
            // Values are passed by position as name, password, contact, phone, code, company and
            // duty, exactly as typed. The following cast assumes the host activity is
            // RegisterActivity.
            RegisterInfoBean infoBean = new RegisterInfoBean(mEdit_name.getText().toString(),
                    mEdit_password.getText().toString(),
                    mEdit_contact.getText().toString(),
                    mEdit_tel.getText().toString(),
                    mEdit_code.getText().toString(),
                    mEdit_company.getText().toString(),
                    mEdit_duty.getText().toString());
            ((RegisterActivity)getActivity()).showStep2Fragment(infoBean);
        }
    }

    /**
     * Checks run in field order and stop at the first failure, so only one toast shows. Name and
     * password need at least 6 characters, e.g. "abcde" (5) fails. The phone must be non-empty and
     * pass NetworkUtils.isValidPhone. The other fields only need to be non-empty.
     */
    private boolean validateInput() {
        // Length counts the raw text, including spaces, so "ab cd " (6 characters) passes.
        if (TextUtils.isEmpty(mEdit_name.getText().toString()) || mEdit_name.getText().length() < 6) {
            ToastUtils.showToast(getActivity(), "未填写用户名或用户名长度少于6位!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_password.getText().toString()) || mEdit_password.getText().length() < 6) {
            ToastUtils.showToast(getActivity(), "未填写密码或密码长度少于6位!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_contact.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写联系人!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_tel.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写手机号!");
            return false;
        }
        if (!NetworkUtils.isValidPhone(mEdit_tel.getText().toString())) {
            // Uses the fragment's own showToast, unlike the other checks, which call ToastUtils.
            showToast("请填写有效格式的手机号!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_code.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写验证码!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_company.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写公司名!");
            return false;
        }
        if (TextUtils.isEmpty(mEdit_duty.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请填写税号!");
            return false;
        }

        return true;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * The subscriber calls this on both completion and error, so the dialog opened by showLoading
     * is dismissed on either outcome.
     */
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }

    @Override
    public void startCountDown() {
        // Reached only from a successful SMS-code response.
        mTv_getCode.startCountdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_step_1_layout;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is attached each time the activity is created, which pairs with
        // detachView in onDestroyView.
        presenter = new RegisterStep1Presenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        mEdit_code = null;
        mEdit_company = null;
        mEdit_contact = null;
        mEdit_duty = null;
        mEdit_name = null;
        mEdit_password = null;
        mEdit_tel = null;
        mTv_getCode = null;
        // The presenter is detached before the field is nulled, so it lets go of this view; the
        // next onActivityCreated creates a fresh one.
        presenter.detachView();
        presenter = null;
        super.onDestroyView();
    }
}
