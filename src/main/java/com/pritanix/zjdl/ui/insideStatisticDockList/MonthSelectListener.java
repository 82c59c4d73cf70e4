/*
 * Passes the clicked dialog position straight to selectMonth, where 0 is today and 1 to 12 are
 * months, then closes the dialog.
 */
package com.pritanix.zjdl.ui.insideStatisticDockList;

import android.content.DialogInterface;

class MonthSelectListener implements DialogInterface.OnClickListener {
        final InsideStatisticDockListActivity activity;

        MonthSelectListener(InsideStatisticDockListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.selectMonth(which);
            dialog.dismiss();
        }
    }
