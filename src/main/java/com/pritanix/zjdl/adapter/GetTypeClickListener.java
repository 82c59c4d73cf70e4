/*
 * Forwards debounced clicks to OrderSureListAdapter.ViewHolder.actionGetType with the clicked
 * view. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetTypeClickListener extends DebouncingOnClickListener {
  final OrderSureListAdapter$ViewHolder_ViewBinding binding;
  final OrderSureListAdapter.ViewHolder holder;

  GetTypeClickListener(OrderSureListAdapter$ViewHolder_ViewBinding binding, OrderSureListAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.actionGetType(view);
  }
}
