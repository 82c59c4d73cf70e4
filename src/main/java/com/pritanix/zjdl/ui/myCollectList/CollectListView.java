/*
 * Screen contract for the collect list: one page of items, and a successful cart add.
 */
package com.pritanix.zjdl.ui.myCollectList;

import com.pritanix.zjdl.bean.CollectItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface CollectListView extends BaseView {
    void showList(List<CollectItemBean> data);

    void showAddedToCart();
}
