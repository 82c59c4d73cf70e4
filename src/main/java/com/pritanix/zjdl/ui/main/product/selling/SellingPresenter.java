/*
 * Presenter for a product selling list: it fetches the dock and product type lists and falls back
 * to the copies saved in UserSession when there is no network. It loads paged product search
 * results filtered by the type ids the view currently holds, and it sends collect, uncollect and
 * add-to-cart requests. Each request's subscription goes through addSubscription, and its result
 * is handled by a callback object that is given this presenter. The view and currentPage fields
 * are inherited from BasePresenter.
 */
package com.pritanix.zjdl.ui.main.product.selling;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;
import com.pritanix.zjdl.utils.MyApplication;
import com.pritanix.zjdl.utils.NetworkUtils;

class SellingPresenter extends BasePresenter<ProductSellingView>{

    /**
     * Reads the list saved under "dock_type"; if nothing was saved, the view is left as it was.
     */
    final void loadCachedDockTypes() {
        TypeListBean data = UserSession.getInstance().loadTypeList("dock_type");
        if(data != null) {
            view.setDockTypes(data.getData());
        }
    }

    final void loadCachedProductTypes() {
        TypeListBean data = UserSession.getInstance().loadTypeList("product_type");
        if(data != null) {
            view.setProductTypes(data.getData());
        }
    }

    public void removeCollect(String productId) {
        // the uncollect path (the row flag is already flipped to "0")
        addSubscription(ApiClient.removeCollect(UserSession.getInstance().getToken(), productId).subscribe(new UncollectCallback(this)));
    }

    public void fetchDockTypes() {
        // When offline, the saved list is shown and no request is made.
        if(!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            loadCachedDockTypes();
            return;
        }
        addSubscription(ApiClient.getBrandList().subscribe(new DockTypeCallback(this)));
    }

    public void fetchProductTypes() {
        if(!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            loadCachedProductTypes();
            return;
        }
        addSubscription(ApiClient.getTypeList().subscribe(new ProductTypeCallback(this)));
    }

    public void loadCollectNum() {
        // Users who are not logged in skip the request, so no count is loaded for them.
        if(!UserSession.getInstance().isOutsiderLoggedIn()) return;
        addSubscription(ApiClient.getCollectNum(UserSession.getInstance().getToken()).subscribe(new CollectNumCallback(this)));
    }

    public void loadProducts(boolean isLoadMore) {
        // Load more moves to the next page, and anything else restarts the list. For example, on
        // page 3 a load more asks for page 4, while a refresh asks for page 1.
        if(isLoadMore) {
            currentPage ++;
        } else {
            currentPage = 1;
        }
        // the token is only sent when the user is logged in
        addSubscription(ApiClient.searchProducts(UserSession.getInstance().isOutsiderLoggedIn()? UserSession.getInstance().getToken():"", "", view.getDockTypeId(), view.getProductTypeId(), String.valueOf(currentPage)).subscribe(new ProductListCallback(this)));
    }

    public void collectProduct(String productId) {
        // Collect and add-to-cart send the token without checking login, unlike loadProducts.
        addSubscription(ApiClient.collectProduct(UserSession.getInstance().getToken(), productId).subscribe(new CollectCallback(this)));
    }

    public void addToCart(String productId) {
        addSubscription(ApiClient.addToCart(UserSession.getInstance().getToken(), productId).subscribe(new AddToCartCallback(this)));
    }
}
