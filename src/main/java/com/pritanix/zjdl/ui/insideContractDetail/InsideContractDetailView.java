/*
 * Contract between InsideContractDetailPresenter and the screen. The getters supply the request
 * parameters read by loadDetail and submit, and the show methods and onSubmitSuccess receive
 * results from the callbacks.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import com.pritanix.zjdl.bean.InsideContractDetailInfoBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface InsideContractDetailView extends BaseView {

  void showDetail(InsideContractDetailInfoBean bean);

  String getId();

  int getType();

  String getShipBig();

  void showTypeList(List<TypeItemBean> dockTypes);

  String getDock();

  void onSubmitSuccess();

  String getPrice();

  String getTransportType();

  String getNote();

  String getTransport();

  String getNum();
}
