/*
 * Contract that RegisterPresenter and its callbacks use to read the step-one data and the picked
 * images, and to close the page.
 */
package com.pritanix.zjdl.ui.register.step2;

import com.pritanix.zjdl.bean.RegisterInfoBean;
import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

public interface RegisterStep2View extends BaseView {

    RegisterInfoBean getRegisterInfo();

    List<String> getImages();

    String getBillImage();

    void closePage();
}
