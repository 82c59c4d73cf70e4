/*
 * Forwards a debounced tap on the search icon, which only type 3 shows, to
 * InsideChartsActivity.actionSearch, opening the customer search screen.
 */
package com.pritanix.zjdl.ui.insideCharts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final InsideChartsActivity_ViewBinding binding;
    final InsideChartsActivity activity;

    SearchClickListener(InsideChartsActivity_ViewBinding binding, InsideChartsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.actionSearch(p0);
    }
};
