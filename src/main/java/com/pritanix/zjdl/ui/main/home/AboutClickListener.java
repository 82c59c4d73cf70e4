/*
 * Routes a click on the about button to HomeFragment.actionAbout; the ButterKnife debouncing base
 * calls doClick and suppresses rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {

    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    AboutClickListener(HomeFragment_ViewBinding generator, HomeFragment target) {
        binding = generator;
        fragment = target;
    }

    public void doClick(View param) {
        fragment.actionAbout(param);
    }
}
