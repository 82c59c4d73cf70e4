package com.pritanix.zjdl.callback;

import com.pritanix.zjdl.bean.ProductItemBean;

public interface ProductActionListener {
    /**
     * Each callback receives the list position together with its item.
     */
    void onProductClick(int position, ProductItemBean data);

    void onProductEdit(int position, ProductItemBean data);

    void onProductDelete(int position, ProductItemBean data);
}
