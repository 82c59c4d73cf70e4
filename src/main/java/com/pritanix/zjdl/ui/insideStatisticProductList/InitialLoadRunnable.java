/*
 * Starts the statistics screen's first load once posted: shows the list's loading view, then has
 * the presenter fetch products.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

class InitialLoadRunnable implements Runnable {
    final InsideStatisticProductListActivity activity;

    InitialLoadRunnable(InsideStatisticProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mRefreshView.showLoadingView();
        activity.presenter.loadProducts();
    }
}
