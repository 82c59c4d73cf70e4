/*
 * Puts the tapped history record into the search box and clicks the search icon, so tapping a tag
 * runs the same search as typing that text; returning true marks the tap as handled.
 */
package com.pritanix.zjdl.ui.insideSearchCustomer;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {
    final InsideSearchCustomerActivity activity;

    SearchTagClickListener(InsideSearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        activity.mEdit_search.setText(activity.tagAdapter.getItem(position));

        activity.mIv_search.performClick();
        return true;
    }
}
