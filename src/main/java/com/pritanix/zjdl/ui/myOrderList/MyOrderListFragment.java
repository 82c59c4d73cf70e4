/*
 * One tab of the order pager. It loads the orders for the state chosen by its "type" argument,
 * pages through them with OrderListPresenter, and reloads page 1 when a local broadcast reports a
 * change to an order it is showing.
 */
package com.pritanix.zjdl.ui.myOrderList;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pritanix.zjdl.adapter.MyOrderListAdapter;
import com.pritanix.zjdl.bean.MyOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseListFragment;

import java.util.List;

public class MyOrderListFragment extends BaseListFragment implements OrderListView {

    /**
     * These fields are package-visible so that OrderChangeReceiver can read them and start a
     * reload.
     */
    OrderListPresenter presenter;
    MyOrderListAdapter orderAdapter;
    private BroadcastReceiver receiver = new OrderChangeReceiver(this);
    /**
     * Read from the arguments, where 0 is used if it is missing. It also decides whether
     * OrderChangeReceiver reacts at all.
     */
    int type;


    @Override
    public void onLoadMore() {
        presenter.loadPage(true);
    }

    @Override
    public String getState() {
        // Only types 1 to 6 map to a state string, namely the same digit. Every other type,
        // including the default 0, sends an empty string.
        switch (type) {
            case 1:
                return "1";
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "6";
            default:
                return "";
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        type = getArguments().getInt("type", 0);

        LocalBroadcastManager.getInstance(getContext()).
                registerReceiver(receiver, new IntentFilter("com.pritanix.zjdl.ACTION_ORDER_ALTER"));

        // The same receiver is registered under a second filter. A single unregisterReceiver in
        // onDestroyView removes both registrations.
        LocalBroadcastManager.getInstance(getContext()).
                registerReceiver(receiver, new IntentFilter("com.pritanix.zjdl.ACTION_ORDER_CANCEL"));

        orderAdapter = new MyOrderListAdapter(getActivity());
        setAdapter(orderAdapter);

        presenter = new OrderListPresenter();
        presenter.attachView(this);

        showLoadingProgress();
        // presenter.loadPage reads getState, so type has to be set above before this first
        // request.
        presenter.loadPage(false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onActivityCreated; the receiver is kept for a new view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);

        if (orderAdapter != null) {
            orderAdapter.release();
            orderAdapter = null;
        }
        presenter.detachView();
        presenter = null;

        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        setLoadMoreEnabled(true);
        presenter.loadPage(false);
    }

    @Override
    public void showOrders(List<MyOrderItemBean> list) {
        // The presenter sets the page number before each request, so 1 means either the first load
        // or a reload from page 1.
        if (presenter.getCurrentPage() == 1) {
            orderAdapter.setItems(list);
        } else {
            orderAdapter.appendItems(list);
        }
        if (presenter.isLastPage()) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }

    @Override
    public void showEmpty() {
        hideLoadingProgress();
        // This also closes the loading dialog, in case something other than this fragment's own
        // loading progress opened one.
        dismissLoadingDialog();

        setLoadMore(false);
        setRefreshing(false);
    }


}
