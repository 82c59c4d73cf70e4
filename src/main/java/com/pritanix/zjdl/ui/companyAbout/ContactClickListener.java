/*
 * Forwards debounced taps on the contact row to actionContact, which opens an article page in
 * WebActivity.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops a tap that arrives before the previous click is released on the main
 * thread.
 */
class ContactClickListener extends DebouncingOnClickListener {
  final CompanyAboutActivity_ViewBinding binding;

  final CompanyAboutActivity activity;

  ContactClickListener(CompanyAboutActivity_ViewBinding binding, CompanyAboutActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.actionContact(p0);
  }
}
