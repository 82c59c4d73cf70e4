/*
 * Shows the contract orders for the title passed to the activity. onActivityCreated creates and
 * attaches a presenter, sets the adapter, shows progress and posts the first load, and
 * pull-to-refresh calls the same loadList. Results arrive through showList, and showEmpty ends
 * progress, refreshing and load-more.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

import android.os.Bundle;

import com.pritanix.zjdl.adapter.InsideContractOrderListAdapter;
import com.pritanix.zjdl.bean.InsideContractOrderItemBean;
import com.pritanix.zjdl.ui.base.BaseListFragment;

import java.util.List;

public class InsideContractOrderListFragment extends BaseListFragment implements InsideContractOrderView{


    InsideContractOrderPresenter presenter;

    private InsideContractOrderListAdapter orderAdapter;

    private String title;


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void hideLoading() {
     showEmpty("");

    }

    @Override
    public void showEmpty() {
        hideLoadingProgress();
        setRefreshing(false);
        setLoadMore(false);
    }

    @Override
    public void showList(List<InsideContractOrderItemBean> data) {
        hideEmpty();
        orderAdapter.replaceItems(data);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

         // Only pull-to-refresh is used; load-more stays off for this list.
         setLoadMoreEnabled(false);

         title=getActivity().getIntent().getStringExtra("title");

         presenter=new InsideContractOrderPresenter();
         presenter.attachView(this);

         orderAdapter=new InsideContractOrderListAdapter(getContext());
         setAdapter(orderAdapter);

         showLoadingProgress();
        // Posting delays the first load until the refresh layout's queue runs, after this callback
        // returns.
        mRefreshLayout.post(new FragmentRefreshRunnable(this));

    }

    @Override
    public void onRefresh() {
         presenter.loadList();
    }


    @Override
    public void onDestroyView() {
       orderAdapter=null;

       presenter.detachView();
       presenter=null;

       super.onDestroyView();
    }

}
