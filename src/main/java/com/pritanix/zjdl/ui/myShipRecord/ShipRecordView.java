/*
 * The screen contract for ship records: BaseView plus a method that receives a successful result.
 */
package com.pritanix.zjdl.ui.myShipRecord;

import com.pritanix.zjdl.bean.ShipRecordResultBean;
import com.pritanix.zjdl.ui.base.BaseView;

interface ShipRecordView extends BaseView {
    void showShipRecord(ShipRecordResultBean bean);
}
