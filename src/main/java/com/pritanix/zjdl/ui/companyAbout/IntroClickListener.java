/*
 * Forwards debounced taps on the intro row to actionIntrodutation, which opens an article page in
 * WebActivity.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops a tap that arrives before the previous click is released on the main
 * thread.
 */
class IntroClickListener extends DebouncingOnClickListener {
  final CompanyAboutActivity_ViewBinding binding;

  final CompanyAboutActivity activity;

  IntroClickListener(CompanyAboutActivity_ViewBinding binding, CompanyAboutActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionIntrodutation(p0);
  }
}
