/*
 * Posted by the fragment to start its first load from page 1.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

class RefreshRunnable implements Runnable {
  final InsideSalesManItemFragment fragment;

  RefreshRunnable(InsideSalesManItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.loadData(false);
  }
}
