/*
 * Holds one upload result as three Strings: complete, image_id and image_path. complete is text,
 * so a caller testing it as a flag must compare its string value. ImageUploadResultBean carries
 * one of these as its data.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 图片上传结果
 */

public class ImageUploadResultItemBean {
    
    private String complete, image_id, image_path;

    public String getComplete() {
        return complete;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
