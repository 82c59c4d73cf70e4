/*
 * Screen contract for the apply flow, adding closeView to BaseView.
 */
package com.pritanix.zjdl.ui.mentionApply;

import com.pritanix.zjdl.ui.base.BaseView;

interface MentionApplyView extends BaseView{

    void closeView();
}
