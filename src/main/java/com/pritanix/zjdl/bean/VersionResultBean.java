/*
 * Wraps a single VersionInfoBean as data, not a list, on top of what it inherits from
 * BaseResultBean.
 */
package com.pritanix.zjdl.bean;

public class VersionResultBean extends BaseResultBean {
	/**
	 * Null until set.
	 */
	private VersionInfoBean data;

	public VersionInfoBean getData() {
		return data;
	}

	public void setData(VersionInfoBean data) {
		this.data = data;
	}

	

}
