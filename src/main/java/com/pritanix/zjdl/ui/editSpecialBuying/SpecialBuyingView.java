/*
 * Contract for a special-buying edit screen, letting a presenter read each form field as text and
 * ask for a redraw.
 */
package com.pritanix.zjdl.ui.editSpecialBuying;

import com.pritanix.zjdl.ui.base.BaseView;

interface SpecialBuyingView extends BaseView {

    void refresh();

    String getOrderNo();

    String getBuyerName();

    String getProductName();

    String getSpec();

    String getQuantity();

    String getUnit();

    String getStartTime();

    String getEndTime();

    String getRemark();

}
