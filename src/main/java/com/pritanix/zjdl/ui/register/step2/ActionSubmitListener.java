/*
 * Click listener for the submit button. Once the debouncing base class lets a click through, it
 * forwards that click to the fragment's actionSubmit with the same clicked view.
 */
package com.pritanix.zjdl.ui.register.step2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionSubmitListener extends DebouncingOnClickListener {

    final RegisterStep2Fragment_ViewBinding binding;
    final RegisterStep2Fragment fragment;

    ActionSubmitListener(RegisterStep2Fragment_ViewBinding binding, RegisterStep2Fragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.actionSubmit(p0);
    }
}
