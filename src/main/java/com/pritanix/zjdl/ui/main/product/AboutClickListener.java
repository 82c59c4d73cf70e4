/*
 * Click listener for the about image: the debouncing base class filters repeat clicks, then
 * doClick hands the view to ProductFragment.actionAbout, which opens the company page.
 */
package com.pritanix.zjdl.ui.main.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
    final ProductFragment_ViewBinding binding;
    final ProductFragment fragment;

    AboutClickListener(ProductFragment_ViewBinding binding, ProductFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionAbout(view);
    }
}
