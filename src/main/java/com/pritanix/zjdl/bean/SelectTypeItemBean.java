/*
 * Adds a selection flag, false on construction, to TypeItemBean; id and name go straight to the
 * parent constructor.
 */
package com.pritanix.zjdl.bean;

public class SelectTypeItemBean extends TypeItemBean {

    private boolean isSelected = false;

    public SelectTypeItemBean(String id, String name) {
        super(id, name);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
