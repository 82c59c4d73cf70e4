/*
 * Forwards a debounced tap on the list link, which only type 2 shows, to
 * InsideChartsActivity.actionGoList, opening the statistic product list screen.
 */
package com.pritanix.zjdl.ui.insideCharts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListClickListener extends DebouncingOnClickListener {
    final InsideChartsActivity_ViewBinding binding;
    final InsideChartsActivity activity;

    ListClickListener(InsideChartsActivity_ViewBinding binding, InsideChartsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.actionGoList(p0);
    }
};
