/*
 * Plain holder for one advert entry's four string fields (image, title, click_action and param),
 * each read and written through its own getter and setter with no checks, so any field that is
 * never set stays null.
 */
package com.pritanix.zjdl.bean;

public class AdvertItemBean {
    private String click_action;
    private String image;
    private String param;
    private String title;

    public String getClick_action() {
        return click_action;
    }

    public String getImage() {
        return image;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
