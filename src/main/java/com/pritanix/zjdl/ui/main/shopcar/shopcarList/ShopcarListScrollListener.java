/*
 * Closes any swiped-open cart row as soon as the user starts dragging the list; the fragment adds
 * it to the list's RecyclerView in initViews.
 */
package com.pritanix.zjdl.ui.main.shopcar.shopcarList;

import android.support.v7.widget.RecyclerView;

import com.pritanix.zjdl.adapter.ShopcarListAdapter;

class ShopcarListScrollListener extends RecyclerView.OnScrollListener {
    final ShopcarListFragment fragment;

    ShopcarListScrollListener(ShopcarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the start of a drag reacts, not settling or idle, and the cast expects the
        // RecyclerView's adapter to be a ShopcarListAdapter.
        if (newState == recyclerView.SCROLL_STATE_DRAGGING) {
            ((ShopcarListAdapter)recyclerView.getAdapter()).closeSwipedView();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }
}
