/*
 * Turns a debounced click into a call to the team-buying row holder's action(View). The binding
 * and the holder are fixed at construction, and every click that passes the debounce goes to that
 * holder.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
  final ProductTeambuyingListAdapter.ViewHolder holder;
  final ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding;

  ActionClickListener(ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding, ProductTeambuyingListAdapter.ViewHolder target) {
    this.binding = binding;
    this.holder = target;
  }

  @Override public void doClick(View view) {
    holder.action(view);
  }
}
