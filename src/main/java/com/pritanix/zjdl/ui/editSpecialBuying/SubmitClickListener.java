/*
 * Forwards a debounced click on the tv_submit view to EditSpecialBuyingActivity.actionSubmit,
 * which validates the form before submitting. EditSpecialBuyingActivity_ViewBinding creates and
 * installs this listener.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final EditSpecialBuyingActivity_ViewBinding binding;
    final EditSpecialBuyingActivity activity;

    SubmitClickListener(EditSpecialBuyingActivity_ViewBinding binding, EditSpecialBuyingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionSubmit(view);
    }
}
