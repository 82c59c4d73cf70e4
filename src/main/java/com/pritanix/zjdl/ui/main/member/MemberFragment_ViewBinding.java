/*
 * Butter Knife style binder for MemberFragment: the constructor looks up the required recycler and
 * progress views into the fragment's fields and attaches debouncing click listeners to the
 * call-phone row and the exit button. unbind reverses this by clearing the fragment's view fields,
 * removing both listeners and dropping the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pritanix.zjdl.ui.main.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  protected T target;

  private View actionCallPhoneView;

  private View actionExitView;

  @UiThread
  public MemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted string
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_member, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'actionCallPhone'");
    actionCallPhoneView = view;
    view.setOnClickListener(new CallPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_exit_account, "method 'actionExit'");
    actionExitView = view;
    view.setOnClickListener(new ExitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mProgressBar = null;

    actionCallPhoneView.setOnClickListener(null);
    actionCallPhoneView = null;
    actionExitView.setOnClickListener(null);
    actionExitView = null;

    this.target = null;
  }
}
