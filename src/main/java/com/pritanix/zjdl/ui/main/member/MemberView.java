/*
 * View contract for the member screen, adding avatar display to BaseView.
 */
package com.pritanix.zjdl.ui.main.member;

import com.pritanix.zjdl.ui.base.BaseView;

interface MemberView extends BaseView {
    void showAvatar(String avatarUrl);
}
