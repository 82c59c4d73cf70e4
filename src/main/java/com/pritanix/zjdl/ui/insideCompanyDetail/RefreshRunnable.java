/*
 * Starts the first order-list load (page 1) on the activity's presenter when the posted runnable
 * runs on the UI thread.
 */
package com.pritanix.zjdl.ui.insideCompanyDetail;

class RefreshRunnable implements Runnable {

  final InsideCompanyDetailActivity activity;

  RefreshRunnable(InsideCompanyDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.presenter.loadOrders(false);
  }
}
