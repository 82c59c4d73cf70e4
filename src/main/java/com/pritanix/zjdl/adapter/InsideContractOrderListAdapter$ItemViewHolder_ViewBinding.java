/*
 * Connects an order row's views to the fields of InsideContractOrderListAdapter.ItemViewHolder
 * through ButterKnife. The constructor finds each view by id in the row and assigns it, and unbind
 * sets the fields and the stored target back to null. It runs once for each holder, from the
 * holder's constructor.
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

public class InsideContractOrderListAdapter$ItemViewHolder_ViewBinding<T extends InsideContractOrderListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsideContractOrderListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'tv_coast'", TextView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_dock = Utils.findRequiredViewAsType(source, R.id.tv_dock, "field 'tv_dock'", TextView.class);
    target.tv_shipId = Utils.findRequiredViewAsType(source, R.id.tv_shipId, "field 'tv_shipId'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Because target is set to null, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_top = null;
    target.tv_orderId = null;
    target.tv_coast = null;
    target.tv_productName = null;
    target.tv_number = null;
    target.tv_dock = null;
    target.tv_shipId = null;
    target.iv_state = null;

    this.target = null;
  }
}
