/*
 * Runnable posted from onCreate that calls the activity's loadByType, so the first fetch runs
 * later on the UI thread.
 */
package com.pritanix.zjdl.ui.insideCharts;

class LoadDataRunnable implements Runnable {
    final InsideChartsActivity activity;

    LoadDataRunnable(InsideChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadByType();
    }
};
