/*
 * Methods that SellingPresenter's result subscribers call on the fragment through presenter.view,
 * together with getters for the currently selected type ids.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.bean.ProductItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface ProductSellingView extends BaseView {
    void setProductTypes(List<TypeItemBean> types);
    void setDockTypes(List<TypeItemBean> types);
    String getProductTypeId();
    String getDockTypeId();
    void refreshProducts();
    void showMessage(String message);

    void showProducts(List<ProductItemBean> products);
}
