/*
 * Binds eight login views into LoginActivity's fields and gives five of them debouncing click
 * listeners that call the matching action method. Each clickable view is found once, cast into its
 * field and also kept in a private field so unbind can remove its listener. unbind nulls every
 * bound field, clears the five listeners and then the target, so a second call throws
 * IllegalStateException. The double-touch view is bound as a field only; its double-click listener
 * is set in onCreate.
 */
package com.pritanix.zjdl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.DoubleTouchView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View passwordVisibleView;

  private View forgetPasswordView;

  private View loginView;

  private View registerView;

  private View insideView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is of another type.
    target.mEdit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdit_name'", EditText.class);
    target.mEdit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEdit_password'", EditText.class);
    // Clickable views use findRequiredView then castView, so the same View can be stored and given
    // a listener; the description names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'mIv_passwordVisible' and method 'actionPasswordVisible'");
    target.mIv_passwordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'mIv_passwordVisible'", ImageView.class);
    passwordVisibleView = view;
    // The listener receives the binding and the activity and calls actionPasswordVisible on click.
    view.setOnClickListener(new PasswordVisibleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'mTv_forgetPassword' and method 'actionForgetPassword'");
    target.mTv_forgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'mTv_forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTv_login' and method 'actionLogin'");
    target.mTv_login = Utils.castView(view, R.id.tv_login, "field 'mTv_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTv_register' and method 'actionRegister'");
    target.mTv_register = Utils.castView(view, R.id.tv_register, "field 'mTv_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_inside, "field 'mIv_inside' and method 'actionInside'");
    target.mIv_inside = Utils.castView(view, R.id.iv_inside, "field 'mIv_inside'", ImageView.class);
    insideView = view;
    view.setOnClickListener(new InsideClickListener(this, target));
    // Bound without a click listener; LoginActivity.onCreate sets its double-click listener.
    target.mDoubleTouchView = Utils.findRequiredViewAsType(source, R.id.doubleView, "field 'mDoubleTouchView'", DoubleTouchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit_name = null;
    target.mEdit_password = null;
    target.mIv_passwordVisible = null;
    target.mTv_forgetPassword = null;
    target.mTv_login = null;
    target.mTv_register = null;
    target.mIv_inside = null;
    target.mDoubleTouchView = null;

    // Listeners are removed so the views no longer reach the activity through them.
    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    insideView.setOnClickListener(null);
    insideView = null;

    this.target = null;
  }
}
