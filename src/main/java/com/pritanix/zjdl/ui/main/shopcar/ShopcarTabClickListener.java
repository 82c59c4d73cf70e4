/*
 * Forwards a tap on the shopcar tab label to ShopcarFragment.actionShopcar, which moves the pager
 * to page 0. As a butterknife DebouncingOnClickListener, it drops rapid repeats.
 */
package com.pritanix.zjdl.ui.main.shopcar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopcarTabClickListener extends DebouncingOnClickListener {
  final ShopcarFragment_ViewBinding binding;
  final ShopcarFragment fragment;

  ShopcarTabClickListener(ShopcarFragment_ViewBinding binding, ShopcarFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionShopcar(view);
  }
}
