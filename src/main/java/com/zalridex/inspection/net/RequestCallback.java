/*
 * Callback receiving response text on success or an error message on failure.
 */
package com.zalridex.inspection.net;

/**
 * 请求回调接口
 */
public interface RequestCallback {
	void onSuccess(String content);
	void onFail(String msg);
}
