/*
 * Writes a date chosen in the picker into the activity's tv_date view, which getOrderNo later
 * reads.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final EditSpecialBuyingActivity activity;

    DateSetListener(EditSpecialBuyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence +1. Nothing is zero-padded: month 0 and day 7
        // give "…-1-7", unlike the yyyy-MM-dd text set in onCreate.
        String date = year + "-" + (month + 1) + "-" + day;
        activity.mTv_date.setText(date);
    }
}
