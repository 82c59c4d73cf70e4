/*
 * A debounced click listener that forwards each accepted click to the held MyTeambuyingListAdapter
 * view holder's actionExpand; the binding reference is only stored.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandClickListener extends DebouncingOnClickListener {
    final MyTeambuyingListAdapter.ViewHolder holder;
    final MyTeambuyingListAdapter$ViewHolder_ViewBinding binding;

    ExpandClickListener(MyTeambuyingListAdapter$ViewHolder_ViewBinding adapter$ViewHolder_viewBinding, MyTeambuyingListAdapter.ViewHolder viewHolder) {
        binding = adapter$ViewHolder_viewBinding;
        holder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        holder.actionExpand(view);
    }
}
