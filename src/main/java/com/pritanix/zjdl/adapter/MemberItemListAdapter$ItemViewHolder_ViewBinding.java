/*
 * Binds an ItemViewHolder's icon, title and number views from source onto the holder, failing
 * through Utils if any required id is missing. Unbind reverses this by nulling those three fields
 * and the target, and throws if called twice. No click listeners are attached here, since the
 * holder registers its own row click.
 */
package com.pritanix.zjdl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;

public class MemberItemListAdapter$ItemViewHolder_ViewBinding<T extends MemberItemListAdapter.ItemViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public MemberItemListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_number = null;

    this.target = null;
  }
}
