/*
 * First load batch, posted on the list view as soon as the activity is created: adverts, products,
 * contact info and the version check.
 */
package com.pritanix.zjdl.ui.main.home;

class LoadDataRunnable implements Runnable {
    final HomeFragment fragment;

    LoadDataRunnable(HomeFragment owner) {
        fragment = owner;
    }

    @Override
    public void run() {
        fragment.presenter.loadAdverts();
        fragment.presenter.loadProducts();
        fragment.presenter.loadContactInfo();
        fragment.presenter.loadVersion();
    }
}
