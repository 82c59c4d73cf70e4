/*
 * Forwards debounced taps on the version row to actionVersion, which starts the version check.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops a tap that arrives before the previous click is released, so rapid
 * taps start one check.
 */
class VersionClickListener extends DebouncingOnClickListener {
  final CompanyAboutActivity_ViewBinding binding;

  final CompanyAboutActivity activity;

  VersionClickListener(CompanyAboutActivity_ViewBinding binding, CompanyAboutActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionVersion(p0);
  }
}
