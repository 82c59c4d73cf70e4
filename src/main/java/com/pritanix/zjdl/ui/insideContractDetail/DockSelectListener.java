/*
 * Applies a dock picked in the dialog to mTv_dock and then closes the dialog.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.content.DialogInterface;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.TypeItemBean;

class DockSelectListener implements DialogInterface.OnClickListener {

    final InsideContractDetailActivity activity;

    DockSelectListener(InsideContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TypeItemBean bean = activity.docks.get(which);
        activity.mTv_dock.setText(bean.getName());
        // The id is kept in the R.id.typeId tag. Because which indexes docks, the dialog items
        // must match that list's order.
        activity.mTv_dock.setTag(R.id.typeId, bean.getId());
        dialog.dismiss();
    }
}
