/*
 * Handles the verify dialog's clicks by view id. send_code requests an SMS code for the session's
 * phone number. confirm opens the loading dialog and submits OrderManager's order JSON, built with
 * the code typed into verifyDialog. Any other id is ignored.
 */
package com.pritanix.zjdl.ui.orderSure;

import android.view.View;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.utils.OrderManager;

class OrderSureClickListener implements View.OnClickListener {
    final OrderSureActivity activity;

    OrderSureClickListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                activity.presenter.sendVerifyCode(UserSession.getInstance().getTel());
                break;
            case R.id.confirm:
                activity.showLoadingDialog();
                activity.presenter.submitOrder(
                        OrderManager.getInstance().buildOrderJson(activity.verifyDialog.getCode()));
                break;
        }
    }
}
