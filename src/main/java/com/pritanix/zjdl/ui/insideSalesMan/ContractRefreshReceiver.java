/*
 * Listens for the salesman contract refresh broadcast and reloads the owning fragment from page 1.
 * The reload happens only when the fragment shows the ongoing-contracts tab.
 */
package com.pritanix.zjdl.ui.insideSalesMan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ContractRefreshReceiver extends BroadcastReceiver {

  final InsideSalesManItemFragment fragment;

  ContractRefreshReceiver(InsideSalesManItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (TextUtils.equals(intent.getAction(), "com.pritanix.zjdl.ACTION_SALESMAN_CONTRACT_REFRESH")) {
      // Tab type 1 is the ongoing-contracts tab, which the fragment's getType sends to the server
      // as "0". Other tabs ignore the broadcast.
      if (fragment.tabType == 1) {
        fragment.loadData(false);
      }
    }
  }
}
