/*
 * Debounced click listener for the special demand image: doClick hands the view to
 * ProductFragment.actionSpecialBuying, which sends logged-out users to login and everyone else to
 * the editor.
 */
package com.pritanix.zjdl.ui.main.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialBuyingClickListener extends DebouncingOnClickListener {
    final ProductFragment_ViewBinding binding;
    final ProductFragment fragment;

    SpecialBuyingClickListener(ProductFragment_ViewBinding binding, ProductFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionSpecialBuying(view);
    }
}
