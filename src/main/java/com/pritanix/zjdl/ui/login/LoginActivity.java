/*
 * Login screen acting as the view for LoginPresenter. The login button, or the password keyboard's
 * done action, checks that both fields are non-empty and then asks the presenter to log in. On
 * success it broadcasts a login action locally, returns RESULT_OK to the caller and finishes.
 * Other taps toggle password visibility or open recovery or registration. A double tap reveals an
 * image that routes to the inside screens according to the session.
 */
package com.pritanix.zjdl.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.DoubleTouchView;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.forgetPassword.ForgetPasswordActivity;
import com.pritanix.zjdl.ui.insideDataStatistic.InsideDataStatisticActivity;
import com.pritanix.zjdl.ui.insideLogin.InsideLoginActivity;
import com.pritanix.zjdl.ui.insideSalesMan.InsideSalesManActivity;
import com.pritanix.zjdl.ui.register.RegisterActivity;

/**
 * 登录
 */

public class LoginActivity extends BaseAppCompatActivity implements LoginView {

    @BindView(R.id.edit_name)
    EditText mEdit_name;
    @BindView(R.id.edit_password)
    EditText mEdit_password;
    @BindView(R.id.iv_password_visible)
    ImageView mIv_passwordVisible;
    @BindView(R.id.tv_forgetPassword)
    TextView mTv_forgetPassword;
    @BindView(R.id.tv_login)
    TextView mTv_login;
    @BindView(R.id.tv_register)
    TextView mTv_register;
    @BindView(R.id.iv_inside)
    ImageView mIv_inside;
    @BindView(R.id.doubleView)
    DoubleTouchView mDoubleTouchView;

    private LoginPresenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Started for a result with request code 9999, so the caller learns of success through the
        // RESULT_OK set in onLoginSuccess.
        activity.startActivityForResult(intent, 9999);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    private boolean validateCredentials() {
        // Returns true when either field is empty, after showing a toast; actionLogin proceeds
        // only on false.
        if (TextUtils.isEmpty(getUserName()) || TextUtils.isEmpty(getPassword())) {
            showToast("请输入账号和密码!");
            return true;
        }

        return false;
    }



    @Override
    public String getUserName() {
        // Read fresh on each call; the presenter sends these and the subscriber saves the name
        // after success.
        return mEdit_name.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEdit_password.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new LoginPresenter();
        presenter.attachView(this);
        // Prefills the saved login name, which is set after a successful login and before opening
        // password recovery.
        mEdit_name.setText(UserSession.getInstance().getLoginName());

        // The done action on the password keyboard submits through the login button.
        mEdit_password.setOnEditorActionListener(new PasswordEditorActionListener(this));
        mDoubleTouchView.setOnDoubleClickListener(new DoubleTouchListener(this));
    }

    @OnClick(R.id.iv_password_visible)
    public void actionPasswordVisible(View view) {
        // The selected state tracks visibility: selected shows plain text, unselected masks it.
        mIv_passwordVisible.setSelected(!mIv_passwordVisible.isSelected());
        if (mIv_passwordVisible.isSelected()) {
            mEdit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEdit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor at the end of the password after the input type changes.
        mEdit_password.setSelection(mEdit_password.getText().length());
    }

    @OnClick(R.id.tv_forgetPassword)
    public void actionForgetPassword(View view) {
        // Saves the typed name to the session so it is prefilled the next time this screen is
        // created.
        UserSession.getInstance().setLoginName(getUserName());
        ForgetPasswordActivity.start(this);
    }

    @OnClick(R.id.tv_login)
    public void actionLogin(View view) {
        if (!validateCredentials()) {
            presenter.login();
        }
    }

    @OnClick(R.id.tv_register)
    public void actionRegister(View view) {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.iv_inside)
    public void actionInside(View view) {
        // Logged-in insiders whose type name equals the fixed value go to the statistics screen
        // and the others to the salesman screen; anyone not logged in gets the inside login first.
        if (UserSession.getInstance().isInsiderLoggedIn()) {
            if (TextUtils.equals(UserSession.getInstance().getTypeName(), "领导")) {
                InsideDataStatisticActivity.start(this);
            } else {
                InsideSalesManActivity.start(this);
            }
        } else {
            InsideLoginActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        // View references are dropped and the presenter detached before super.onDestroy.
        mEdit_name = null;
        mEdit_password = null;
        mIv_passwordVisible = null;
        mTv_forgetPassword = null;
        mTv_login = null;
        mTv_register = null;
        mIv_inside = null;
        presenter.detachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        // Broadcast through LocalBroadcastManager so in-app receivers for this action can react,
        // then RESULT_OK is reported and the screen closes.
        Intent intent = new Intent("com.pritanix.zjdl.ACTION_LOGIN");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showEmpty() {
        // Closes the loading dialog; the subscriber calls this after every response and error.
        dismissLoadingDialog();
    }
}
