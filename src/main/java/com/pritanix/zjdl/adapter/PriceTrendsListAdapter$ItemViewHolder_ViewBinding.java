/*
 * Binds a PriceTrendsListAdapter.ItemViewHolder's two text fields to their views in one row,
 * throwing at bind time if either id is missing or has the wrong type. unbind nulls both fields
 * and then the target.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class PriceTrendsListAdapter$ItemViewHolder_ViewBinding<T extends PriceTrendsListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PriceTrendsListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_info = null;
    target.tv_time = null;

    this.target = null;
  }
}
