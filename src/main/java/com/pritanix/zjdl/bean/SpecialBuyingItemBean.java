/*
 * Holds one record's values as plain strings, with a getter and setter for each and no checks or
 * conversions.
 */
package com.pritanix.zjdl.bean;

public class SpecialBuyingItemBean {
	/**
	 * A string, so no date parsing or ordering happens in this class.
	 */
	private String addtime;
	private String company;
	private String delivery;
	private String feedback;
	private String hot;
	private String huifa;
	private String huifen;
	private String id;
	/**
	 * A String like the other fields, not a boolean, so callers compare its text.
	 */
	private String is_no;
	private String liu;
	private String shuifen;
	/**
	 * Text; any test on it is a string comparison done outside this class.
	 */
	private String status;
	private String tel;

	public String getAddtime() {
		return addtime;
	}

	public String getCompany() {
		return company;
	}

	public String getDelivery() {
		return delivery;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getHot() {
		return hot;
	}

	public String getHuifa() {
		return huifa;
	}

	public String getHuifen() {
		return huifen;
	}

	public String getId() {
		return id;
	}

	public String getIs_no() {
		return is_no;
	}

	public String getLiu() {
		return liu;
	}

	public String getShuifen() {
		return shuifen;
	}

	public String getStatus() {
		return status;
	}

	public String getTel() {
		return tel;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public void setHuifa(String huifa) {
		this.huifa = huifa;
	}

	public void setHuifen(String huifen) {
		this.huifen = huifen;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_no(String is_no) {
		this.is_no = is_no;
	}

	public void setLiu(String liu) {
		this.liu = liu;
	}

	public void setShuifen(String shuifen) {
		this.shuifen = shuifen;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
