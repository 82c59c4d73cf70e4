/*
 * Shows the view's progress bar, then sends the credit-raise request with the session token.
 * ApplySubscriber handles the reply, and the subscription goes to addSubscription.
 */
package com.pritanix.zjdl.ui.mentionApply;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class MentionApplyPresenter extends BasePresenter<MentionApplyView>{

    public void requestApply(){
        view.showLoading();
        addSubscription(ApiClient.
                applyCreditRaise(UserSession.getInstance().getToken())
                .subscribe(new ApplySubscriber(this)));
    }
}
