/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the home list
 * header holder's actionPriceTrends method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderPriceTrendsClickListener extends DebouncingOnClickListener {
  final HomeListAdapter$HeaderViewHolder_ViewBinding binding;

  final HomeListAdapter.HeaderViewHolder holder;

  HeaderPriceTrendsClickListener(HomeListAdapter$HeaderViewHolder_ViewBinding binding, HomeListAdapter.HeaderViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionPriceTrends(v);
  }
}
