/*
 * Runs the first statistic load when the activity posts this from onCreate, through the activity's
 * presenter field.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

class RefreshRunnable implements Runnable {
    final InsideCompanyDataStatisticActivity activity;

    RefreshRunnable(InsideCompanyDataStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadStatistic();
    }
}
