/*
 * Click handler for the statistics screen that hands each debounced click to the activity's
 * actionCustomer method; the ButterKnife base class filters rapid repeat clicks before doClick
 * runs.
 */
package com.pritanix.zjdl.ui.insideDataStatistic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerClickListener extends DebouncingOnClickListener {
    final InsideDataStatisticActivity_ViewBinding binding;
    final InsideDataStatisticActivity activity;

    CustomerClickListener(InsideDataStatisticActivity_ViewBinding binding, InsideDataStatisticActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, so the activity sees the same view the
        // listener was attached to.
        activity.actionCustomer(view);
    }
}
