/*
 * Contract ComplainPresenter uses to read the screen's order id, its five entered values and its
 * picked image paths, and to close the screen with a success result.
 */
package com.pritanix.zjdl.ui.complain;

import com.pritanix.zjdl.ui.base.BaseView;

import java.util.List;

public abstract interface ComplainView
        extends BaseView {

    public abstract String getOrderId();

    public abstract List<String> getImages();

    public abstract String getHot();

    public abstract String getWater();

    public abstract String getHui();

    public abstract String getHuifa();

    public abstract String getLiu();

    public abstract void finishWithResult();
}
