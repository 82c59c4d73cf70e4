/*
 * Receives the complaint result. A success code passes its data to showComplainInfo, while any
 * other code shows the server message as a toast. An error prints the stack trace and shows a
 * failure toast. Each path then calls showEmpty to close the loading dialog that loadData opened.
 */
package com.pritanix.zjdl.ui.complainAccept;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.ComplainResultBean;

import rx.Subscriber;

class LoadDataSubscriber
  extends Subscriber<ComplainResultBean>
{
  final ComplainAcceptPresenter presenter;
  
  LoadDataSubscriber(ComplainAcceptPresenter paramComplainAcceptPresenter)
  {
    presenter = paramComplainAcceptPresenter;
  }
  
  public void onError(Throwable paramThrowable)
  {
    paramThrowable.printStackTrace();
    presenter.view.showToast("获取数据失败!");
    presenter.view.showEmpty();
  }
  
  public void onNext(ComplainResultBean paramComplainResultBean)
  {
    if (ApiClient.isSuccess(paramComplainResultBean.getCode())) {
      presenter.view.showComplainInfo(paramComplainResultBean.getData());
    } else {
      presenter.view.showToast(ApiClient.toDisplayMessage(paramComplainResultBean.getMsg()));
    }
    // Runs for both success and failure codes, so the dialog closes either way.
    presenter.view.showEmpty();
  }
  
  public void onCompleted() {}
}
