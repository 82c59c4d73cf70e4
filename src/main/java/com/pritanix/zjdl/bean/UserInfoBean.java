/*
 * Holds a user's profile values, every field a String with a plain getter and setter. Counts,
 * percentages, the wallet and the level are all kept as text, so any arithmetic or comparison on
 * them needs parsing by the caller. No setter validates or derives anything, and each field can be
 * set on its own.
 */
package com.pritanix.zjdl.bean;

/**
 * Getter and setter names copy the field names exactly, mixed case included, e.g. getAddress_code
 * and getZzsCode.
 */
public class UserInfoBean {

	private String address_code;
	private String audit;
	/**
	 * This and the other *_number fields, plus tie_num, are counts stored as strings, so "12"
	 * sorts before "9" unless parsed first.
	 */
	private String buyer_number;
	private String collect_number;
	private String company;
	private String company_address;
	private String contact;
	private String coupon_number;
	private String email;
	private String group_number;
	private String hangye;
	private String id;
	private String insiders;
	private String level;		// 会员级别
	/**
	 * Stored as text with the year figure below; nothing here checks their range or format.
	 */
	private String month_task_percent;
	private String name;
	private String order_number;
	private String photo;
	private String reserved_number;
	private String short_name;
	private String tel;
	/**
	 * An amount kept as a string next to tie_num; the two are not linked.
	 */
	private String tie_amount;
	private String tie_num;
	/**
	 * A string like the rest; this class neither creates nor checks it.
	 */
	private String token;
	private String type;
	private String type_name;
	/**
	 * Text, so summing or comparing balances needs parsing outside this class.
	 */
	private String wallet;
	private String year_task_percent;
	private String youhui;
	/**
	 * The only all-uppercase field; its setter parameter is zOBLIG, which differs in case, so the
	 * assignment there needs no this.
	 */
	private String ZOBLIG;
	private String zhiwei;
	/**
	 * camelCase, unlike the snake_case names around it; its getter and setter follow the same
	 * spelling.
	 */
	private String zzsCode;

	public String getAddress_code() {
		return address_code;
	}

	public String getAudit() {
		return audit;
	}

	public String getBuyer_number() {
		return buyer_number;
	}

	public String getCollect_number() {
		return collect_number;
	}

	public String getCompany() {
		return company;
	}

	public String getCompany_address() {
		return company_address;
	}

	public String getContact() {
		return contact;
	}

	public String getCoupon_number() {
		return coupon_number;
	}

	public String getEmail() {
		return email;
	}

	public String getGroup_number() {
		return group_number;
	}

	public String getHangye() {
		return hangye;
	}

	public String getId() {
		return id;
	}

	public String getInsiders() {
		return insiders;
	}

	public String getLevel() {
		return level;
	}

	public String getMonth_task_percent() {
		return month_task_percent;
	}

	public String getName() {
		return name;
	}

	public String getOrder_number() {
		return order_number;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReserved_number() {
		return reserved_number;
	}

	public String getShort_name() {
		return short_name;
	}

	public String getTel() {
		return tel;
	}

	public String getTie_amount() {
		return tie_amount;
	}

	public String getTie_num() {
		return tie_num;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	public String getWallet() {
		return wallet;
	}

	public String getYear_task_percent() {
		return year_task_percent;
	}

	public String getYouhui() {
		return youhui;
	}

	public String getZOBLIG() {
		return ZOBLIG;
	}

	public String getZhiwei() {
		return zhiwei;
	}

	public String getZzsCode() {
		return zzsCode;
	}

	public void setAddress_code(String address_code) {
		this.address_code = address_code;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public void setBuyer_number(String buyer_number) {
		this.buyer_number = buyer_number;
	}

	public void setCollect_number(String collect_number) {
		this.collect_number = collect_number;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCoupon_number(String coupon_number) {
		this.coupon_number = coupon_number;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGroup_number(String group_number) {
		this.group_number = group_number;
	}

	public void setHangye(String hangye) {
		this.hangye = hangye;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInsiders(String insiders) {
		this.insiders = insiders;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMonth_task_percent(String month_task_percent) {
		this.month_task_percent = month_task_percent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReserved_number(String reserved_number) {
		this.reserved_number = reserved_number;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTie_amount(String tie_amount) {
		this.tie_amount = tie_amount;
	}

	public void setTie_num(String tie_num) {
		this.tie_num = tie_num;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setWallet(String wallet) {
		this.wallet = wallet;
	}

	public void setYear_task_percent(String year_task_percent) {
		this.year_task_percent = year_task_percent;
	}

	public void setYouhui(String youhui) {
		this.youhui = youhui;
	}

	/**
	 * Assigns without this because the parameter name zOBLIG differs in case from the field
	 * ZOBLIG, so there is no shadowing.
	 */
	public void setZOBLIG(String zOBLIG) {
		ZOBLIG = zOBLIG;
	}

	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}

	public void setZzsCode(String zzsCode) {
		this.zzsCode = zzsCode;
	}

}
