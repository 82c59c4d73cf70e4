/*
 * Deferred task that asks the fragment's presenter to load the contract-order list when it is run.
 */
package com.pritanix.zjdl.ui.insideContractOrder;

class FragmentRefreshRunnable implements Runnable{

    final InsideContractOrderListFragment fragment;

    FragmentRefreshRunnable(InsideContractOrderListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.presenter.loadList();
    }
}
