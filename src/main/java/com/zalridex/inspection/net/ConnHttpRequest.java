/*
 * Runs one HTTP request on a worker thread with HttpURLConnection and hands the result to a
 * callback through a Handler. For GET requests with a positive expiry it builds a cache key from
 * the URL and sorted parameters, returns a cached body if one exists, and stores a fresh 200 body
 * under that key. Parameters travel as request headers, not as a body. Each failure, including a
 * non-200 code or an empty body, reaches onFail as the exception text.
 */
package com.zalridex.inspection.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zalridex.inspection.cache.CacheManager;
import com.zalridex.inspection.utils.BaseUtils;
import com.zalridex.inspection.utils.StreamTool;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ConnHttpRequest implements Runnable {
	
	private HttpURLConnection mConn = null;
	private URLData mUrlData = null;
	private List<RequestParameter> mParms = null;
	private RequestCallback mCallback = null;
	/**
	 * Created without a Looper argument, so it binds to the Looper of the thread constructing this
	 * object; that thread needs one, and callbacks run on it.
	 */
	private Handler mHandler = new Handler();

	public ConnHttpRequest(URLData urlData, List<RequestParameter> params, RequestCallback callback){
		this.mUrlData = urlData;
		this.mParms = params;
		this.mCallback = callback;	
	}

	/*
	 * 实现多线程部分正文（非 Javadoc）
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			URL url = new URL(mUrlData.getUrl());
			
			//获取缓存
			String urlKey = getUrlKey();
			boolean useCache = false;
			try {
				// Caching applies only to GET with an expiry above zero; any exception in this
				// block is logged and the request falls through to the network.
				useCache = mUrlData.getNetType().equalsIgnoreCase("get") && (mUrlData.getExpiress() > 0);
				
				if(useCache){
					String cacheString = CacheManager.getInstance().getFileCache(urlKey, mUrlData.getExpiress());
					if(!TextUtils.isEmpty(cacheString)){
						mHandler.post(new Runnable() {
							public void run() {
								Log.e("LXL","缓存:"+cacheString);
								mCallback.onSuccess(cacheString);
							}
						});
						
						// A cache hit ends run here without opening a connection, so getRequest
						// stays null.
						return;
					}
				}
			} catch (Exception e) {
				Log.e("LXL","缓存异常："+e);
			}
			
			mConn = (HttpURLConnection)url.openConnection();
			mConn.setConnectTimeout(6000);
			mConn.setReadTimeout(6000);
			// The net type is uppercased for the method, e.g. post becomes POST.
			mConn.setRequestMethod(mUrlData.getNetType().toUpperCase());
			if("post".equalsIgnoreCase(mUrlData.getNetType())){
				mConn.setDoOutput(true);//允许写出
			}
			
			Log.e("LXL","------>url= "+urlKey);
			// 设置请求参数信息
			if(mParms != null && mParms.size() > 0){
				// Each parameter becomes a request header; null entries are skipped.
				for(RequestParameter p : mParms){
					if(p != null){
						mConn.addRequestProperty(p.getKey(),p.getValue());
						Log.e("LXL","------>paramKey= "+p.getKey());
						Log.e("LXL","------>paramValue= "+p.getValue());
					}
				}
			}
			//保持头部信息
			mConn.setRequestProperty("Charset", "UTF-8");
			mConn.setUseCaches(false);// 取消缓存
			mConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");//浏览器模拟提交
			mConn.connect();
			
			//得到响应流
			if(mConn.getResponseCode() == HttpURLConnection.HTTP_OK){
				InputStream is = mConn.getInputStream();
				final String res = getResponse(is);
				
				// A null or empty body is turned into a failure and never cached.
				if(TextUtils.isEmpty(res)){
					throw new Exception("response is null");
				}
				
				//保存到缓存
				if(useCache){
					// Reached only after the empty check, so only non-empty bodies are stored; the
					// arguments are content first, then key.
					CacheManager.getInstance().putFileCache(res,urlKey);
				}
				
				//回调
				mHandler.post(new Runnable() {
					public void run() {
						Log.e("LXL","实时数据:"+res);
						mCallback.onSuccess(res);
					}
				});
				
				// The stream is closed after the callback is posted; the callback itself runs
				// later on the handler's thread.
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}else{
				throw new Exception("error code:"+mConn.getResponseCode());
			}
		} catch (Exception e) {
			Log.e("LXL","网络请求出错："+e);
			e.printStackTrace();
			// The message is the exception's toString, e.g. java.lang.Exception: error code:500.
			handleError(""+e);
		}
	}
	
	/**
	 * 根据url和请求参数生成缓存文件的key
	 * @return
	 */
	private String getUrlKey(){
		// Key is the URL, a '?', then key=encoded-value pairs joined by '&' in sorted order; with
		// no parameters it is the URL followed by a bare '?'.
		StringBuffer paramBuffer = new StringBuffer();
		if (mParms != null && mParms.size() > 0) {
			sortParams();
			for (RequestParameter p : mParms) {
				if(paramBuffer.length() == 0){
					paramBuffer.append(p.getKey()+ "=" + BaseUtils.UrlEncodeUnicode(p.getValue()));
				}else{
					paramBuffer.append("&" + p.getKey() + "="+ BaseUtils.UrlEncodeUnicode(p.getValue()));
				}
			}
		}
		return mUrlData.getUrl() + "?" + paramBuffer.toString();
	}
	
	/**
	 * 参数按ASCII码从小到大排序，大小写忽略,暂时不是全按照ASCII码
	 * 	     passwd=134567&userId=admin&sign=   null    &updateDate=19999&companyCode=OOSPP
	 * 参数先按第一个字母排列，如果第一个字母一样，按第二个字母排列，以此类推，大小写忽略。如果参数有大小写区别的，
	 * 按照ASCCII码从小到大的顺序排列，例如：A先于b，b先于c。例如 ：即签名列从小到大的顺序为:
	 * 	     companyCode=OOSPP&passwd=134567&sign=  null     &updateDate=19999&userId=admin
	 */
	private void sortParams() {
		// Insertion pass that swaps whenever compare says the later key ranks at or after the
		// earlier one, so keys end in descending case-insensitive order: [a, c, b] becomes [c, b,
		// a]. The key and value of the RequestParameter objects are swapped, not the list slots,
		// so the caller's objects change too.
		for (int i = 0; i < mParms.size(); i++){
			for (int j = i; j > 0; j--){
				RequestParameter p1 = mParms.get(j);
				RequestParameter p2 = mParms.get(j - 1);
				if (compare(p1.getKey(), p2.getKey())){
					String key = p1.getKey();
					String value = p1.getValue();
					p1.setKey(p2.getKey());
					p1.setValue(p2.getValue());
					p2.setKey(key);
					p2.setValue(value);
				}
			}
		}
	}
	
	/**
	 * Returns true when str1 ranks at or after str2, comparing uppercased characters up to the
	 * shorter length; on a shared prefix the longer or equal-length string wins. Example:
	 * compare("Sign", "passwd") is true since 'S' > 'P', and compare("ab", "AB") is true because
	 * they tie.
	 */
	private boolean compare(String str1, String str2) {
		String uppStr1 = str1.toUpperCase();
		String uppStr2 = str2.toUpperCase();
		boolean firstNotShorter = false;
		int end = 0;
		if (str1.length() < str2.length()) {
			firstNotShorter = false;
			end = str1.length();
		} else {
			firstNotShorter = true;
			end = str2.length();
		}
		for (int i = 0; i < end; i++) {
			char ch1 = uppStr1.charAt(i);
			char ch2 = uppStr2.charAt(i);
			if (ch1 != ch2) {
				if (ch1 > ch2) {
					return true;
				} else {
					return false;
				}
			}
		}
		return firstNotShorter;
	}
	
	
	/**
	 * 得到响应字符串
	 * @params InputStream
	 * @exception Exception
	 * @return  String
	 */
	private String getResponse(InputStream is) throws Exception {
		if (is != null) {
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			StringBuffer sbuffer = new StringBuffer();
			String line = "";
			// Lines are appended without separators, so newlines in the body are dropped.
			while ((line = br.readLine()) != null) {
				sbuffer.append(line);
			}
			br.close();
			isr.close();

			return sbuffer.toString();
		}
		// A null stream yields null, which run treats as an empty response.
		return null;
	}

	/**
	 * 回调错误
	 * @params String
	 */
	private void handleError(final String message) {
		mHandler.post(new Runnable() {
			public void run() {
				mCallback.onFail(message);
			}
		});
	}
	
	/**
	 * 获取原生Http请求
	 * @return HttpURLConnection
	 */
	public HttpURLConnection getRequest(){
		// Null until run opens a connection, and it stays null after a cache hit.
		return mConn;
	}
	
	
	/**
	 * 通过post的Form表单提交，包括设置参数，获得返回结果
	 * @throws Exception 当通信过程发生网络异常时向上抛
	 */
	public static byte[] sendPostRequestByForm(String path,String params)throws Exception{  
		// Static helper apart from run: writes params as the POST body in the platform default
		// charset and returns the raw response bytes, throwing on failure instead of calling back;
		// an error status makes getInputStream throw.
		URL url = new URL(path);  
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();  
		conn.setRequestMethod("POST");  
		conn.setDoOutput(true);  
		byte[] bytes = params.getBytes();  
		conn.getOutputStream().write(bytes);// 输入参数  
		InputStream inStream = conn.getInputStream();  
		return StreamTool.readInputStream(inStream);  
	} 
	
}
