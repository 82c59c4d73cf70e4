/*
 * Carries one list of ShopcarItemBean rows with the page and row totals, on top of what it
 * inherits from BaseResultBean.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class ShopcarListBean extends BaseResultBean {
	/**
	 * Null until set; getData hands back this same list, so edits through it show up here.
	 */
	private List<ShopcarItemBean> data;
	private int totalPage;
	private int totalRow;

	public List<ShopcarItemBean> getData() {
		return data;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setData(List<ShopcarItemBean> data) {
		this.data = data;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

}
