/*
 * Wraps the draft list as DraftProductItemBean entries. data stays null until set, so callers must
 * check it before iterating.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

/**
 * Description: 草稿列表
 */

public class DraftListBean extends BaseResultBean {

    private List<DraftProductItemBean> data;

    public List<DraftProductItemBean> getData() {
        return data;
    }

    public void setData(List<DraftProductItemBean> data) {
        this.data = data;
    }
}
