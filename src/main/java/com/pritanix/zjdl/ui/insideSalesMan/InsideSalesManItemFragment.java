/*
 * Shows one list page of the salesman screen, chosen by the "type" argument: 0 partner companies,
 * 1 ongoing contracts, 2 closed contracts. It creates a SalesManPresenter, picks the matching
 * adapter and starts a first-page load once the view exists. Pull-to-refresh and load-more call
 * loadData. The presenter's callbacks come back through showCompanyList or showContractList, then
 * showEmpty. A local broadcast reloads the ongoing-contracts tab.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pritanix.zjdl.adapter.InsideCompanyListAdapter;
import com.pritanix.zjdl.adapter.InsideContractListAdapter;
import com.pritanix.zjdl.bean.InsideCompanyItemBean;
import com.pritanix.zjdl.bean.InsideContractItemInfoBean;
import com.pritanix.zjdl.ui.base.BaseListFragment;

import java.util.List;

public class InsideSalesManItemFragment extends BaseListFragment implements SalesManListView {
    private InsideContractListAdapter contractAdapter;
    private InsideCompanyListAdapter companyAdapter;
    private SalesManPresenter presenter;
    /**
     * Read from the arguments in onActivityCreated. Package-visible so the broadcast receiver can
     * check it.
     */
    int tabType;

    private BroadcastReceiver contractRefreshReceiver = new ContractRefreshReceiver(this);

    /**
     * The type is put in the arguments bundle, so it is available again if the fragment is
     * recreated from arguments.
     */
    public static InsideSalesManItemFragment newInstance(int type) {
        InsideSalesManItemFragment fragment = new InsideSalesManItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Contract tabs share one adapter class that is given the tab type. The company tab uses its
     * own adapter, and other values set no adapter.
     */
    private void setupAdapter(int type) {
        switch (type) {
            case 1:
            case 2:
                contractAdapter = new InsideContractListAdapter(getContext(), tabType);
                setAdapter(contractAdapter);
                break;
            case 0://合作企业
                companyAdapter = new InsideCompanyListAdapter(getContext());
                setAdapter(companyAdapter);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @Override
    public void hideLoading() {
        showEmpty("");
    }

    @Override
    public String getType() {
        String type = "";
        switch (tabType) {
            case 1://进行中的合同
                type = "0";
                break;
            case 2://已关闭合同
                type = "1";
                break;
        }
        return type;
    }

    @Override
    public void showCompanyList(List<InsideCompanyItemBean> items) {
        // Page 1 replaces the list and hides the empty state, while later pages append to it.
        if (presenter.getCurrentPage() == 1) {
            hideEmpty();
            companyAdapter.replaceItems(items);
        } else {
            companyAdapter.appendItems(items);
        }

        // isLastPage relies on totalPages, which the callback stores before calling this method.
        if (presenter.isLastPage()) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onDestroyView nulls the receiver, so a new one is built if this method runs again.
        if (contractRefreshReceiver == null) contractRefreshReceiver = new ContractRefreshReceiver(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(contractRefreshReceiver, new IntentFilter("com.pritanix.zjdl.ACTION_SALESMAN_CONTRACT_REFRESH"));
        presenter = new SalesManPresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        // tabType must be set before setupAdapter and before the first load, since both switch on
        // it.
        tabType = arguments.getInt("type");
        setupAdapter(tabType);
        showLoadingProgress();
        // The first load is posted to the refresh layout's queue instead of running inside this
        // method.
        mRefreshLayout.post(new RefreshRunnable(this));
    }

    @Override
    public void onDestroyView() {
        // Unregistered here to pair with registration in onActivityCreated. The presenter is
        // detached so late callbacks are not delivered to this fragment through it.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(contractRefreshReceiver);
        contractRefreshReceiver = null;
        presenter.detachView();
        presenter = null;
        contractAdapter = null;
        companyAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void showContractList(List<InsideContractItemInfoBean> items) {
        if (presenter.getCurrentPage() == 1) {
            hideEmpty();
            contractAdapter.replaceItems(items);
        } else {
            contractAdapter.appendItems(items);
        }

        if (presenter.isLastPage()) {
            mRefreshLayout.setLoadMoreEnable(false);
        } else {
            mRefreshLayout.setLoadMoreEnable(true);
        }
    }

    @Override
    public void showEmpty() {
        // Clears every loading indicator: the dialog, the progress view, pull-to-refresh and
        // load-more. The presenter's callbacks call this after every response.
        dismissLoadingDialog();
        hideLoadingProgress();
        setRefreshing(false);
        setLoadMore(false);
    }

    /**
     * loadMore true asks the presenter for the next page, and false reloads from page 1. Tab 0
     * loads companies, and tabs 1 and 2 load contracts.
     */
    public void loadData(boolean loadMore) {
        switch (tabType) {
            case 0://合作客户信息
                presenter.loadCompanies(loadMore);
                break;
            case 1://进行中的合同
            case 2://已关闭合同
                presenter.loadContracts(loadMore);
                break;
        }
    }
}
