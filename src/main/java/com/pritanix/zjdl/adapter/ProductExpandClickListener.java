/*
 * Forwards a debounced click to the holder's actionExpand with the clicked view. The ButterKnife
 * base class drops rapid repeat clicks before doClick is reached.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductExpandClickListener extends DebouncingOnClickListener {
  final ProductSellingListAdapter.ItemViewHolder holder;
  final ProductSellingListAdapter$ItemViewHolder_ViewBinding binding;

  ProductExpandClickListener(ProductSellingListAdapter$ItemViewHolder_ViewBinding binding,
                                    ProductSellingListAdapter.ItemViewHolder target) {
    this.binding = binding;
    holder = target;
  }

  @Override public void doClick(View view) {
    holder.actionExpand(view);
  }
}
