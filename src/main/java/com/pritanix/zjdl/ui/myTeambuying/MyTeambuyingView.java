/*
 * Callbacks that the team-buying presenter's subscribers make into the screen: showing a loaded
 * page and confirming a cancelled entry.
 */
package com.pritanix.zjdl.ui.myTeambuying;

import com.pritanix.zjdl.bean.TeamBuyingItemBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

interface MyTeambuyingView extends BaseView {
    void onCancelSuccess(String applyId);
    void showTeamBuyingList(List<TeamBuyingItemBean> list);
}
