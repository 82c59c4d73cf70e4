/*
 * Screen for editing the signed-in member's profile. onCreate attaches a MemberInfoPresenter and
 * fills the inputs from UserSession. The two click handlers validate the input, then ask the
 * presenter to send an SMS code or submit the update. The presenter reads the form back through
 * the MemberInfoView getters, and its callbacks drive the progress bar, the countdown and
 * saveMemberInfo. The bound view fields are filled by EditMemberInfoActivity_ViewBinding and are
 * used right after super.onCreate, so they have to be bound by then.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.utils.NetworkUtils;

/**
 * 描述:编辑会员信息
 */

public class EditMemberInfoActivity extends BaseAppCompatActivity implements MemberInfoView {

    /**
     * Puts the object id in the "object" extra, which getObjectId reads back and the presenter
     * sends with the update.
     */
    public static void start(Activity context, String objectId) {
        Intent starter = new Intent(context, EditMemberInfoActivity.class);
        starter.putExtra("object", objectId);
        context.startActivity(starter);
    }

    @BindView(R.id.edit_name)
    EditText mEdit_name;
    @BindView(R.id.edit_company)
    EditText mEdit_company;
    @BindView(R.id.edit_username)
    EditText mEdit_username;
    @BindView(R.id.edit_job)
    EditText mEdit_job;
    @BindView(R.id.edit_tel)
    EditText mEdit_tel;
    @BindView(R.id.tv_alter)
    TextView mTv_alter;
    @BindView(R.id.tv_getCode)
    TimeTextView mTv_getCode;
    @BindView(R.id.edit_code)
    EditText mEdit_code;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.edit_storName)
    EditText mEditStortName;
    private MemberInfoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_member_info;
    }

    @Override
    public String getUserName() {
        return mEdit_name.getText().toString();
    }

    @Override
    public String getCompany() {
        return mEdit_company.getText().toString();
    }

    /**
     * Reads the edit_username input, which onCreate fills from UserSession.getContact.
     */
    @Override
    public String getLoginName() {
        return mEdit_username.getText().toString();
    }

    @Override
    public String getJob() {
        return mEdit_job.getText().toString();
    }

    @Override
    public String getStoreName() {
        return mEditStortName.getText().toString();
    }

    @Override
    public String getPhone() {
        return mEdit_tel.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mEdit_code.getText().toString();
    }

    /**
     * Returns null when the activity was started without the "object" extra, for example other
     * than through start.
     */
    @Override
    public String getObjectId() {
        return getIntent().getStringExtra("object");
    }

    /**
     * Checks run in this order. An empty field among the seven stops with a single toast, and only
     * after that is the phone format checked. For example, a blank verify code stops at the first
     * check even when the phone is valid. Only a complete, well-formed form reaches the presenter.
     */
    @OnClick(R.id.tv_alter)
    public void actionAlter(View view) {
        if (TextUtils.isEmpty(getUserName()) || TextUtils.isEmpty(getCompany()) || TextUtils.isEmpty(getLoginName())
                || TextUtils.isEmpty(getJob()) || TextUtils.isEmpty(getPhone()) || TextUtils.isEmpty(getVerifyCode())
                || TextUtils.isEmpty(getStoreName())) {
            showToast("请将信息填写完整!");
            return;
        }
        if (!NetworkUtils.isValidPhone(getPhone())) {
            showToast("请填写有效格式的手机号!");
            return;
        }
        presenter.submitMemberInfo();
    }


    /**
     * Needs only the phone. An empty phone gives one toast, a malformed phone gives another, and
     * otherwise the SMS request is sent even if other fields are still blank.
     */
    @OnClick(R.id.tv_getCode)
    public void actionGetCode(View view) {
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请填写手机号!");
            return;
        }
        if (!NetworkUtils.isValidPhone(getPhone())) {
            showToast("请填写有效格式的手机号!");
            return;
        }
        presenter.requestVerifyCode();
    }

    /**
     * Called by AlterCallback after a successful update. It stores six of the inputs in
     * UserSession, but not the verify code, then closes the screen.
     */
    @Override
    public void saveMemberInfo() {
        UserSession.getInstance().updateProfile(getUserName(),
                getCompany(), getLoginName(),
                getJob(), getPhone(), getStoreName());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any click can arrive; actionAlter and actionGetCode
        // dereference it.
        presenter = new MemberInfoPresenter();
        presenter.attachView(this);

        // edit_username is filled from getContact and edit_storName from getShortName, not from
        // getters with matching names.
        mEdit_name.setText(UserSession.getInstance().getUserName());
        mEdit_company.setText(UserSession.getInstance().getCompany());
        mEdit_username.setText(UserSession.getInstance().getContact());
        mEdit_job.setText(UserSession.getInstance().getZhiwei());
        mEdit_tel.setText(UserSession.getInstance().getTel());
        mEditStortName.setText(UserSession.getInstance().getShortName());

    }

    /**
     * presenter.detachView() must run before the presenter reference is set to null. The view
     * fields are cleared before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mEdit_name = null;
        mEdit_company = null;
        mEdit_username = null;
        mEdit_job = null;
        mEdit_tel = null;
        mTv_alter = null;
        mTv_getCode = null;
        mEdit_code = null;
        presenter.detachView();
        presenter = null;
        mProgressBar = null;
        super.onDestroy();

    }

    /**
     * Called by GetCodeCallback only after a successful SMS request. The TimeTextView on the
     * get-code button runs the countdown itself.
     */
    @Override
    public void startCountdown() {
        mTv_getCode.startCountdown();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bar keeps its layout space. Both callbacks call this
     * on every outcome.
     */
    @Override
    public void showEmpty() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
