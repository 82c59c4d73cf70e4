/*
 * Handles the permission result for the contract download. When storage access is granted, it
 * starts DownLoadService with a URL built from the order id and session token and labels the file
 * with the order number. When access is refused, it shows a toast.
 */
package com.pritanix.zjdl.ui.orderDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.service.DownLoadService;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.utils.PermissionHelper;

class OrderDetailDownloadCallback implements PermissionHelper.PermissionCallback {

    final OrderDetailActivity activity;

    OrderDetailDownloadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Reads activity.order when permission is granted. actionDownload requests permissions
        // only when that order is non-null.
        DownLoadService.launchDownload(activity
                , ApiClient.getOrderDownloadUrl(activity.order.getId(), UserSession.getInstance().getToken())
                , 1, activity.order.getOrder_no());
    }

    @Override
    public void onDenied() {
        activity.showToast("授权失败，无法下载!");
    }
}
