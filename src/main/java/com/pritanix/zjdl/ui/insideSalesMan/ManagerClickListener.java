package com.pritanix.zjdl.ui.insideSalesMan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the manager tab to InsideSalesManActivity.actionManager, which
 * moves the pager to page 0. The binding is stored alongside the activity.
 */
class ManagerClickListener extends DebouncingOnClickListener {
  final InsideSalesManActivity_ViewBinding binding;
  final InsideSalesManActivity activity;

  ManagerClickListener(InsideSalesManActivity_ViewBinding binding, InsideSalesManActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.actionManager(view);
  }
}
