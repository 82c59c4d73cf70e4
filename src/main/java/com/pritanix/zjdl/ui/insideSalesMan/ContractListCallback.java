/*
 * Receives the contract list response for SalesManPresenter, flattens the grouped contracts into
 * one list and hands it to the view. Errors follow the same rules as the company list: page 1 only
 * clears loading, later pages toast, and previousPage is called. showEmpty runs after every
 * response to stop the loading indicators.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideContractItemBean;
import com.pritanix.zjdl.bean.InsideContractItemInfoBean;
import com.pritanix.zjdl.bean.InsideContractListResultBean;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

class ContractListCallback extends Subscriber<InsideContractListResultBean> {
  final SalesManPresenter presenter;

  ContractListCallback(SalesManPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable t) {
    t.printStackTrace();
    if (presenter.currentPage == 1) {
      presenter.view.hideLoading();
    } else {
      presenter.view.showToast("获取数据失败!");
    }
    presenter.previousPage();
    presenter.view.showEmpty();
  }

  @Override
  public void onNext(InsideContractListResultBean result) {
    if (ApiClient.isSuccess(result.getCode())) {
      // Stored before showContractList, because the fragment reads isLastPage() there to decide
      // whether load-more stays enabled.
      presenter.totalPages = result.getTotalPage();
      List<InsideContractItemBean> item = result.getData();
      // Each group's head is copied onto every item under it before flattening. For example,
      // groups A with 2 items and B with 1 item give a 3-item list whose first two items carry A's
      // head and whose last item carries B's head.
      List<InsideContractItemInfoBean> items = new ArrayList<>();
      if (item != null) {
        for (int i = 0; i < item.size(); i++) {
          InsideContractItemBean itemBean = item.get(i);
          // Null groups are skipped, and a null data list leaves the result empty, so the view
          // still gets a list it can display.
          if (itemBean != null) {
            List<InsideContractItemInfoBean> itemInfoBeanList = itemBean.getItem();
            for (int j = 0; j < itemInfoBeanList.size(); j++) {
              InsideContractItemInfoBean itemInfoBean = itemInfoBeanList.get(j);
              itemInfoBean.setHeadData(itemBean.getHead());
              items.add(itemInfoBean);
            }
          }
        }
      }

      presenter.view.showContractList(items);
    } else {
      if (presenter.currentPage == 1) {
        presenter.view.hideLoading();
      } else {
        presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
      }
      presenter.previousPage();
    }
    // Called on both success and failure so the refresh and load-more spinners always stop.
    presenter.view.showEmpty();
  }

  @Override
  public void onCompleted() {

  }
}
