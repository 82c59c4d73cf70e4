/*
 * Applies a transport type picked in the dialog. The name and id from activity.transportTypes go
 * to mTv_transport_type. mEdit_transport is then cleared and either unlocked or locked, depending
 * on the id.
 */
package com.pritanix.zjdl.ui.insideContractDetail;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;

import com.pritanix.zjdl.R;
import com.pritanix.zjdl.bean.TypeItemBean;

class TransportTypeSelectListener implements DialogInterface.OnClickListener {

    final InsideContractDetailActivity activity;

    TransportTypeSelectListener(InsideContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TypeItemBean bean = activity.transportTypes.get(which);
        activity.mTv_transport_type.setText(bean.getName());
        activity.mTv_transport_type.setTag(R.id.typeId, bean.getId());

        // Only the id "0" makes mEdit_transport editable with text input. Any other id sets
        // TYPE_NULL and disables the field. The text is cleared in both branches, so no stale text
        // survives a switch in either direction.
        if (TextUtils.equals("0",bean.getId())){
            activity.mEdit_transport.setText("");
            activity.mEdit_transport.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.mEdit_transport.setEnabled(true);
        }else{
            activity.mEdit_transport.setText("");
            activity.mEdit_transport.setInputType(InputType.TYPE_NULL);
            activity.mEdit_transport.setEnabled(false);

        }
        dialog.dismiss();
    }
}
