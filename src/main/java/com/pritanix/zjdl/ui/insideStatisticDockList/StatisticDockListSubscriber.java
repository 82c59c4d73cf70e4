/*
 * Handles the statistics reply. On a success code it sums each group's total and turns every child
 * into a row that carries its parent's name and total. It then hands the total and the rows to the
 * view. An "unsuccess" message shows the empty view, any other error shows a toast, and showEmpty
 * always ends the loading state.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import android.text.TextUtils;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideStatisticDockEntityItemBean;
import com.pritanix.zjdl.bean.InsideStatisticDockItemBean;
import com.pritanix.zjdl.bean.InsideStatisticDockItemContentBean;
import com.pritanix.zjdl.bean.InsideStatisticDockListResultBean;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

class StatisticDockListSubscriber extends Subscriber<InsideStatisticDockListResultBean> {
    final StatisticDockListPresenter presenter;

    StatisticDockListSubscriber(StatisticDockListPresenter statisticDockListPresenter) {
        this.presenter = statisticDockListPresenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // On failure the indicators stop and the empty view shows; unlike the search screen, no
        // toast is shown.
        presenter.view.showEmpty();
        presenter.view.hideLoading();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(InsideStatisticDockListResultBean resultData) {
        if (ApiClient.isSuccess(resultData.getCode())) {//获取数据成功
            List<InsideStatisticDockEntityItemBean> flatList = new ArrayList<>();
            List<InsideStatisticDockItemBean> data = resultData.getData();
            // Example: group totals "12.5", "" and "3" sum to 15.5, because an empty total counts
            // as 0; a non-numeric total makes Double.valueOf throw NumberFormatException.
            double totalPay = 0d;
            if (data != null) {
                for (int index = 0; index < data.size(); index++) {
                    InsideStatisticDockItemBean matouItemBean = data.get(index);
                    double temp = TextUtils.isEmpty(matouItemBean.getTotal_num()) ?
                            0d : Double.valueOf(matouItemBean.getTotal_num());
                    totalPay += temp;
                    // A group with three children gives three rows, each repeating the group's
                    // name and total; a group with a null list adds to the sum but gives no rows.
                    List<InsideStatisticDockItemContentBean> group = matouItemBean.getGroup();
                    if (group != null) {
                        for (int childIndex = 0; childIndex < group.size(); childIndex++) {
                            InsideStatisticDockItemContentBean childItemBean = group.get(childIndex);
                            flatList.add(new InsideStatisticDockEntityItemBean(matouItemBean.getMatou_name(), matouItemBean.getTotal_num(),
                                    childItemBean.getWuliao_name(), childItemBean.getTotal_num()));
                        }
                    }
                }
            }
            // String.valueOf on a double always has a decimal part, so no data shows "0.0".
            presenter.view.showStatistic(String.valueOf(totalPay), flatList);
        } else if (TextUtils.equals("unsuccess", resultData.getMsg())) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showToast(ApiClient.toDisplayMessage(resultData.getMsg()));
        }

        // Runs on every reply, success included, to stop the refresh and loading indicators.
        presenter.view.showEmpty();
    }
}
