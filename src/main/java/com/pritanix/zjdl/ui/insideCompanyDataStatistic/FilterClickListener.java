/*
 * Forwards debounced clicks on the filter button to the activity's actionFilter, which opens or
 * closes the right-hand drawer holding the filter controls.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener extends DebouncingOnClickListener {
    final InsideCompanyDataStatisticActivity_ViewBinding binding;
    final InsideCompanyDataStatisticActivity activity;

    FilterClickListener(InsideCompanyDataStatisticActivity_ViewBinding binding, InsideCompanyDataStatisticActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The base class calls this only for clicks that pass its debounce.
        activity.actionFilter(p0);
    }
}
