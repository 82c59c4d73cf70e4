/*
 * Reports the result of SpecialBuyingPresenter.submitApply to the view. A success code calls
 * refresh, which sets RESULT_OK and shows a result dialog. An error or a failure code shows a
 * toast.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class ApplyCallback extends Subscriber<BaseResultBean> {
    final SpecialBuyingPresenter presenter;

    ApplyCallback(SpecialBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    // completion needs no handling
    @Override
    public void onCompleted() {

    }

    // request failed
    @Override
    public void onError(Throwable throwable) {
        presenter.view.showToast("申请特殊采购失败!");
        presenter.view.showEmpty();
    }

    // response received
    @Override
    public void onNext(BaseResultBean baseResultBean) {
        if (ApiClient.isSuccess(baseResultBean.getCode())) {
            presenter.view.refresh();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(baseResultBean.getMsg()));
        }
        // Reached on both branches, like onError, so the progress bar shown by submitApply is
        // always hidden.
        presenter.view.showEmpty();
    }
}
