/*
 * Callback for selection events: an index, a min-max range at a position, a key-value pair, or a
 * key alone.
 */
package com.pritanix.zjdl.callback;

public interface SelectionListener {
    void onIndexSelected(int position);

    void onValueRangeChanged(int position, double minValue, double maxValue);

    void onPairSelected(String key, String value);

    void onKeySelected(String key);
}
