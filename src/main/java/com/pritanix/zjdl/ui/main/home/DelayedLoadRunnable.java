/*
 * Second load batch, posted 300 ms after the first: adjusted prices, cart count and home data, in
 * that call order.
 */
package com.pritanix.zjdl.ui.main.home;

class DelayedLoadRunnable implements Runnable {
    final HomeFragment fragment;

    DelayedLoadRunnable(HomeFragment owner) {
        fragment = owner;
    }

    @Override
    public void run() {
        fragment.presenter.loadAdjustPrices();
        fragment.presenter.loadCollectNum();
        fragment.presenter.loadHomeData();
    }
}
