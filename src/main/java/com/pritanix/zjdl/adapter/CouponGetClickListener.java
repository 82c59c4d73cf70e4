/*
 * Passes a click, once ButterKnife's DebouncingOnClickListener lets it through, to the coupon
 * center item holder's actionGet method with the clicked view.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponGetClickListener extends DebouncingOnClickListener {
  final CouponCenterListAdapter$ItemHolder_ViewBinding binding;

  final CouponCenterListAdapter.ItemHolder holder;

  CouponGetClickListener(CouponCenterListAdapter$ItemHolder_ViewBinding binding, CouponCenterListAdapter.ItemHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.actionGet(v);
  }
}
