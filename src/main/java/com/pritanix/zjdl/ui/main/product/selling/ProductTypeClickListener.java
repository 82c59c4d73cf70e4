/*
 * Debounced click listener for the product type tab: doClick calls
 * ProductSellingFragment.actionSelectType, which tells the two tabs apart by view id and opens the
 * popup on the product list.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTypeClickListener extends DebouncingOnClickListener {
    final ProductSellingFragment_ViewBinding binding;
    final ProductSellingFragment fragment;

    ProductTypeClickListener(ProductSellingFragment_ViewBinding binding, ProductSellingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionSelectType(view);
    }
}
