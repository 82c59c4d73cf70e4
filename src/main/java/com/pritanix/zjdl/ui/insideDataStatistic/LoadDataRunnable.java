/*
 * Runnable that triggers a statistics load through the activity's presenter whenever it is run.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

/**
 * 加载数据任务
 */
class LoadDataRunnable implements Runnable {

    final InsideDataStatisticActivity activity;

    LoadDataRunnable(InsideDataStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The presenter is read at run time, so it must be set by then.
        activity.presenter.loadData();
    }
}
