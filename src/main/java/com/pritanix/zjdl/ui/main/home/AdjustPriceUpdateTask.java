/*
 * Pushes a received adjusted-price list into the home adapter when run; HomeFragment posts it
 * through handler rather than applying it directly.
 */
package com.pritanix.zjdl.ui.main.home;

import java.util.List;

class AdjustPriceUpdateTask implements Runnable {
    final HomeFragment fragment;
    final List adjustPrices;

    AdjustPriceUpdateTask(HomeFragment owner, List list) {
        fragment = owner;
        adjustPrices = list;
    }

    @Override
    public void run() {
        fragment.adapter.setAdjustPrices(adjustPrices);
    }
}
