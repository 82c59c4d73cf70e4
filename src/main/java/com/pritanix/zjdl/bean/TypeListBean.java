/*
 * Carries a list of TypeItemBean entries and can turn the whole bean into a JSON string with Gson.
 */
package com.pritanix.zjdl.bean;

import com.google.gson.Gson;

import java.util.List;

public class TypeListBean extends BaseResultBean {
	private List<TypeItemBean> data;

	public List<TypeItemBean> getData() {
		return data;
	}

	/**
	 * Builds a new Gson on each call and serializes this object, including the fields it inherits
	 * from BaseResultBean; with Gson's defaults, null fields are left out of the output.
	 */
	public String parseToJson() {
		return new Gson().toJson(this);
	}

	public void setData(List<TypeItemBean> data) {
		this.data = data;
	}

}
