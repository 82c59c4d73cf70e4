/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the home list
 * item holder's actionCollect method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemCollectClickListener extends DebouncingOnClickListener {
  final HomeListAdapter$ItemViewHolder_ViewBinding binding;

  final HomeListAdapter.ItemViewHolder holder;

  ItemCollectClickListener(HomeListAdapter$ItemViewHolder_ViewBinding binding, HomeListAdapter.ItemViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionCollect(v);
  }
}
