/*
 * Puts a product list into the home adapter when run; HomeFragment.showProducts posts it through
 * handler.
 */
package com.pritanix.zjdl.ui.main.home;

import java.util.List;

class ProductsUpdateTask implements Runnable {
    final HomeFragment fragment;
    final List products;

    ProductsUpdateTask(HomeFragment owner, List list) {
        fragment = owner;
        products = list;
    }

    @Override
    public void run() {
        fragment.adapter.setProducts(products);
    }
}
