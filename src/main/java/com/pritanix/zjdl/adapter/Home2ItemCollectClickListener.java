/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the second home
 * list item holder's actionCollect method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Home2ItemCollectClickListener extends DebouncingOnClickListener {
  final HomeListAdapter2$ItemViewHolder_ViewBinding binding;

  final HomeListAdapter2$ItemViewHolder holder;

  Home2ItemCollectClickListener(HomeListAdapter2$ItemViewHolder_ViewBinding binding, HomeListAdapter2$ItemViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionCollect(v);
  }
}
