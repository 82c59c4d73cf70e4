/*
 * Looks up the wallet and balance labels, the list, the select-all box, the totals labels and the
 * order button in the inflated layout, and stores them on the fragment. It wires the order button
 * and wallet row to actionOrder and actionWallet through debouncing listeners. The two clicked
 * views are kept so unbind can remove their listeners and null the fragment's fields.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.custom.listview.RefreshListView;

public class ReserveFragment_ViewBinding<T extends ReserveFragment> implements Unbinder {
  protected T target;

  private View viewOrder;

  private View viewWallet;

  @UiThread
  public ReserveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description, when the id is missing or has the
    // wrong type.
    target.mTv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTv_wallet'", TextView.class);
    target.mTv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_balance'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.srlistview, "field 'mListView'", RefreshListView.class);
    // The order label is both a field and a click target, so it is cast and also kept in
    // viewOrder.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTv_order' and method 'actionOrder'");
    target.mTv_order = Utils.castView(view, R.id.tv_order, "field 'mTv_order'", TextView.class);
    viewOrder = view;
    view.setOnClickListener(new ReserveOrderClickListener(this, target));
    target.mCb_all = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCb_all'", CheckBox.class);
    target.mTv_coast = Utils.findRequiredViewAsType(source, R.id.tv_coast, "field 'mTv_coast'", TextView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
    // The wallet row gets only a listener; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.item_wallet, "method 'actionWallet'");
    viewWallet = view;
    view.setOnClickListener(new ReserveWalletClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_wallet = null;
    target.mTv_balance = null;
    target.mListView = null;
    target.mTv_order = null;
    target.mCb_all = null;
    target.mTv_coast = null;
    target.mTv_total = null;

    // Clears the listeners so these views stop holding objects that reference the fragment.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;

    this.target = null;
  }
}
