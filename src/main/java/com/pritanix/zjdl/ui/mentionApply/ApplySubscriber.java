/*
 * Handles the result of the apply request made by MentionApplyPresenter and reports it through the
 * presenter's view. A failed call or an unsuccessful code shows a toast and keeps the screen open;
 * only a success code closes it. The progress bar is hidden in every outcome.
 */
package com.pritanix.zjdl.ui.mentionApply;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class ApplySubscriber extends Subscriber<BaseResultBean> {

    final MentionApplyPresenter presenter;

    ApplySubscriber(MentionApplyPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showToast("申请提额失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(BaseResultBean bean) {
        if(ApiClient.isSuccess(bean.getCode())){
            presenter.view.showToast("申请提额成功!");
            presenter.view.closeView();
        }else{
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }
}
