/*
 * Click listener for the product type label. Clicks that pass the debounce go to actionSelectType
 * with this view. Because its id is tv_typeProduct, the popup selects index 0, the product types.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeProductClickListener extends DebouncingOnClickListener {
    final TeamBuyingFragment_ViewBinding binding;
    final TeamBuyingFragment fragment;

    TypeProductClickListener(TeamBuyingFragment_ViewBinding binding, TeamBuyingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionSelectType(view);
    }
}
