/*
 * Keeps one row's order in step with its note field: every completed edit replaces that order's
 * note with the field's whole text, and the before and during callbacks do nothing.
 */
package com.pritanix.zjdl.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the typed note (备注) into the order at this row.
 */
class NoteTextWatcher implements TextWatcher {
    final OrderSureListAdapter adapter;
    final OrderSureListAdapter.ViewHolder holder;

    NoteTextWatcher(OrderSureListAdapter.ViewHolder viewHolder, OrderSureListAdapter orderSureListAdapter) {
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
        // The position is read when the edit ends, not when the row was bound, so after recycling
        // the note goes to the order the row now shows.
        adapter.orderStore.getOrder(holder.getAdapterPosition()).setNote(editable.toString());
    }
}
