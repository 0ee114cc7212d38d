/*
 * Uniform result envelope: an error flag, its message, and a payload kept as a raw string so it
 * can be parsed again into its own type.
 */
package com.zalridex.inspection.beans;

/**
 * 模拟数据的统一返回格式，由fastjson解析
 */
public class Response {
	private boolean error;
	private String errorMessage;
	private String result;

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
