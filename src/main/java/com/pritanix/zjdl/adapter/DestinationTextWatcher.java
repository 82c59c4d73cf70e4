/*
 * Keeps one row's order in step with its destination field: each completed edit overwrites that
 * order's destination with the field's whole text, and the before and during callbacks do nothing.
 */
package com.pritanix.zjdl.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the typed destination (流向) into the order at this row.
 */
class DestinationTextWatcher implements TextWatcher {
    final OrderSureListAdapter adapter;
    final OrderSureListAdapter.ViewHolder holder;

    DestinationTextWatcher(OrderSureListAdapter.ViewHolder viewHolder, OrderSureListAdapter orderSureListAdapter) {
        holder = viewHolder;
        adapter = orderSureListAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The row is looked up at each edit, not at bind time, so a recycled holder writes to the
        // order it shows now.
        adapter.orderStore.getOrder(holder.getAdapterPosition()).setDestination(editable.toString());
    }
}
