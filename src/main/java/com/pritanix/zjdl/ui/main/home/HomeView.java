/*
 * Callbacks a home screen implements so results of HomePresenter's requests can be delivered:
 * products, adverts, price adjustments, version data and the collect count, plus notifications for
 * cart count, user info and request success.
 */
package com.pritanix.zjdl.ui.main.home;

import com.pritanix.zjdl.bean.AdjustPriceItemBean;
import com.pritanix.zjdl.bean.AdvertItemBean;
import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.bean.VersionInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void refreshShopcarNum();

    void onUserInfoUpdated();

    void showVersion(VersionInfoBean data);

    void showCollectNum(String number);

    void showProducts(List<ProductItemBean> bean);

    void onRequestSuccess();

    void showAdjustPrices(List<AdjustPriceItemBean> bean);

    void showAdverts(List<AdvertItemBean> bean);
}
