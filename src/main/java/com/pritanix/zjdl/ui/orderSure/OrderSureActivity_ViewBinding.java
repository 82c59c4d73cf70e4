/*
 * Looks up OrderSureActivity's views by id, stores them in its fields, and installs the edit and
 * submit click listeners. Butter Knife's Utils.findRequired... calls throw if the layout lacks a
 * required view, so the constructor needs the activity's layout to be in place. unbind undoes this
 * work, clearing the fields and detaching both listeners, and it can succeed only once.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.NoScrollRecycleView;

public class OrderSureActivity_ViewBinding<T extends OrderSureActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept only so that unbind can remove their listeners.
   */
  private View editView;

  private View submitView;

  @UiThread
  public OrderSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTv_wallet'", TextView.class);
    target.mTv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_balance'", TextView.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
    target.mTv_wallet_coast = Utils.findRequiredViewAsType(source, R.id.tv_wallet_coast, "field 'mTv_wallet_coast'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", NoScrollRecycleView.class);
    // tv_edit is both a field and a click target, so it is found once, cast into the field, and
    // then given EditClickListener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTv_edit' and method 'actionEditInfo'");
    target.mTv_edit = Utils.castView(view, R.id.tv_edit, "field 'mTv_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new EditClickListener(this, target));
    target.mEdit_company = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'mEdit_company'", EditText.class);
    target.mEdit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdit_name'", EditText.class);
    target.mEdit_tel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEdit_tel'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    // The submit button has a click method but no field, so it is only kept locally and wired to
    // SubmitClickListener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'actionSubmit'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  /**
   * Clearing target at the end makes a second call throw. Removing the listeners drops the views'
   * references to handlers that hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_wallet = null;
    target.mTv_balance = null;
    target.mTv_coast = null;
    target.mTv_total = null;
    target.mTv_wallet_coast = null;
    target.mRecyclerView = null;
    target.mTv_edit = null;
    target.mEdit_company = null;
    target.mEdit_name = null;
    target.mEdit_tel = null;
    target.mProgressBar = null;

    editView.setOnClickListener(null);
    editView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
