/*
 * Contract WalletListPresenter relies on: showItems receives one page of entries with the total
 * amount, and getType supplies the request type.
 */
package com.pritanix.zjdl.ui.wallet;

import com.pritanix.zjdl.bean.WalletItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface WalletView extends BaseView {

    void showItems(List<WalletItemBean> item, double total);

    String getType();
}
