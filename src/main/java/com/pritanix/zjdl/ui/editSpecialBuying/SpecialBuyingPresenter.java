/*
 * Sends the special-purchase form to ApiClient.submitInquiry. The values are read from
 * SpecialBuyingView when submitApply is called. The subscription is registered with
 * addSubscription, and ApplyCallback receives the result. The view must be attached before the
 * call.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class SpecialBuyingPresenter extends BasePresenter<SpecialBuyingView> {

    public void submitApply() {
        view.showLoading();
        // Argument order: token, quantity, product name (the edit_tel text), start and end time,
        // spec, remark, unit, the "1"/"0" buyer flag, then the tv_date text.
        addSubscription(ApiClient.submitInquiry(
                UserSession.getInstance().getToken(),
                view.getQuantity(),
                view.getProductName(),
                view.getStartTime(),
                view.getEndTime(),
                view.getSpec(),
                view.getRemark(),
                view.getUnit(),
                view.getBuyerName(),
                view.getOrderNo()

        ).subscribe(new ApplyCallback(this)));
    }
}
