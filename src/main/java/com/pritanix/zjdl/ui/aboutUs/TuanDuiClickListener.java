/*
 * Click listener that AboutUsActivity_ViewBinding attaches to the rl_tuandui row. The
 * DebouncingOnClickListener base passes accepted clicks to doClick, which calls
 * AboutUsActivity.actionTuanDui with the clicked view.
 */
package com.pritanix.zjdl.ui.aboutUs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuanDuiClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    TuanDuiClickListener(AboutUsActivity_ViewBinding aboutUsActivityViewBinding,
                         AboutUsActivity target) {
        this.binding = aboutUsActivityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.actionTuanDui(view);
    }
}
