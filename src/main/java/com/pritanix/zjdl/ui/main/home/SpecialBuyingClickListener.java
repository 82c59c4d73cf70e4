/*
 * Sends a click on the special-buying button to HomeFragment.actionSpecialBuying; the ButterKnife
 * debouncing base calls doClick and suppresses rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialBuyingClickListener extends DebouncingOnClickListener {

    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    SpecialBuyingClickListener(HomeFragment_ViewBinding generator, HomeFragment target) {
        binding = generator;
        fragment = target;
    }

    public void doClick(View param) {
        fragment.actionSpecialBuying(param);
    }
}
