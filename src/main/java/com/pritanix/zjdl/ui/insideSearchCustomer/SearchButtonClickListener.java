/*
 * Forwards every click that the debouncing base passes on to the activity's actionSearch, so the
 * empty check and the search run once per accepted click.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
    final InsideSearchCustomerActivity_ViewBinding binding;
    final InsideSearchCustomerActivity activity;

    SearchButtonClickListener(InsideSearchCustomerActivity_ViewBinding insideSearchCustomerActivity_ViewBinding, InsideSearchCustomerActivity target) {
        this.binding = insideSearchCustomerActivity_ViewBinding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.actionSearch(p0);
    }
}
