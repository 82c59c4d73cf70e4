/*
 * Click handler for the edit icon on the special-buying screen. It passes a debounced click to the
 * activity's actionEdit.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionEditClickListener extends DebouncingOnClickListener {
    final MySpecialBuyingActivity_ViewBinding binding;
    final MySpecialBuyingActivity activity;

    ActionEditClickListener(MySpecialBuyingActivity_ViewBinding binding, MySpecialBuyingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The click goes to actionEdit with the clicked view; the stored binding is not read here.
        this.activity.actionEdit(view);
    }
}
