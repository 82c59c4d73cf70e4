/*
 * Debounced click listener for the selling tab: doClick hands the view to
 * ProductFragment.actionProductSelling, which moves the pager to page 0 with a smooth scroll.
 */
package com.pritanix.zjdl.ui.main.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSellingClickListener extends DebouncingOnClickListener {
    final ProductFragment_ViewBinding binding;
    final ProductFragment fragment;

    ProductSellingClickListener(ProductFragment_ViewBinding binding, ProductFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionProductSelling(view);
    }
}
