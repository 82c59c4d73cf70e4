/*
 * Holds version details as four strings, with a plain getter and setter for each.
 */
package com.pritanix.zjdl.bean;

public class VersionInfoBean {
	/**
	 * Stored as given; nothing here checks its format.
	 */
	private String explain_url;
	private String prompt;
	/**
	 * A string, so comparing versions as text puts "10" before "9"; parse it to a number before
	 * comparing.
	 */
	private String version_code;
	private String version_name;

	public String getExplain_url() {
		return explain_url;
	}

	public String getPrompt() {
		return prompt;
	}

	public String getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setExplain_url(String explain_url) {
		this.explain_url = explain_url;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

}
