/*
 * What the loading code needs from the screen: the order id to query and a place to show the
 * returned complaint info.
 */
package com.pritanix.zjdl.ui.complainAccept;

import com.pritanix.zjdl.bean.ComplainInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

interface ComplainAcceptView extends BaseView {

    public abstract String getOrderId();

    public abstract void showComplainInfo(ComplainInfoBean complainInfo);
}
