/*
 * Forwards a debounced click on the closed-contracts tab to
 * InsideSalesManActivity.actionClosedContract, which moves the pager to page 2. The binding is
 * stored alongside the activity.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosedClickListener extends DebouncingOnClickListener {
  final InsideSalesManActivity_ViewBinding binding;
  final InsideSalesManActivity activity;

  ClosedClickListener(InsideSalesManActivity_ViewBinding binding, InsideSalesManActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.actionClosedContract(view);
  }
}
