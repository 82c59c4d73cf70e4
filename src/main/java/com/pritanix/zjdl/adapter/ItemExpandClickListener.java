/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the home list
 * item holder's actionExpand method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemExpandClickListener extends DebouncingOnClickListener {
  final HomeListAdapter$ItemViewHolder_ViewBinding binding;

  final HomeListAdapter.ItemViewHolder holder;

  ItemExpandClickListener(HomeListAdapter$ItemViewHolder_ViewBinding binding, HomeListAdapter.ItemViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionExpand(v);
  }
}
