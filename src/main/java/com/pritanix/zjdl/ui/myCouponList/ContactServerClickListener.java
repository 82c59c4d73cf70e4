/*
 * Set through setRightActionListener, it passes each click, with its view, to the coupon
 * activity's actionContactServer.
 */
package com.pritanix.zjdl.ui.myCouponList;

import android.view.View;

class ContactServerClickListener implements View.OnClickListener {
    private final MyCouponListActivity activity;

    ContactServerClickListener(MyCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.actionContactServer(view);
    }
}
