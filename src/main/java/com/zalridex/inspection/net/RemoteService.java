/*
 * Single entry point that resolves a request name to its URL data and runs it on the shared thread
 * pool. When the entry names a mock class, that class is created by reflection and its JSON parsed
 * as a Response, with the callback run on the pool thread. Otherwise an HttpRequest is created
 * through the activity's RequestManager, which calls back on the main thread.
 */
package com.zalridex.inspection.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalridex.inspection.beans.Response;
import com.zalridex.inspection.mockdata.MockService;
import com.zalridex.inspection.views.activity.base.BaseActivity;

import java.util.List;

public class RemoteService {
	private static RemoteService mInstance;
	
	private RemoteService(){
		
	}
	
	/**
	 * Created lazily on first call, with no locking.
	 */
	public static RemoteService getInstance(){
		if(mInstance == null){
			mInstance = new RemoteService();
		}
		return mInstance;
	}

	public void invoke(BaseActivity cxt,String requestName,
					   List<RequestParameter> params,
					   final RequestCallback callback,
					   List<RequestParameter> headers){
		final URLData urlData = UrlConfigManager.getInstance(cxt).findURLData(requestName);
		if(!TextUtils.isEmpty(urlData.getMockClass())){
			DefaultThreadPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					try {
						MockService mockBean = (MockService)Class.forName(urlData.getMockClass()).newInstance();

						String responseStr = mockBean.getJsonString();

						Response response = JSON.parseObject(responseStr,Response.class);
						if(callback != null){
							if(response.isError()){
								callback.onFail(response.getErrorMessage());
							}else {
								callback.onSuccess(response.getResult());
							}
						}
					}catch (Exception e){
						e.printStackTrace();
						if(callback != null){
							callback.onFail(e.getMessage());
						}
					}
				}
			});
		}else{
			HttpRequest request = cxt.getRequestManager().createRequest(urlData, params, callback, headers);
			DefaultThreadPool.getInstance().execute(request);
		}

	}
}
