/*
 * Subscriber for the avatar-URL update request made by MemberPresenter.updateAvatarUrl; every
 * callback is empty, so the server's response does not change the screen.
 */
package com.pritanix.zjdl.ui.main.member;

import com.pritanix.zjdl.bean.BaseResultBean;

class UserInfoObserver extends rx.Subscriber<BaseResultBean> {
    final MemberPresenter presenter;

    UserInfoObserver(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseResultBean bean) {
        //nothing
    }

    @Override
    public void onError(Throwable throwable) {
        //nothing
    }

    @Override
    public void onCompleted() {
        //nothing
    }
}
