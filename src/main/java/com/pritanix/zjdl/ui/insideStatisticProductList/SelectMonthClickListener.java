/*
 * Forwards a click on the toolbar title to actionSelectMonth; DebouncingOnClickListener ignores
 * rapid repeat clicks before calling doClick.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectMonthClickListener extends DebouncingOnClickListener {
    final InsideStatisticProductListActivity_ViewBinding binding;
    final InsideStatisticProductListActivity activity;

    SelectMonthClickListener(InsideStatisticProductListActivity_ViewBinding binding, InsideStatisticProductListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionSelectMonth(view);
    }
}
