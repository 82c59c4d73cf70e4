package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import g.o;

class GetCodeObserver extends o<BaseResultBean> {

    final ForgetPasswordPresenter presenter;

    GetCodeObserver(ForgetPasswordPresenter p) {
        super();
        presenter = p;
    }

    @Override
    public void a(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
            presenter.view.startCountdown();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        // Dismisses loading on both branches.
        presenter.view.showEmpty();
    }

    @Override
    public void c() {
    }

    @Override
    public void a(Throwable error) {
        presenter.view.showToast("获取验证码失败!");
        presenter.view.showEmpty();
    }

}
