/*
 * Forwards debounced taps on the about-us row to actionAboutUs, which opens AboutUsActivity.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores a tap that comes before the previous click is released on the main
 * thread.
 */
class AboutUsClickListener extends DebouncingOnClickListener {
  final CompanyAboutActivity_ViewBinding binding;

  final CompanyAboutActivity activity;

  AboutUsClickListener(CompanyAboutActivity_ViewBinding binding, CompanyAboutActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionAboutUs(p0);
  }
}
