/*
 * Carries one list of TeamBuyingItemBean records and a page count, on top of what it inherits from
 * BaseResultBean.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class TeamBuyingListBean extends BaseResultBean {
	private List<TeamBuyingItemBean> data;
	/**
	 * Stays 0 when never set.
	 */
	private int totalPage;

	public List<TeamBuyingItemBean> getData() {
		return data;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setData(List<TeamBuyingItemBean> data) {
		this.data = data;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
