/*
 * Negative-button handler of the update dialog: it only dismisses the dialog, so no permission
 * request or download starts.
 */
package com.pritanix.zjdl.ui.companyAbout;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final CompanyAboutActivity activity;

  CancelDialogListener(CompanyAboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface p0, int p1) {
    p0.dismiss();
  }
}
