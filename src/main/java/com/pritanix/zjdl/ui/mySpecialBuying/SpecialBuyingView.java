/*
 * The screen contract for special buying: BaseView plus a method that receives one page of items.
 */
package com.pritanix.zjdl.ui.mySpecialBuying;

import com.pritanix.zjdl.bean.SpecialBuyingItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface SpecialBuyingView extends BaseView {
    /**
     * datas is null when the server returns a failure code.
     */
    void showItems(List<SpecialBuyingItemBean> datas);
}
