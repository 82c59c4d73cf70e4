/*
 * Binds the required rb_select checkbox from the source view into the holder, and clears it on
 * unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class DraftSelectListAdapter$ItemViewHolder_ViewBinding<T extends DraftSelectListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DraftSelectListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rb_select = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rb_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_select = null;

    this.target = null;
  }
}
