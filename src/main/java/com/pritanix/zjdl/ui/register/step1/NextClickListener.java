/*
 * Click handler for the next view. Each click is forwarded to the fragment's actionNext, and the
 * debouncing base class drops rapid repeat clicks.
 */
package com.pritanix.zjdl.ui.register.step1;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final RegisterStep1Fragment_ViewBinding binding;

  final RegisterStep1Fragment fragment;

  NextClickListener(RegisterStep1Fragment_ViewBinding binding,
      RegisterStep1Fragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionNext(view);
  }
}
