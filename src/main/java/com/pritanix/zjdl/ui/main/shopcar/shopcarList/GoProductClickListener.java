/*
 * Debounced click handler for the go-to-products button in the empty-cart layout; it forwards each
 * accepted click to ShopcarListFragment.actionGoProduct, which calls MainActivity.onProductClick.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoProductClickListener extends DebouncingOnClickListener {
    final ShopcarListFragment_ViewBinding binding;
    final ShopcarListFragment fragment;

    GoProductClickListener(ShopcarListFragment_ViewBinding binding, ShopcarListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.actionGoProduct(view);
    }
}
