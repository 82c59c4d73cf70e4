/*
 * Forwards taps on the next view to CheckTelActivity.actionNext.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops a second tap that arrives before the first is released, so one
 * verification request is sent.
 */
class NextClickListener extends DebouncingOnClickListener {
  final CheckTelActivity_ViewBinding binding;

  final CheckTelActivity activity;

  NextClickListener(CheckTelActivity_ViewBinding binding, CheckTelActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionNext(p0);
  }
}
