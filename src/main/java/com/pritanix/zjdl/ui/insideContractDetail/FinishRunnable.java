/*
 * Closes the held InsideContractDetailActivity by calling its finish method whenever the runnable
 * is run.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

class FinishRunnable implements Runnable {

    final InsideContractDetailActivity activity;

    FinishRunnable(InsideContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
