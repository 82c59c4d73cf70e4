/*
 * After each edit, looks up the order at the holder's current adapter position in the adapter's
 * orderStore. The ship id is stored only when the order's transport type is empty or "0". Text
 * containing 车 or 車 is not stored and shows an error toast instead. Orders with any other
 * transport type ignore the edit.
 */
package com.pritanix.zjdl.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pritanix.zjdl.bean.OrderEntityItemBean;
import com.pritanix.zjdl.utils.ToastUtils;

class ShipIdTextWatcher implements TextWatcher {
    final OrderSureListAdapter adapter;
    final OrderSureListAdapter.ViewHolder holder;

    ShipIdTextWatcher(OrderSureListAdapter.ViewHolder viewHolder, OrderSureListAdapter orderSureListAdapter) {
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
        OrderEntityItemBean item = adapter.orderStore.getOrder(holder.getAdapterPosition());
        if (TextUtils.isEmpty(item.getTransportType()) || "0".equals(item.getTransportType())) {
            // On a rejected edit the previously stored ship id stays in place.
            if (editable.toString().contains("车") || editable.toString().contains("車"))
                ToastUtils.showToast(adapter.context, "小船号不正确，请检查!");
            else item.setShipId(editable.toString());
        }
    }
}
