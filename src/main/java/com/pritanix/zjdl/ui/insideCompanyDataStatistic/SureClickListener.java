/*
 * Forwards debounced clicks on the confirm button to actionSure, which applies the custom date
 * range if both dates are set.
 */
package com.pritanix.zjdl.ui.insideCompanyDataStatistic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureClickListener extends DebouncingOnClickListener {
    final InsideCompanyDataStatisticActivity_ViewBinding binding;
    final InsideCompanyDataStatisticActivity activity;

    SureClickListener(InsideCompanyDataStatisticActivity_ViewBinding binding, InsideCompanyDataStatisticActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // Runs only for clicks that pass the base class's debounce.
        activity.actionSure(p0);
    }
}
