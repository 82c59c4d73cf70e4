/*
 * Forwards clicks on the apply view to MentionApplyActivity.actionApply, which starts the
 * credit-raise request; the debouncing base class drops rapid repeat clicks before doClick.
 */
package com.pritanix.zjdl.ui.mentionApply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {

    final MentionApplyActivity_ViewBinding binding;
    final MentionApplyActivity activity;

    ApplyClickListener(MentionApplyActivity_ViewBinding binding, MentionApplyActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionApply(view);
    }
}
