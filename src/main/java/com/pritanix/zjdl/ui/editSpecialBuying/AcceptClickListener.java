/*
 * Forwards a debounced click on the tv_accept view to EditSpecialBuyingActivity.actionAccept,
 * which flips the yes/no label. EditSpecialBuyingActivity_ViewBinding creates and installs this
 * listener.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AcceptClickListener extends DebouncingOnClickListener {
    final EditSpecialBuyingActivity_ViewBinding binding;
    final EditSpecialBuyingActivity activity;

    AcceptClickListener(EditSpecialBuyingActivity_ViewBinding binding, EditSpecialBuyingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionAccept(view);
    }
}
