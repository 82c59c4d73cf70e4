/*
 * Binds the check-phone layout to CheckTelActivity's fields and routes clicks on the get-code and
 * next views to actionGetCode and actionNext; unbind undoes both. Every lookup is required, so a
 * missing id or a wrong view type throws during construction, with the quoted field text naming
 * which one.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.TimeTextView;

public class CheckTelActivity_ViewBinding<T extends CheckTelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View getCodeView;

  private View nextView;

  @UiThread
  public CheckTelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTv_tel'", TextView.class);
    target.mEdit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEdit_code'", EditText.class);
    View view;
    // Found once as a plain View, then cast into the field, remembered and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTv_getCode' and method 'actionGetCode'");
    target.mTv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'mTv_getCode'", TimeTextView.class);
    getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTv_next' and method 'actionNext'");
    target.mTv_next = Utils.castView(view, R.id.tv_next, "field 'mTv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_tel = null;
    target.mEdit_code = null;
    target.mTv_getCode = null;
    target.mTv_next = null;
    target.mProgressBar = null;

    // The listeners hold the activity, so clearing them lets it be released.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
