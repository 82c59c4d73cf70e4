/*
 * Reloads the contract detail when run, showing the activity's loading dialog before
 * InsideContractDetailPresenter.loadDetail starts the request.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

class RefreshRunnable implements Runnable {

    final InsideContractDetailActivity activity;

    RefreshRunnable(InsideContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoadingDialog();
        activity.presenter.loadDetail();
    }
}
