package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import g.o;

class CancelCallback extends o<BaseResultBean> {
    final TeamBuyingPresenter presenter;

    CancelCallback(TeamBuyingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable error) {
        // showEmpty stops the loading indicator that onCancelTeamBuying started.
        presenter.view.showToast("取消团购失败!");
        presenter.view.showEmpty();
    }

    @Override
    public void a(BaseResultBean data) {
        if(ApiClient.isSuccess(data.getCode())) {
            // On success the fragment reloads page 1. showEmpty runs on both branches.
            presenter.view.onTeamBuyingCancelled();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(data.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void c() {
    }
}
