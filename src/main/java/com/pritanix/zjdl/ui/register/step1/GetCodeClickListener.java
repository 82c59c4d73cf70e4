/*
 * Click handler for the get-code view. Each click is forwarded to the fragment's actionGetCode,
 * and the debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.register.step1;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
  final RegisterStep1Fragment_ViewBinding binding;

  final RegisterStep1Fragment fragment;

  GetCodeClickListener(RegisterStep1Fragment_ViewBinding binding,
      RegisterStep1Fragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionGetCode(view);
  }
}
