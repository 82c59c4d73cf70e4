/*
 * Forwards clicks on the alter view to MemberInfoActivity.actionAlter; the debouncing base class
 * drops rapid repeat clicks and calls doClick for the rest.
 */
package com.pritanix.zjdl.ui.memberInfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlterClickListener extends DebouncingOnClickListener {

    final MemberInfoActivity_ViewBinding binding;
    final MemberInfoActivity activity;

    AlterClickListener(MemberInfoActivity_ViewBinding binding, MemberInfoActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionAlter(view);
    }
}
