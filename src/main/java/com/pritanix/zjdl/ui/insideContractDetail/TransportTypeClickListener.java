/*
 * Forwards debounced clicks on the transport-type view to
 * InsideContractDetailActivity.actionTransportType, passing the clicked view; doClick never reads
 * the stored binding.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransportTypeClickListener extends DebouncingOnClickListener {
  final InsideContractDetailActivity_ViewBinding binding;
  final InsideContractDetailActivity activity;

  TransportTypeClickListener(InsideContractDetailActivity_ViewBinding binding, InsideContractDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
      activity.actionTransportType(p0);
  }
}
