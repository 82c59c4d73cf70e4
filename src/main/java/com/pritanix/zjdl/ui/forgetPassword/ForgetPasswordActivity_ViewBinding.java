/*
 * Connects ForgetPasswordActivity's fields and click handlers to its layout. The constructor fills
 * the four EditText fields and the countdown label. It routes clicks on the label to
 * GetCodeClickListener and clicks on the submit button to SubmitClickListener. unbind nulls the
 * fields, detaches both listeners and can run only once.
 */
package com.pritanix.zjdl.ui.forgetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View getCodeView;
  private View submitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEdit_tel'", EditText.class);
    target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEdit_code'", EditText.class);
    // The code label is both a field and a click target, so it is looked up once as a plain View
    // and then cast to TimeTextView for the field.
    getCodeView = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTv_getCode' and method 'actionGetCode'");
    target.mTv_getCode = Utils.castView(getCodeView, R.id.tv_getCode, "field 'mTv_getCode'", TimeTextView.class);
    getCodeView.setOnClickListener(new GetCodeClickListener(this, target));
    target.mEdit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEdit_password'", EditText.class);
    target.mEdit_confirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'mEdit_confirm'", EditText.class);
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'actionSubmit'");
    submitView.setOnClickListener(new SubmitClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is already null after a first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit_tel = null;
    target.mEdit_code = null;
    target.mTv_getCode = null;
    target.mEdit_password = null;
    target.mEdit_confirm = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    this.target = null;
  }
}
