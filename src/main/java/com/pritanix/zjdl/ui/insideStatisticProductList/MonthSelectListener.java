/*
 * Handles a row tap in the month dialog: retitles the toolbar, stores the month, shows loading,
 * reloads products and closes the dialog.
 */
package com.pritanix.zjdl.ui.insideStatisticProductList;

import android.content.DialogInterface;

import java.util.Calendar;

class MonthSelectListener implements DialogInterface.OnClickListener {
    final InsideStatisticProductListActivity activity;

    MonthSelectListener(InsideStatisticProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the zero-based row, so the first row shows as month 1.
        activity.mTv_toolbar_title.setText(String.format(activity.monthTitleFormat, activity.calendar.get(Calendar.YEAR), which + 1));
        // Set before loadProducts because the presenter reads the month back through getYearMonth.
        activity.selectedMonth = which;
        activity.mRefreshView.showLoadingView();
        activity.presenter.loadProducts();
        dialog.dismiss();
    }
}
