/*
 * Click handler that MemberFragment_ViewBinding installs on the exit-account button; once the
 * debouncing base class accepts a tap, doClick calls MemberFragment.actionExit to show the
 * confirmation dialog.
 */
package com.pritanix.zjdl.ui.main.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
    final MemberFragment_ViewBinding binding;
    final MemberFragment fragment;

    ExitClickListener(MemberFragment_ViewBinding binding, MemberFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.actionExit(view);
    }
}
