/*
 * Forwards a debounced click on the deal tab to InsideSalesManActivity.actionDealContract, which
 * moves the pager to page 1. The binding is stored alongside the activity.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DealClickListener extends DebouncingOnClickListener {
  final InsideSalesManActivity_ViewBinding binding;
  final InsideSalesManActivity activity;

  DealClickListener(InsideSalesManActivity_ViewBinding binding, InsideSalesManActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.actionDealContract(view);
  }
}
