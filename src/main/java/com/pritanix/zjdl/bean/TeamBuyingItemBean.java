/*
 * Holds one record's values as strings with a plain getter and setter for each, so quantities and
 * prices are stored as text. No setter validates, converts or links fields, so any check between
 * them, such as buy_number against min_num or stock, must parse the strings first.
 */
package com.pritanix.zjdl.bean;

/**
 * Each field is independent; setting one never touches another.
 */
public class TeamBuyingItemBean {
	private String apply_id;
	private String beizhu;
	private String buy_number;
	private String count;
	/**
	 * The id and the display name of the group are stored separately, and nothing keeps them in
	 * step.
	 */
	private String group_id;
	private String group_name;
	private String hangci;
	private String hot;
	private String huifa;
	private String huifen;
	private String liu;
	/**
	 * Only names are kept here, while ShopcarItemBean keeps both matou and matou_id.
	 */
	private String matou_name;
	private String meizhong_name;
	/**
	 * Compared as text, "10" sorts before "9", so parse min_num and buy_number to numbers before
	 * comparing them.
	 */
	private String min_num;
	/**
	 * price and youhui_price are both text, and no relation between them is enforced here.
	 */
	private String price;
	private String shuifen;
	private String status;
	private String stock;
	/**
	 * Held apart from buy_number and count; this class computes no totals.
	 */
	private String total_number;
	private String youhui_price;

	public String getApply_id() {
		return apply_id;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public String getBuy_number() {
		return buy_number;
	}

	public String getCount() {
		return count;
	}

	public String getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public String getHangci() {
		return hangci;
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

	public String getLiu() {
		return liu;
	}

	public String getMatou_name() {
		return matou_name;
	}

	public String getMeizhong_name() {
		return meizhong_name;
	}

	public String getMin_num() {
		return min_num;
	}

	public String getPrice() {
		return price;
	}

	public String getShuifen() {
		return shuifen;
	}

	public String getStatus() {
		return status;
	}

	public String getStock() {
		return stock;
	}

	public String getTotal_number() {
		return total_number;
	}

	public String getYouhui_price() {
		return youhui_price;
	}

	public void setApply_id(String apply_id) {
		this.apply_id = apply_id;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public void setBuy_number(String buy_number) {
		this.buy_number = buy_number;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setHangci(String hangci) {
		this.hangci = hangci;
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

	public void setLiu(String liu) {
		this.liu = liu;
	}

	public void setMatou_name(String matou_name) {
		this.matou_name = matou_name;
	}

	public void setMeizhong_name(String meizhong_name) {
		this.meizhong_name = meizhong_name;
	}

	public void setMin_num(String min_num) {
		this.min_num = min_num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShuifen(String shuifen) {
		this.shuifen = shuifen;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setTotal_number(String total_number) {
		this.total_number = total_number;
	}

	public void setYouhui_price(String youhui_price) {
		this.youhui_price = youhui_price;
	}

}
