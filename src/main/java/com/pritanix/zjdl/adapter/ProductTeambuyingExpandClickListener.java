/*
 * Links a ProductTeambuyingListAdapter row's expand view to its holder: both references are fixed
 * at construction, the binding is never read afterwards, and doClick passes the clicked view
 * straight to the holder.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the holder's actionExpand; DebouncingOnClickListener drops further clicks
 * until the current one has been handled.
 */
class ProductTeambuyingExpandClickListener extends DebouncingOnClickListener {
  final ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding;

  final ProductTeambuyingListAdapter.ViewHolder holder;

  ProductTeambuyingExpandClickListener(ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding, ProductTeambuyingListAdapter.ViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionExpand(v);
  }
}
