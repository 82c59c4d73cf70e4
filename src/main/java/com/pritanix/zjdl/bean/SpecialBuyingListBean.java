/*
 * Carries one list of SpecialBuyingItemBean records and a page count, on top of what it inherits
 * from BaseResultBean.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class SpecialBuyingListBean extends BaseResultBean {
	private List<SpecialBuyingItemBean> data;
	/**
	 * Defaults to 0 if never set; unlike ShopcarListBean there is no totalRow here.
	 */
	private int totalPage;

	public List<SpecialBuyingItemBean> getData() {
		return data;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setData(List<SpecialBuyingItemBean> data) {
		this.data = data;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
