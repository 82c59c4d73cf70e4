/*
 * Lets the version callback hand the server's version data to the screen.
 */
package com.pritanix.zjdl.ui.companyAbout;

import com.pritanix.zjdl.bean.VersionInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

interface CompanyAboutView extends BaseView {
    void showVersionInfo(VersionInfoBean versionInfo);
}
