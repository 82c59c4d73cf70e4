/*
 * Debounced click handler for the member-list header. ButterKnife's base class drops rapid repeat
 * taps, and each accepted click goes to the header holder's user-info action.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderUserInfoClickListener extends DebouncingOnClickListener {
    final MemberItemListAdapter.HeaderViewHolder holder;
    final MemberItemListAdapter$HeaderViewHolder_ViewBinding binding;
    HeaderUserInfoClickListener(MemberItemListAdapter$HeaderViewHolder_ViewBinding memberItemListAdapter$HeaderViewHolder_ViewBinding, MemberItemListAdapter.HeaderViewHolder headerViewHolder) {
        this.binding=memberItemListAdapter$HeaderViewHolder_ViewBinding;
        this.holder=headerViewHolder;
    }
    @Override
    public void doClick(View view) {
        // The clicked view is handed to the holder unchanged.
        this.holder.actionUserInfo(view);
    }
}
