/*
 * Forwards debounced clicks on the submit view to InsideContractDetailActivity.actionSubmit with
 * the clicked view; the binding field is stored but never read.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final InsideContractDetailActivity_ViewBinding binding;
  final InsideContractDetailActivity activity;

  SubmitClickListener(InsideContractDetailActivity_ViewBinding binding, InsideContractDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
      activity.actionSubmit(p0);
  }
}
