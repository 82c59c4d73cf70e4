/*
 * Listens for order-change broadcasts on behalf of a MyOrderListFragment, and reloads that
 * fragment from page 1 when the changed order is in its list.
 */
package com.pritanix.zjdl.ui.myOrderList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderChangeReceiver extends BroadcastReceiver {
    private final MyOrderListFragment fragment;

    OrderChangeReceiver(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only tabs with type 0, 1 or 2 reload; the other tabs ignore these broadcasts.
        if (fragment.type == 0 || fragment.type == 1 || fragment.type == 2) {
            switch (intent.getAction()) {
                case "com.pritanix.zjdl.ACTION_ORDER_ALTER":
                case "com.pritanix.zjdl.ACTION_ORDER_CANCEL":
                    // reload only when the changed order is shown in this list
                    if (fragment.orderAdapter != null) {
                        // The order's id comes from the "id" extra. The reload shows the loading
                        // progress, and showEmpty hides it again when the response arrives.
                        if (fragment.orderAdapter.containsId(intent.getStringExtra("id"))) {
                            fragment.showLoadingProgress();
                            fragment.presenter.loadPage(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
