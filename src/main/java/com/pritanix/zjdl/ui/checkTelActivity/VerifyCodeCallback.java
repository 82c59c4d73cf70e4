/*
 * Handles the code-check response, moving on to member editing on success.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class VerifyCodeCallback extends Subscriber<BaseResultBean> {
  final CheckTelPresenter presenter;

  VerifyCodeCallback(CheckTelPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onNext(BaseResultBean result) {
    // Success shows a toast and navigates; any other code shows the server message and keeps the
    // user here to retype.
    if (ApiClient.isSuccess(result.getCode())) {
      presenter.view.showToast("验证码验证成功!");
      presenter.view.navigateNext();
    } else {
      presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
    }
    presenter.view.showEmpty();
  }

  @Override
  public void onError(Throwable e) {
    // Network or parsing failures end here with a fixed toast, and loading is cleared in both
    // handlers.
    presenter.view.showToast("检测验证码失败!");
    presenter.view.showEmpty();
  }

  @Override
  public void onCompleted() { }
}
