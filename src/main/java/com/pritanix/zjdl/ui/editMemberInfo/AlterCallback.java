/*
 * Receives the reply to the profile-update request started by MemberInfoPresenter.submitMemberInfo
 * and reports it through the presenter's view. Only a code that ApiClient.isSuccess accepts leads
 * to the profile being saved.
 */
package com.pritanix.zjdl.ui.editMemberInfo;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class AlterCallback extends Subscriber<BaseResultBean> {
    final MemberInfoPresenter presenter;

    AlterCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    // completion needs no handling
    @Override
    public void onCompleted() {

    }

    // request failed
    @Override
    public void onError(Throwable throwable) {
        presenter.view.showToast("修改会员信息失败!");
        presenter.view.showEmpty();
    }

    // response received
    @Override
    public void onNext(BaseResultBean baseResultBean) {
        // On success, saveMemberInfo copies the inputs into UserSession and closes the screen.
        // Otherwise the server message is shown as a toast.
        if (ApiClient.isSuccess(baseResultBean.getCode())) {
            presenter.view.showToast("修改会员信息成功!");
            presenter.view.saveMemberInfo();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(baseResultBean.getMsg()));
        }
        // Runs on both branches, as onError also does, so the progress bar that submitMemberInfo
        // showed is hidden after every reply.
        presenter.view.showEmpty();
    }
}
