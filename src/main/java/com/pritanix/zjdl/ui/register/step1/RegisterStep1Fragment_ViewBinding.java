/*
 * Connects the fragment's layout to its fields. The constructor finds each required view by id,
 * casts it, stores it in the target and sets debounced click listeners on the get-code and next
 * views. unbind reverses this: it clears the target's fields, removes both listeners and drops the
 * target. A second unbind call throws IllegalStateException.
 */
package com.pritanix.zjdl.ui.register.step1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;

public class RegisterStep1Fragment_ViewBinding<T extends RegisterStep1Fragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove this view's click listener later.
   */
  private View getCodeView;

  private View nextView;

  @UiThread
  public RegisterStep1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdit_name'", EditText.class);
    target.mEdit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEdit_password'", EditText.class);
    target.mEdit_contact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEdit_contact'", EditText.class);
    target.mEdit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEdit_tel'", EditText.class);
    target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEdit_code'", EditText.class);
    // This view is both a field and a click target, so it is looked up once under a description
    // naming both uses, then cast to TimeTextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTv_getCode' and method 'actionGetCode'");
    target.mTv_getCode = Utils.castView(view, R.id.tv_get_code, "field 'mTv_getCode'", TimeTextView.class);
    getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    target.mEdit_company = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'mEdit_company'", EditText.class);
    target.mEdit_duty = Utils.findRequiredViewAsType(source, R.id.edit_duty, "field 'mEdit_duty'", EditText.class);
    // The next view only gets a click listener and is not stored in any target field.
    view = Utils.findRequiredView(source, R.id.next, "method 'actionNext'");
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a repeated call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit_name = null;
    target.mEdit_password = null;
    target.mEdit_contact = null;
    target.mEdit_tel = null;
    target.mEdit_code = null;
    target.mTv_getCode = null;
    target.mEdit_company = null;
    target.mEdit_duty = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
