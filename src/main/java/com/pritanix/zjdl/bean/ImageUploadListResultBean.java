/*
 * Upload reply whose data is a list of ImageUploadResultItemBean entries; code and msg are
 * inherited.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class ImageUploadListResultBean extends BaseResultBean {

    /**
     * List form of the upload result, for responses holding several items.
     */
    private List<ImageUploadResultItemBean> data;

    public List<ImageUploadResultItemBean> getData() {
        return data;
    }

    public void setData(List<ImageUploadResultItemBean> data) {
        this.data = data;
    }
}
