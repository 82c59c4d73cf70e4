/*
 * Drives controller.columnPopup from touches on controller.columnChartView. The popup is dismissed
 * on any move and on any touch that is not on a bar. Lifting a finger in the axis band under the
 * chart reports the column above it to the chart's value touch listener. It returns false so the
 * chart still processes every event.
 */
package com.pritanix.zjdl.utils;

import android.view.MotionEvent;
import android.view.View;

class ValueTouchListener implements View.OnTouchListener {

    final StatisticChartController controller;

    ValueTouchListener(StatisticChartController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE || !controller.columnPopup.isTouchOnColumn(controller.columnChartView, e.getX(), e.getY())){
            controller.columnPopup.dismissPopup();
        }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL){
            if (controller.columnPopup.isBelowChart(controller.columnChartView, e.getY())){
                int touchColumnIndex = controller.columnPopup.getTouchedColumnIndex(controller.columnChartView, e.getX());
                // The column must exist in columnData and a listener must be set; the first
                // sub-column value is reported with sub-column index 0.
                if (touchColumnIndex != -1 && controller.columnChartView.getOnValueTouchListener() != null && touchColumnIndex < controller.columnData.getColumns().size()){
                    controller.columnChartView.getOnValueTouchListener().onValueSelected(touchColumnIndex, 0, controller.columnData.getColumns().get(touchColumnIndex).getValues().get(0));
                }
            }
        }
        return false;
    }
}
