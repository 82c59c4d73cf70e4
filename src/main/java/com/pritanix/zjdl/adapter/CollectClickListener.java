/*
 * Forwards debounced clicks to ProductSellingListAdapter.ItemViewHolder.actionCollect with the
 * clicked view. It keeps the binding next to the holder, but a click uses only the holder.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {
  final ProductSellingListAdapter$ItemViewHolder_ViewBinding binding;
  final ProductSellingListAdapter.ItemViewHolder holder;

  CollectClickListener(ProductSellingListAdapter$ItemViewHolder_ViewBinding binding, ProductSellingListAdapter.ItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.actionCollect(view);
  }
}
