/*
 * Callback reporting a new minimum and maximum double range for the item at a position.
 */
package com.pritanix.zjdl.callback;

public interface RangeChangeListener {
    void onRangeChanged(int position, double minValue, double maxValue);
}
