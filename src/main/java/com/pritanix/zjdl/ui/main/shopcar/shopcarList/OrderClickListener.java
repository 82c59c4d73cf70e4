/*
 * Debounced click handler for the order button; it forwards each accepted click to
 * ShopcarListFragment.actionOrder, which checks login and minimum quantities before opening order
 * confirmation.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
    final ShopcarListFragment_ViewBinding binding;
    final ShopcarListFragment fragment;

    OrderClickListener(ShopcarListFragment_ViewBinding binding, ShopcarListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.actionOrder(view);
    }
}
