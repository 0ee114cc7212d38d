/*
 * Mutable bean for one endpoint's configuration, filled through its setters and read by the
 * request code.
 */
package com.zalridex.inspection.net;

/**
 * 一条url.xml配置：Key、Url、NetType、Expiress(缓存毫秒数)、MockClass
 */
public class URLData {
	private String key;
	private String url;
	/**
	 * Names the HTTP method, for example "delete" as the tests set it.
	 */
	private String netType;
	/**
	 * A value of 0 makes every cached answer count as stale, which the tests use to force a fresh
	 * request.
	 */
	private long expiress;
	private String mockClass;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public long getExpiress() {
		return expiress;
	}

	public void setExpiress(long expiress) {
		this.expiress = expiress;
	}

	public String getMockClass() {
		return mockClass;
	}

	public void setMockClass(String mockClass) {
		this.mockClass = mockClass;
	}
}
