/*
 * Forwards a debounced click on the tv_getCode view to EditMemberInfoActivity.actionGetCode, which
 * checks the phone before asking for an SMS code. EditMemberInfoActivity_ViewBinding installs this
 * listener.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
    final EditMemberInfoActivity_ViewBinding binding;
    final EditMemberInfoActivity activity;

    GetCodeClickListener(EditMemberInfoActivity_ViewBinding binding, EditMemberInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionGetCode(view);
    }
}
