/*
 * Calls that the team-buying presenter and its callbacks make on the fragment: the loaded type
 * lists, join and cancel outcomes, the filter ids read on each search, and a page of rows. The
 * toast, loading and empty calls come from BaseView.
 */
package com.pritanix.zjdl.ui.main.product.teamBuying;

import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.bean.TypeItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface TeamBuyingView extends BaseView {
    void onDockTypesLoaded(List<TypeItemBean> types);
    void onProductTypesLoaded(List<TypeItemBean> types);
    void onTeamBuyingCancelled();
    void onTeamBuyingApplied();
    String getProductId();
    String getDockId();
    void showTeamBuyingList(List<TeamBuyingItemBean> data);
}
