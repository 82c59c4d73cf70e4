/*
 * Forwards a click on the empty panel to InsideChartsActivity.actionEmpty, which fetches the
 * current chart type again; the debouncing base class filters rapid repeated taps before doClick
 * runs.
 */
package com.pritanix.zjdl.ui.insideCharts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyClickListener extends DebouncingOnClickListener {
    final InsideChartsActivity_ViewBinding binding;
    final InsideChartsActivity activity;

    EmptyClickListener(InsideChartsActivity_ViewBinding binding, InsideChartsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.actionEmpty(p0);
    }
};
