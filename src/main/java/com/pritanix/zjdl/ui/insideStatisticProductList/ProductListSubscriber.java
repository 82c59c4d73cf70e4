/*
 * Turns a product statistics response into a flat row list and a total for the view. On a success
 * code, each top-level item adds its total to the sum and contributes one row per group entry,
 * repeating its own name and total on each row. Other codes either show the empty view or a toast.
 * Every success and error path ends with showEmpty.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import android.text.TextUtils;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.bean.InsideStatisticProductEntityItemBean;
import com.pritanix.zjdl.bean.InsideStatisticProductItemBean;
import com.pritanix.zjdl.bean.InsideStatisticProductItemContentBean;
import com.pritanix.zjdl.bean.InsideStatisticProductListResultBean;

import reactive.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class ProductListSubscriber extends ApiCallback<InsideStatisticProductListResultBean> {
    final ProductListPresenter presenter;

    ProductListSubscriber(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(InsideStatisticProductListResultBean result) {
        if (ApiClient.isSuccess(result.getCode())) {
            List<InsideStatisticProductEntityItemBean> products = new ArrayList<>();
            double coastCount = 0.0d;
            List<InsideStatisticProductItemBean> statisticList = result.getData();
            if (statisticList != null) {
                for (int i = 0; i < statisticList.size(); i++) {
                    InsideStatisticProductItemBean itemBean = statisticList.get(i);
                    // Empty totals count as zero; a non-numeric one makes Double.valueOf throw
                    // NumberFormatException. Totals "2.5" and "" give 2.5.
                    coastCount = coastCount + (TextUtils.isEmpty(itemBean.getTotal_num()) ? 0 : Double.valueOf(itemBean.getTotal_num()));
                    List<InsideStatisticProductItemContentBean> contents = itemBean.getGroup();
                    // Items without a group still add to the total but produce no rows.
                    if (contents != null) {
                        for (int j = 0; j < contents.size(); j++) {
                            InsideStatisticProductItemContentBean contentBean = contents.get(j);
                            products.add(new InsideStatisticProductEntityItemBean(
                                    itemBean.getWuliao_name(),
                                    itemBean.getTotal_num(),
                                    contentBean.getHangci(),
                                    contentBean.getTotal_num()));
                        }
                    }
                }
            }
            // The sum goes out through String.valueOf(double), so a total of 3 appears as "3.0";
            // products is never null here.
            presenter.view.showProducts(String.valueOf(coastCount), products);
        } else {
            // An "unsuccess" message shows the empty view instead of a toast.
            if (TextUtils.equals("unsuccess", result.getMsg())) {
                presenter.view.hideLoading();
            } else {
                presenter.view.showToast(ApiClient.toDisplayMessage(result.getMsg()));
            }
        }
        // Runs after both branches, clearing the refresh and loading indicators.
        presenter.view.showEmpty();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        // showEmpty and then hideLoading, so the list ends with its empty view shown.
        presenter.view.showEmpty();
        presenter.view.hideLoading();
    }
}
