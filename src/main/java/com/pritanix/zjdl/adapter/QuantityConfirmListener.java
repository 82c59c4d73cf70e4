/*
 * On the quantity dialog's OK press, rejects empty input with a toast and leaves the dialog open;
 * otherwise reports input and stored value to the adapter's listener through onPairResult, when
 * set, then dismisses.
 */
package com.pritanix.zjdl.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pritanix.zjdl.utils.ToastUtils;

class QuantityConfirmListener implements View.OnClickListener{
    final ProductTeambuyingListAdapter adapter;

    QuantityConfirmListener(ProductTeambuyingListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(adapter.quantityDialog.getInput())) {
            ToastUtils.showToast(adapter.context, "请输入团购数量!");
            return;
        }
        if (adapter.actionListener != null) {
            adapter.actionListener.onPairResult(adapter.quantityDialog.getInput(), adapter.quantityDialog.getValue());
        }
        adapter.quantityDialog.dismiss();
    }
}
