/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the second home
 * list header holder's actionPriceTrends method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Home2HeaderPriceTrendsClickListener extends DebouncingOnClickListener {
  final HomeListAdapter2$HeaderViewHolder_ViewBinding binding;

  final HomeListAdapter2$HeaderViewHolder holder;

  Home2HeaderPriceTrendsClickListener(HomeListAdapter2$HeaderViewHolder_ViewBinding binding, HomeListAdapter2$HeaderViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionPriceTrends(v);
  }
}
