/*
 * When run, selects position 0 ("today"); the activity posts it from onCreate so the first load
 * runs after onCreate has returned.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

class TodayRunnable implements Runnable {
    final InsideStatisticDockListActivity activity;

    TodayRunnable(InsideStatisticDockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectMonth(0);
    }
}
