/*
 * Forwards a tap on the wallet row to ReserveFragment.actionWallet, which first checks login. As a
 * butterknife DebouncingOnClickListener, it ignores rapid repeat taps.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReserveWalletClickListener extends DebouncingOnClickListener {
  final ReserveFragment_ViewBinding binding;
  final ReserveFragment fragment;

  ReserveWalletClickListener(ReserveFragment_ViewBinding binding, ReserveFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionWallet(view);
  }
}
