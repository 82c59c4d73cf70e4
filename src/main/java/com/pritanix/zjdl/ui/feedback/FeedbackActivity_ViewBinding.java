/*
 * Binds the feedback layout to FeedbackActivity. The constructor looks up the text box and the
 * submit button in the source view and routes button clicks through a FeedbackSubmitListener;
 * unbind reverses both.
 */
package com.pritanix.zjdl.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View actionView;

  @UiThread
  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup fails if the layout has no edit_feedback view of type EditText.
    target.mEdit_feedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'mEdit_feedback'", EditText.class);
    actionView = Utils.findRequiredView(source, R.id.btn_submit, "method 'actionSubmit'");
    actionView.setOnClickListener(new FeedbackSubmitListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdit_feedback = null;

    // Removing the listener drops its reference to the activity, even if the button itself is
    // still alive.
    actionView.setOnClickListener(null);
    actionView = null;
    this.target = null;
  }
}
