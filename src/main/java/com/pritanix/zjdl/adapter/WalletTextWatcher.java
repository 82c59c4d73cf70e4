/*
 * Checks the wallet amount typed for one order row and stores it on that row's order in
 * OrderManager. A leading dot gets a zero put in front. Amounts above the UserSession wallet, or
 * ones that OrderManager.exceedsWallet rejects, show a toast and clear the field. Accepted or
 * empty text is saved, the row total is redrawn, the adapter listener's onDone runs, and
 * isBelowHalfPrice may open a coupon dialog on the OrderSureActivity.
 */
package com.pritanix.zjdl.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.orderSure.OrderSureActivity;
import com.pritanix.zjdl.utils.OrderManager;
import com.pritanix.zjdl.utils.ToastUtils;

class WalletTextWatcher implements TextWatcher {
    final OrderSureListAdapter.ViewHolder viewHolder;

    final OrderSureListAdapter listAdapter;

    WalletTextWatcher(OrderSureListAdapter.ViewHolder viewHolder, OrderSureListAdapter listAdapter) {
        this.viewHolder = viewHolder;
        this.listAdapter = listAdapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            if (s.toString().startsWith(".")) {
                // Inserting into the watched Editable calls this method again with the text "0.",
                // so this pass stops here.
                s.insert(0, "0");
                return;
            }
            // A missing wallet balance is treated the same as an amount that is too large.
            if (TextUtils.isEmpty(UserSession.getInstance().getWallet()) ||
                    (!TextUtils.isEmpty(UserSession.getInstance().getWallet()) &&
                            Double.valueOf(s.toString()) > Double.valueOf(UserSession.getInstance().getWallet())
                    )) {
                ToastUtils.showToast(listAdapter.context, "输入金额大于优惠钱包金额!");
                viewHolder.edit_wallet.setText("");
                return;
            }

            if (OrderManager.getInstance().exceedsWallet(viewHolder.getAdapterPosition(), s.toString())) {
                ToastUtils.showToast(listAdapter.context, "优惠钱包余额不足!");
                viewHolder.edit_wallet.setText("");
                return;
            }
        }
        // Empty text also lands here and is stored as the wallet value, so clearing the field
        // resets the order's amount.
        OrderManager.getInstance().getOrder(viewHolder.getAdapterPosition()).setWallet(s.toString());

        viewHolder.tv_coast.setText(String.format(listAdapter.totalFormat, OrderManager.calcItemTotal(OrderManager.getInstance().getOrder(viewHolder.getAdapterPosition()))));
        listAdapter.listener.onDone();

        if (OrderManager.getInstance().isBelowHalfPrice(viewHolder.getAdapterPosition())) {
            ((OrderSureActivity) listAdapter.context).showCouponDialog(7);
        }
    }
}
