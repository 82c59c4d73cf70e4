/*
 * Forwards a debounced click on the exit icon to InsideSalesManActivity.actionExit, which clears
 * the user session and finishes the activity. The binding is stored alongside the activity.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
  final InsideSalesManActivity_ViewBinding binding;
  final InsideSalesManActivity activity;

  ExitClickListener(InsideSalesManActivity_ViewBinding binding, InsideSalesManActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.actionExit(view);
  }
}
