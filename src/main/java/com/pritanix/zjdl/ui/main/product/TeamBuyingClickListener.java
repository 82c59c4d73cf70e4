/*
 * Debounced click listener for the team buying tab: doClick hands the view to
 * ProductFragment.actionTeamBuying, which moves the pager to page 1 with a smooth scroll.
 */
package com.pritanix.zjdl.ui.main.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamBuyingClickListener extends DebouncingOnClickListener {
    final ProductFragment_ViewBinding binding;
    final ProductFragment fragment;

    TeamBuyingClickListener(ProductFragment_ViewBinding binding, ProductFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.actionTeamBuying(view);
    }
}
