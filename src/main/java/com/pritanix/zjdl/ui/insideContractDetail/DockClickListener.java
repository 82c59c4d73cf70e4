/*
 * Forwards debounced clicks on the dock row to InsideContractDetailActivity.actionDock, passing
 * the clicked view through unchanged; the binding reference is held but doClick does not use it.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DockClickListener extends DebouncingOnClickListener {
  final InsideContractDetailActivity_ViewBinding binding;
  final InsideContractDetailActivity activity;

  DockClickListener(InsideContractDetailActivity_ViewBinding binding, InsideContractDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
      activity.actionDock(p0);
  }
}
