/*
 * Closes controller.linePopup on any touch of the view this listener is attached to. It returns
 * false so the view still handles the event itself.
 */
package com.pritanix.zjdl.utils;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final StatisticChartController controller;

    DismissTouchListener(StatisticChartController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        controller.linePopup.dismissPopup();
        return false;
    }
}
