/*
 * Callback for per-product row actions (calling, collect toggling and adding to cart), each given
 * the row position and the product bean.
 */
package com.pritanix.zjdl.callback;

import com.pritanix.zjdl.bean.ProductItemBean;

public interface ProductActionListener {
    void onCallPhone(int position, ProductItemBean data);

    void onCollectChanged(int position, ProductItemBean data);

    void onAddToCart(int position, ProductItemBean data);
}
