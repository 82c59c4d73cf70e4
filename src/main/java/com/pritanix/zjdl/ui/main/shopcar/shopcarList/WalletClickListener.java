/*
 * Debounced click handler for the wallet row; it forwards each accepted click to
 * ShopcarListFragment.actionWallet, which sends users who are not logged in to the login screen
 * first.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletClickListener extends DebouncingOnClickListener {
    final ShopcarListFragment_ViewBinding binding;
    final ShopcarListFragment fragment;

    WalletClickListener(ShopcarListFragment_ViewBinding binding, ShopcarListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.actionWallet(view);
    }
}
