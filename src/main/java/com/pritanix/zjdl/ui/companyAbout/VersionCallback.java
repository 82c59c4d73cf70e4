/*
 * Handles the version-check response and hides the loading dialog after both success and error.
 */
package com.pritanix.zjdl.ui.companyAbout;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.VersionResultBean;

import rx.Subscriber;

class VersionCallback extends Subscriber<VersionResultBean> {
  final CompanyAboutPresenter presenter;

  VersionCallback(CompanyAboutPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onNext(VersionResultBean result) {
    // Only a success code passes the data on; other codes just hide the loading dialog and show no
    // message.
    if (ApiClient.isSuccess(result.getCode())) {
      presenter.view.showVersionInfo(result.getData());
    }
    presenter.view.showEmpty();
  }

  @Override
  public void onError(Throwable e) {
    // Errors print their stack trace and show a fixed failure toast.
    e.printStackTrace();
    presenter.view.showToast("获取数据失败!");
    presenter.view.showEmpty();
  }

  @Override
  public void onCompleted() { }
}
