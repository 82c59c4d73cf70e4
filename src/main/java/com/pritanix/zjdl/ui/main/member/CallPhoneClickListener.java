/*
 * Click handler that MemberFragment_ViewBinding installs on the call-phone row; the debouncing
 * base class filters rapid repeated taps, and doClick forwards to MemberFragment.actionCallPhone.
 */
package com.pritanix.zjdl.ui.main.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPhoneClickListener extends DebouncingOnClickListener {
    final MemberFragment_ViewBinding binding;
    final MemberFragment fragment;

    CallPhoneClickListener(MemberFragment_ViewBinding binding, MemberFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.actionCallPhone(view);
    }
}
