/*
 * Forwards a tap on the order button to ReserveFragment.actionOrder. As a butterknife
 * DebouncingOnClickListener, it ignores rapid repeat taps, so the order screen is not launched
 * twice.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReserveOrderClickListener extends DebouncingOnClickListener {
  final ReserveFragment_ViewBinding binding;
  final ReserveFragment fragment;

  ReserveOrderClickListener(ReserveFragment_ViewBinding binding, ReserveFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionOrder(view);
  }
}
