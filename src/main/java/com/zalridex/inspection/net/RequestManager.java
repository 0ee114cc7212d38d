/*
 * Keeps a list of each HttpRequest it creates. createRequest builds one from URL data, parameters,
 * callback and headers, records it, and returns it unstarted; the caller must run it.
 */
package com.zalridex.inspection.net;

import com.zalridex.inspection.views.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {
	List<HttpRequest> mRequests = new ArrayList<HttpRequest>();

	public RequestManager(BaseActivity activity) {
	}

	/**
	 * 关闭所有http请求
	 */
	public void cancelRequest() {
		if (mRequests != null && mRequests.size() > 0) {
			for (HttpRequest request : mRequests) {
				if (request.getRequest() != null) {
				}
			}
		}
	}
	
	public void addRequest(HttpRequest request) {
		mRequests.add(request);
	}
	
	/**
	 * 创建HttpRequest
	 * 
	 * @param urlData
	 * @param params
	 * @param callback
	 * @return HttpRequest
	 */
	public HttpRequest createRequest(URLData urlData,
			List<RequestParameter> params, RequestCallback callback,
			List<RequestParameter> header) {
		// The request is recorded before it is returned, and the list is only ever appended to
		// here.
		HttpRequest request = new HttpRequest(urlData, params, callback,header);
		addRequest(request);
		return request;
	}
}
