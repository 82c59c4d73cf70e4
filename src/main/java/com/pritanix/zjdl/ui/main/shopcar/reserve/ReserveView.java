/*
 * Adds the list callback that ReservePresenter uses to deliver each page to ReserveFragment.
 */
package com.pritanix.zjdl.ui.main.shopcar.reserve;

import com.pritanix.zjdl.bean.ReserveItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

/**
 * 预留列表View
 */
interface ReserveView extends BaseView {
    void showReserveList(List<ReserveItemBean> items);
}
