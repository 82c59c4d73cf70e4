/*
 * Forwards taps on the get-code view to CheckTelActivity.actionGetCode.
 */
package com.pritanix.zjdl.ui.checkTelActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife debouncing base ignores a click that arrives before the previous one is released
 * on the main thread, so rapid taps send one request.
 */
class GetCodeClickListener extends DebouncingOnClickListener {
  final CheckTelActivity_ViewBinding binding;

  final CheckTelActivity activity;

  GetCodeClickListener(CheckTelActivity_ViewBinding binding, CheckTelActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionGetCode(p0);
  }
}
