/*
 * Drives the inside-contract detail screen. It reads inputs from the InsideContractDetailView,
 * starts ApiClient requests and registers each subscription through addSubscription.
 * DetailInfoCallback, DockTypeCallback and SubmitCallback write the results back to view.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.TypeListBean;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;
import com.pritanix.zjdl.utils.MyApplication;
import com.pritanix.zjdl.utils.NetworkUtils;

class InsideContractDetailPresenter extends BasePresenter<InsideContractDetailView> {

    /**
     * Shows the list last saved under "dock_type". If nothing is cached, the view is left
     * unchanged.
     */
    final void showCachedDockTypes() {
        TypeListBean typeListBean = UserSession.getInstance().loadTypeList("dock_type");
        if (typeListBean != null) {
            view.showTypeList(typeListBean.getData());
        }
    }

    public void loadDetail() {
        addSubscription(ApiClient.getContractDetail(
                UserSession.getInstance().getToken(),
                view.getId(),
                view.getType() == 0 ? "0" : "1")
                .subscribe(new DetailInfoCallback(this)));
    }

    public void loadDockTypes() {
        // When offline, the cache is used without a request. When online, a failed request also
        // falls back to the cache inside DockTypeCallback.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            showCachedDockTypes();
        } else {
            //加载提货口岸
            addSubscription(ApiClient.getBrandList().subscribe(new DockTypeCallback(this)));
        }
    }

    public void submit() {
        // showLoading runs before the request starts, and SubmitCallback ends with showEmpty
        // whatever the result.
        view.showLoading();
        addSubscription(ApiClient.editOrder(
                UserSession.getInstance().getToken(),
                view.getId(),
                view.getShipBig(),
                view.getDock(),
                view.getNote(),
                view.getTransport(),
                view.getPrice(),
                view.getTransportType(),
                view.getNum()
        ).subscribe(new SubmitCallback(this)));
    }
}
