/*
 * Loads one page of wallet entries for the view's type. A load-more request advances currentPage;
 * any other request resets it to 1 before the call, for example refresh after page 3 asks for page
 * 1.
 */
package com.pritanix.zjdl.ui.wallet;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.session.UserSession;
import com.pritanix.zjdl.ui.base.BasePresenter;

class WalletListPresenter extends BasePresenter<WalletView> {

    public void loadData(boolean loadMode){
        if(loadMode){
            currentPage++;
        }else{
            currentPage = 1;
        }
        addSubscription(ApiClient.getWalletList(UserSession.getInstance().getToken(),view.getType(),String.valueOf(currentPage)).subscribe(new WalletListSubscriber(this)));
    }
}
