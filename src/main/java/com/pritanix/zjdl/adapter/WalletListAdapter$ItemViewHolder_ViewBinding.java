/*
 * Binds the wallet list item holder's three TextViews by id on construction.
 * Utils.findRequiredViewAsType fails if a view is missing or of another type. unbind sets the
 * fields and the target back to null.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class WalletListAdapter$ItemViewHolder_ViewBinding<T extends WalletListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_date = null;
    target.tv_count = null;

    this.target = null;
  }
}
