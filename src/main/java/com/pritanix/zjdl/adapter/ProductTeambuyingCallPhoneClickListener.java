/*
 * Wires one ProductTeambuyingListAdapter row's call-phone view: the constructor keeps the binding
 * and holder, and the inherited onClick passes accepted taps to doClick, which calls the holder
 * with the tapped view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to holder.actionCallPhone. A click arriving before ButterKnife's
 * debounce resets is dropped.
 */
class ProductTeambuyingCallPhoneClickListener extends DebouncingOnClickListener {
  final ProductTeambuyingListAdapter.ViewHolder holder;
  final ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding;

  ProductTeambuyingCallPhoneClickListener(ProductTeambuyingListAdapter$ViewHolder_ViewBinding binding, ProductTeambuyingListAdapter.ViewHolder target) {
    this.binding = binding;
    this.holder = target;
  }

  @Override public void doClick(View view) {
    holder.actionCallPhone(view);
  }
}
