/*
 * Runs the version check: it shows loading, requests the version, and leaves hiding loading to
 * VersionCallback.
 */
package com.pritanix.zjdl.ui.companyAbout;

import com.pritanix.zjdl.api.ApiClient;
import com.pritanix.zjdl.ui.base.BasePresenter;

class CompanyAboutPresenter extends BasePresenter<CompanyAboutView> {

    /**
     * 检测版本信息
     **/
    public void checkVersion() {
        view.showLoading();
        addSubscription(ApiClient.getVersion().subscribe(new VersionCallback(this)));
    }
}
