/*
 * Forwards a debounced click on the tv_date view to EditSpecialBuyingActivity.actionDate, which
 * opens the date picker. EditSpecialBuyingActivity_ViewBinding creates and installs this listener.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateClickListener extends DebouncingOnClickListener {
    final EditSpecialBuyingActivity_ViewBinding binding;
    final EditSpecialBuyingActivity activity;

    DateClickListener(EditSpecialBuyingActivity_ViewBinding binding, EditSpecialBuyingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionDate(view);
    }
}
