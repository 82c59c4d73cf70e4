/*
 * Holds one row of item values, all strings except the int lock_price, plus two flags, isChecked
 * and isChanged, that live only in this object. Every setter is a plain assignment except
 * setNumber, which raises isChanged when the new number differs from the stored one. Because
 * setNumber reads the old value before overwriting it, isChanged records whether the number has
 * moved since the flag was last cleared through setChanged.
 */
package com.pritanix.zjdl.bean;

import android.text.TextUtils;

public class ShopcarItemBean {
	private String coupon;
	private String hangci;
	private String hot;
	private String huifa;
	private String huifen;
	private String id;
	private String liu;
	/**
	 * The only int field here, so it reads 0 when never set, where the string fields read null.
	 */
	private int lock_price;
	private String matou;
	private String matou_id;
	private String meizhong;
	private String meizhong_id;
	private String name;
	/**
	 * Kept as text, so the change check in setNumber is a text comparison: "2" and "02" count as
	 * different.
	 */
	private String number;
	private String price;
	private String product_id;
	private String shuifen;
	private String stock;
	private boolean isChecked = false;// 本地变量
	/**
	 * Becomes true from setNumber on a differing value; only setChanged(false) clears it.
	 */
	private boolean isChanged = false;// 本地变量
	
	

	public String getCoupon() {
		return coupon;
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

	public String getId() {
		return id;
	}

	public String getLiu() {
		return liu;
	}

	public int getLock_price() {
		return lock_price;
	}

	public String getMatou() {
		return matou;
	}

	public String getMatou_id() {
		return matou_id;
	}

	public String getMeizhong() {
		return meizhong;
	}

	public String getMeizhong_id() {
		return meizhong_id;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getShuifen() {
		return shuifen;
	}

	public String getStock() {
		return stock;
	}

	public boolean isChanged() {
		return isChanged;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * The only way to clear the flag that setNumber raises.
	 */
	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setLiu(String liu) {
		this.liu = liu;
	}

	public void setLock_price(int lock_price) {
		this.lock_price = lock_price;
	}

	public void setMatou(String matou) {
		this.matou = matou;
	}

	public void setMatou_id(String matou_id) {
		this.matou_id = matou_id;
	}

	public void setMeizhong(String meizhong) {
		this.meizhong = meizhong;
	}

	public void setMeizhong_id(String meizhong_id) {
		this.meizhong_id = meizhong_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		// TextUtils.equals treats two nulls as equal, so null to null leaves the flag alone, while
		// null to "1" raises it. The flag is never lowered here: "3" to "4" and back to "3" leaves
		// it true.
		if(!TextUtils.equals(this.number, number))
			isChanged = true;
		// The assignment must come after the check, which compares against the old value.
		this.number = number;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setShuifen(String shuifen) {
		this.shuifen = shuifen;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

}
