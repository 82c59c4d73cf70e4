/*
 * Click listener that AboutUsActivity_ViewBinding attaches to the rl_jiazhiguan row. The
 * DebouncingOnClickListener base passes accepted clicks to doClick, which calls
 * AboutUsActivity.actionJiaZhiGuan with the clicked view.
 */
package com.pritanix.zjdl.ui.aboutUs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JiaZhiGuanClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    JiaZhiGuanClickListener(AboutUsActivity_ViewBinding aboutUsActivityViewBinding,
                            AboutUsActivity target) {
        this.binding = aboutUsActivityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.actionJiaZhiGuan(view);
    }
}
