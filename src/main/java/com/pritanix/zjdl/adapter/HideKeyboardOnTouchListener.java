/*
 * On any touch of the view it is attached to, clears focus from whichever view currently holds
 * focus in the adapter's context. That context is cast to Activity. It returns false, so the touch
 * still reaches normal handling.
 */
package com.pritanix.zjdl.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class HideKeyboardOnTouchListener implements View.OnTouchListener {
    final OrderSureListAdapter adapter;
    final OrderSureListAdapter.ViewHolder holder;

    HideKeyboardOnTouchListener(OrderSureListAdapter.ViewHolder viewHolder, OrderSureListAdapter orderSureListAdapter) {
        holder = viewHolder;
        adapter = orderSureListAdapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View currentFocus = ((Activity) adapter.context).getCurrentFocus();
        if (currentFocus != null)
            currentFocus.clearFocus();
        return false;
    }
}
