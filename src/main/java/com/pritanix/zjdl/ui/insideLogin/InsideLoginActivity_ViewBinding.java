/*
 * ButterKnife-style binder that fills the login activity's view fields from a source view and
 * attaches its debounced click listeners. It keeps the clickable views so unbind can remove their
 * listeners and clear every field it set.
 */
package com.pritanix.zjdl.ui.insideLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideLoginActivity_ViewBinding<T extends InsideLoginActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    protected T target;

    /**
     * Held only so unbind can detach the eye icon's click listener.
     */
    private View passwordVisibleView;

    private View loginView;

    @UiThread
    public InsideLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout
        // mismatch fails at bind time, not later.
        target.mEdit_id = Utils.findRequiredViewAsType(source, R.id.login_edit_id, "field 'mEdit_id'", EditText.class);
        target.mEdit_password = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'mEdit_password'", EditText.class);
        // One lookup serves both the field and the click handler; the description string names
        // both in any error.
        view = Utils.findRequiredView(source, R.id.login_iv_password_visible, "field 'mIv_passwordVisible' and method 'actionPasswordVisible'");
        target.mIv_passwordVisible = Utils.castView(view, R.id.login_iv_password_visible, "field 'mIv_passwordVisible'", ImageView.class);
        // Saved in a field of its own because the local view variable is reused for the login
        // button.
        passwordVisibleView = view;
        view.setOnClickListener(new PasswordVisibleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'mTv_login' and method 'actionLogin'");
        target.mTv_login = Utils.castView(view, R.id.login_tv_login, "field 'mTv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdit_id = null;
        target.mEdit_password = null;
        target.mIv_passwordVisible = null;
        target.mTv_login = null;

        // Listeners are cleared before the references are dropped so the views stop calling into
        // the activity.
        passwordVisibleView.setOnClickListener(null);
        passwordVisibleView = null;
        loginView.setOnClickListener(null);
        loginView = null;

        this.target = null;
    }
}
