/*
 * Forwards a click on the phone row to ShopcarFragment.actionPhone. As a butterknife
 * DebouncingOnClickListener, it ignores a click that follows one already handled too closely.
 */
package com.pritanix.zjdl.ui.main.shopcar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopcarPhoneClickListener extends DebouncingOnClickListener {
  final ShopcarFragment_ViewBinding binding;
  final ShopcarFragment fragment;

  ShopcarPhoneClickListener(ShopcarFragment_ViewBinding binding, ShopcarFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionPhone(view);
  }
}
