/*
 * Login screen that collects an account and password and lets the user toggle password visibility.
 * It starts a login through LoginPresenter, which calls back into this activity's view methods.
 * After success it routes to the statistics or salesman screen based on the session's type name,
 * then closes itself. The presenter is attached in onCreate and detached in onDestroy, so
 * callbacks only reach a live activity.
 */
package com.pritanix.zjdl.ui.insideLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BaseAppCompatActivity;
import com.pritanix.zjdl.ui.insideDataStatistic.InsideDataStatisticActivity;
import com.pritanix.zjdl.ui.insideSalesMan.InsideSalesManActivity;

public class InsideLoginActivity extends BaseAppCompatActivity implements InsideLoginView {

    /**
     * Created and attached in onCreate, then detached and cleared in onDestroy. Its callbacks
     * reach this activity through the InsideLoginView methods.
     */
    private LoginPresenter presenter;

    @BindView(R.id.login_edit_id)
    EditText mEdit_id;

    @BindView(R.id.login_edit_password)
    EditText mEdit_password;

    @BindView(R.id.login_iv_password_visible)
    ImageView mIv_passwordVisible;

    @BindView(R.id.login_tv_login)
    TextView mTv_login;

    /**
     * Returns true when input is invalid, the reverse of what the name suggests. Example: an empty
     * password with any account shows the toast and returns true, so no login is sent.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(getUserName()) || TextUtils.isEmpty(getPassword())) {
            showToast("请输入账号和密码!");
            return true;
        }
        return false;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InsideLoginActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.login_tv_login)
    public void actionLogin(View view) {
        // A login request is sent only when both fields are non-empty.
        if (!validateInput()) {
            presenter.login();
        }
    }

    @OnClick(R.id.login_iv_password_visible)
    public void actionPasswordVisible(View view) {
        // The selected state of the eye icon holds the visibility flag: selected means plain text.
        mIv_passwordVisible.setSelected(!mIv_passwordVisible.isSelected());
        if (mIv_passwordVisible.isSelected()) {
            mEdit_password.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEdit_password.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the text after the input type change, so typing continues
        // after the last character.
        mEdit_password.setSelection(mEdit_password.getText().length());
    }

    @Override
    public void showEmpty() {
        // Called by the login callback on every outcome to close the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public String getPassword() {
        return mEdit_password.getText().toString();
    }

    @Override
    public String getUserName() {
        return mEdit_id.getText().toString();
    }

    @Override
    public void navigateToHome() {
        // Only the exact type name "领导" opens the statistics screen. Any other value, including
        // null, opens the salesman screen.
        if (TextUtils.equals(UserSession.getInstance().getTypeName(), "领导")) {
            InsideDataStatisticActivity.start(this);
        } else {
            InsideSalesManActivity.start(this);
        }
        // Finishing removes the login screen from the back stack after navigation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any listener can trigger a login. The views must be
        // bound once super.onCreate returns, because the next lines use them.
        presenter = new LoginPresenter();
        presenter.attachView(this);
        mEdit_password.setOnEditorActionListener(new PasswordEditorActionListener(this));
        // Prefills the account with the name saved after the last successful login.
        mEdit_id.setText(UserSession.getInstance().getLoginInsideName());
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops pending callbacks from reaching views that are cleared just below.
        presenter.detachView();
        presenter = null;
        mTv_login = null;
        mEdit_id = null;
        mEdit_password = null;
        mIv_passwordVisible = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inside_login;
    }
}
