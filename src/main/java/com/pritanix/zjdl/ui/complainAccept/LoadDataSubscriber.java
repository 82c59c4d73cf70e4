package com.pritanix.zjdl.ui.complainAccept;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ComplainResultBean;

import g.o;

class LoadDataSubscriber
  extends o<ComplainResultBean>
{
  final ComplainAcceptPresenter presenter;
  
  LoadDataSubscriber(ComplainAcceptPresenter paramComplainAcceptPresenter)
  {
    presenter = paramComplainAcceptPresenter;
  }
  
  /**
   * On error the stack trace is printed, a toast shown and the loading dialog hidden. The rows
   * keep the order's values.
   */
  public void a(Throwable paramThrowable)
  {
    paramThrowable.printStackTrace();
    presenter.view.showToast("获取数据失败!");
    presenter.view.showEmpty();
  }
  
  /**
   * Only a success code fills the rows; every reply hides the loading dialog.
   */
  public void a(ComplainResultBean paramComplainResultBean)
  {
    if (ApiClient.isSuccess(paramComplainResultBean.getCode())) {
      presenter.view.showComplainInfo(paramComplainResultBean.getData());
    } else {
      presenter.view.showToast(ApiClient.toDisplayMessage(paramComplainResultBean.getMsg()));
    }
    presenter.view.showEmpty();
  }
  
  public void c() {}
}
