/*
 * Handles the reply to a complaint submission. A success code shows a confirmation toast and
 * closes the screen with RESULT_OK; any other code shows the server message. An error shows a
 * failure toast instead. Both the reply path and the error path then call showEmpty to close the
 * loading dialog that submit opened.
 */
package com.pritanix.zjdl.ui.complain;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.BaseResultBean;

import rx.Subscriber;

class SubmitSubscriber
  extends Subscriber<BaseResultBean>
{
  final ComplainPresenter presenter;
  
  SubmitSubscriber(ComplainPresenter paramComplainPresenter)
  {
    presenter = paramComplainPresenter;
  }
  
  public void onNext(BaseResultBean paramBaseResultBean)
  {
    if (ApiClient.isSuccess(paramBaseResultBean.getCode()))
    {
      presenter.view.showToast("申请投诉成功,我们会积极跟进!");
      presenter.view.finishWithResult();
    }
    else
    {
      presenter.view.showToast(ApiClient.toDisplayMessage(paramBaseResultBean.getMsg()));
    }
    presenter.view.showEmpty();
  }
  
  public void onError(Throwable paramThrowable)
  {
    presenter.view.showToast("申请投诉失败!");
    presenter.view.showEmpty();
  }
  
  public void onCompleted() {}
}
