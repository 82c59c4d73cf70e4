/*
 * Handles the send-code response for CheckTelPresenter, reaching the activity through
 * presenter.view.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class GetCodeCallback extends Subscriber<BaseResultBean> {
  final CheckTelPresenter presenter;

  GetCodeCallback(CheckTelPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseResultBean result) {
    // The countdown starts only on a success code, so after a failure the get-code view stays
    // usable for another try and the server message is shown instead.
    if (ApiClient.isSuccess(result.getCode())) {
      presenter.view.showToast("获取验证码成功，请耐心等待接收短信!");
      presenter.view.startCountdown();
    } else {
      presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
    }
    // Loading is hidden on every onNext and onError path.
    presenter.view.showEmpty();
  }

  @Override
  public void onError(Throwable e) {
    presenter.view.showToast("获取验证码失败!");
    presenter.view.showEmpty();
  }

  @Override
  public void onCompleted() { }
}
