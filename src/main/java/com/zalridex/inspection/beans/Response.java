package com.zalridex.inspection.beans;

/**
 * 模拟数据的统一返回格式，由fastjson解析
 */
public class Response {
	private boolean errror;
	private String errorMessage;
	private String result;

	public boolean isErrror() {
		return errror;
	}

	public void setErrror(boolean errror) {
		this.errror = errror;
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
