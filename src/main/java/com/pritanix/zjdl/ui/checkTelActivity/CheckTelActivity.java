/*
 * Re-verifies the signed-in user's phone before member info can be edited. It shows the session
 * phone masked, sends an SMS code on request, and checks the typed code before moving on. Clicks
 * go to CheckTelPresenter, whose callbacks answer back through the CheckTelView methods here to
 * toggle the progress bar, start the countdown or navigate. getPhone reads UserSession on each
 * call, and the presenter must be attached in onCreate before any click can reach it.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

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
import com.pritanix.zjdl.ui.editMemberInfo.EditMemberInfoActivity;

public class CheckTelActivity extends BaseAppCompatActivity implements CheckTelView {
    private CheckTelPresenter presenter;

    @BindView(R.id.tv_tel)
    TextView mTv_tel;

    @BindView(R.id.edit_code)
    EditText mEdit_code;

    @BindView(R.id.tv_getCode)
    TimeTextView mTv_getCode;

    @BindView(R.id.tv_next)
    TextView mTv_next;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckTelActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 屏蔽手机号
     **/
    private void maskPhone(String phone){
        if(!TextUtils.isEmpty(phone)){
            StringBuilder builder = new StringBuilder(phone);
            builder.delete(3,7);
            builder.insert(3,"****");
            mTv_tel.setText(builder.toString());
        }
    }

    /**
     * 跳转
     **/
    @Override
    public void navigateNext() {
        // The typed code travels to the next screen, and finish removes this one so Back does not
        // return to a step already verified.
        EditMemberInfoActivity.start(this,getCode());
        finish();
    }

    /**
     * 获取验证码
     **/
    @OnClick(R.id.tv_getCode)
    public void actionGetCode(View v) {
        presenter.sendCode();
    }

    /**
     * 下一步
     **/
    @OnClick(R.id.tv_next)
    public void actionNext(View v) {
        // An empty code is rejected here, so no request is sent.
        if(TextUtils.isEmpty(getCode())){
            showToast("请填写验证码!");
            return;
        }
        presenter.verifyCode();
    }

    /**
     * 开始倒计时
     **/
    @Override
    public void startCountdown() {
        mTv_getCode.startCountdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_tel;
    }

    /**
     * 获取手机号
     **/
    @Override
    public String getPhone() {
        return UserSession.getInstance().getTel();
    }

    /**
     * 获取验证码
     **/
    @Override
    public String getCode() {
        return mEdit_code.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CheckTelPresenter();
        presenter.attachView(this);
        // maskPhone writes to mTv_tel, so the views must already be bound when super.onCreate
        // returns.
        maskPhone(UserSession.getInstance().getTel());
    }

    @Override
    protected void onDestroy() {
        mTv_tel = null;
        mEdit_code = null;
        mTv_getCode = null;
        mTv_next = null;
        mProgressBar = null;
        // Detached before the reference is dropped; the callbacks reach this activity only through
        // the presenter's view.
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift between loading and
        // idle.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
