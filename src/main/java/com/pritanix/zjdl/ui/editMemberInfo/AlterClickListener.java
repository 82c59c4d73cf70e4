/*
 * Forwards a debounced click on the tv_alter view to EditMemberInfoActivity.actionAlter, which
 * validates the form before submitting. EditMemberInfoActivity_ViewBinding creates and installs
 * this listener.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlterClickListener extends DebouncingOnClickListener {
    final EditMemberInfoActivity_ViewBinding binding;
    final EditMemberInfoActivity activity;

    AlterClickListener(EditMemberInfoActivity_ViewBinding binding, EditMemberInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionAlter(view);
    }
}
