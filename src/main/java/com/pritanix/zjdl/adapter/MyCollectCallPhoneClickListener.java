/*
 * Built with a MyCollectListAdapter item's view binding and holder; the inherited onClick calls
 * doClick only for taps that clear the debounce, and doClick hands the tapped view to the holder
 * unchanged.
 */
package com.pritanix.zjdl.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards call-phone taps to the item holder. The debouncing base drops rapid repeat taps, and
 * the binding is stored but never read.
 */
class MyCollectCallPhoneClickListener extends DebouncingOnClickListener {
    final MyCollectListAdapter.ItemViewHolder holder;
    final MyCollectListAdapter$ItemViewHolder_ViewBinding binding;
    MyCollectCallPhoneClickListener(MyCollectListAdapter$ItemViewHolder_ViewBinding myCollectListAdapter$ItemViewHolder_ViewBinding, MyCollectListAdapter.ItemViewHolder itemViewHolder) {
        this.binding=myCollectListAdapter$ItemViewHolder_ViewBinding;
        this.holder=itemViewHolder;
    }
    @Override
    public void doClick(View view) {
        this.holder.actionCallPhone(view);
    }
}
