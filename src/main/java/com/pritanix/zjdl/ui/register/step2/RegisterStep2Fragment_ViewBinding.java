/*
 * Binds the fragment's two RecyclerViews and the submit button from the inflated layout, and wires
 * the button to actionSubmit through ActionSubmitListener. unbind clears those references and the
 * click listener, and it may run only once per binding.
 */
package com.pritanix.zjdl.ui.register.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class RegisterStep2Fragment_ViewBinding<T extends RegisterStep2Fragment> implements Unbinder {
  protected T target;

  private View submitButton;

  @UiThread
  public RegisterStep2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycler_aptitude = Utils.findRequiredViewAsType(source, R.id.mRecycler_aptitude, "field 'mRecycler_aptitude'", RecyclerView.class);
    target.mRecycler_bill = Utils.findRequiredViewAsType(source, R.id.mRecycler_bill, "field 'mRecycler_bill'", RecyclerView.class);
    // The button is held only in this binding so that unbind can remove its listener; the fragment
    // keeps no field for it.
    submitButton = Utils.findRequiredView(source, R.id.mBtn_submit, "method 'actionSubmit'");
    submitButton.setOnClickListener(new ActionSubmitListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler_aptitude = null;
    target.mRecycler_bill = null;

    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
