package com.pritanix.zjdl.ui.main.member;

import com.pritanix.zjdl.bean.BaseResultBean;

/**
 * The avatar update result is ignored, since the new avatar is already shown locally.
 */
class UserInfoObserver extends g.o<BaseResultBean> {
    final MemberPresenter presenter;

    UserInfoObserver(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResultBean bean) {
        //nothing
    }

    @Override
    public void a(Throwable throwable) {
        //nothing
    }

    @Override
    public void c() {
        //nothing
    }
}
