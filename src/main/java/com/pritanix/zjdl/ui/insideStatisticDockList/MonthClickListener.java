/*
 * Forwards each click on the toolbar title that the debouncing base lets through to
 * actionSelectMonth, which opens the month dialog.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthClickListener extends DebouncingOnClickListener {
    final InsideStatisticDockListActivity_ViewBinding binding;
    final InsideStatisticDockListActivity activity;

    MonthClickListener(InsideStatisticDockListActivity_ViewBinding target, InsideStatisticDockListActivity activity1) {
        this.binding = target;
        this.activity = activity1;
    }

    @Override
    public void doClick(View p0) {
        activity.actionSelectMonth(p0);
    }
}
