/*
 * Carries a list of WalletItemBean entries with a total amount and page and row counts, on top of
 * what it inherits from BaseResultBean.
 */
package com.pritanix.zjdl.bean;

import java.util.List;

public class WalletListBean extends BaseResultBean {
	private List<WalletItemBean> data;
	/**
	 * The only double in these beans and 0.0 when unset; binary floating point means 0.1 + 0.2 is
	 * not exactly 0.3, so round it before showing or comparing.
	 */
	private double totalAmount;
	/**
	 * Both counts default to 0 if never set, and nothing checks them against the size of data.
	 */
	private int totalPage;
	private int totalRow;

	public List<WalletItemBean> getData() {
		return data;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setData(List<WalletItemBean> data) {
		this.data = data;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

}
