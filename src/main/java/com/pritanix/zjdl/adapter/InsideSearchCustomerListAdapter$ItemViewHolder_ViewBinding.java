/*
 * Connects the search row's single company TextView to
 * InsideSearchCustomerListAdapter.ItemViewHolder through ButterKnife. unbind later sets that field
 * back to null.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class InsideSearchCustomerListAdapter$ItemViewHolder_ViewBinding<T extends InsideSearchCustomerListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsideSearchCustomerListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Fails if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_company = null;

    this.target = null;
  }
}
