/*
 * Runnable that starts the ship-record load on the activity's presenter.
 */
package com.pritanix.zjdl.ui.myShipRecord;

class ShipRecordLoader implements Runnable {
    final MyShipRecordActivity activity;

    ShipRecordLoader(MyShipRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads activity.presenter when the runnable runs, not when it is created.
        activity.presenter.loadRecords();
    }
}
