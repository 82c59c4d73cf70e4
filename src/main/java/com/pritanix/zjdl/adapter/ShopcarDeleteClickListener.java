/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the shopping
 * cart list holder's actionDelete method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopcarDeleteClickListener extends DebouncingOnClickListener {
  final ShopcarListAdapter$ViewHolder_ViewBinding binding;

  final ShopcarListAdapter.ViewHolder holder;

  ShopcarDeleteClickListener(ShopcarListAdapter$ViewHolder_ViewBinding binding, ShopcarListAdapter.ViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionDelete(v);
  }
}
