package com.pritanix.zjdl.ui.forgetPassword;

import com.pritanix.zjdl.bean.BaseResultBean;
import com.pritanix.zjdl.api.ApiClient;

import g.o;

class ResetPasswordObserver extends o<BaseResultBean> {

    final ForgetPasswordPresenter presenter;

    ResetPasswordObserver(ForgetPasswordPresenter p) {
        super();
        presenter = p;
    }

    @Override
    public void a(BaseResultBean bean) {
        if (ApiClient.isSuccess(bean.getCode())) {
            presenter.view.showToast("修改密码成功，请使用新密码进行登录!");
            presenter.view.finishPage();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(bean.getMsg()));
        }
        presenter.view.showEmpty();
    }

    @Override
    public void c() {
    }

    @Override
    public void a(Throwable error) {
        presenter.view.showToast("修改密码失败!");
        presenter.view.showEmpty();
    }

}
