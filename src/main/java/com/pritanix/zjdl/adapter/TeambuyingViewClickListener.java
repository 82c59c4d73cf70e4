/*
 * Debounced click handler for a list row. ButterKnife's base class drops rapid repeat taps, and
 * each accepted click is passed with its view to the row holder's action method.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeambuyingViewClickListener extends DebouncingOnClickListener {
    final MyTeambuyingListAdapter.ViewHolder holder;
    final MyTeambuyingListAdapter$ViewHolder_ViewBinding binding;
    TeambuyingViewClickListener(MyTeambuyingListAdapter$ViewHolder_ViewBinding myTeambuyingListAdapter$ViewHolder_ViewBinding, MyTeambuyingListAdapter.ViewHolder viewHolder) {
        this.binding=myTeambuyingListAdapter$ViewHolder_ViewBinding;
        this.holder=viewHolder;
    }
    @Override
    public void doClick(View view) {
        this.holder.action(view);
    }
}
