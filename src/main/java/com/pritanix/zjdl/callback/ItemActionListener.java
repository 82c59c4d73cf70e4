/*
 * Callback for item events keyed by a string id: count range, count, selection status, and
 * completion.
 */
package com.pritanix.zjdl.callback;

public interface ItemActionListener {
    void onCountRangeChanged(String id, int minValue, int maxValue);

    void onCountChanged(String id, int count);

    void onItemSelected(String id, int status);

    void onDone();
}
