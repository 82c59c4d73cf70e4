package com.pritanix.zjdl.bean;

/**
 * Description: 图片上传返回结果
 */

public class ImageUploadResultBean extends BaseResultBean {
    
    /**
     * A single upload result. ImageUploadListResultBean carries a list instead.
     */
    private ImageUploadResultItemBean data;

    public ImageUploadResultItemBean getData() {
        return data;
    }

    public void setData(ImageUploadResultItemBean data) {
        this.data = data;
    }
}
