/*
 * Executes one HTTP request with Apache DefaultHttpClient on a worker thread and reports on the
 * main thread. run builds the request from the net type (get, post, post_raw, put_raw, put or
 * delete), adds caller headers and 30-second timeouts, then executes it. A 200–300 status with a
 * non-empty body becomes onSuccess; bad statuses, empty bodies and the three caught exception
 * types become onFail. The client is shut down when run ends, so an instance serves a single run.
 */
package com.zalridex.inspection.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * @ClassName: HttpRequest
 * @Description:网络请求类
 */
public class HttpRequest implements Runnable {

	private HttpUriRequest request = null;
	private URLData urlData = null;
	private RequestCallback requestCallback = null;
	private List<RequestParameter> parameter = null;
	/**头部信息**/
	private List<RequestParameter> mHeader = null;
	private String url = null;
	private HttpResponse response = null;
	private DefaultHttpClient httpClient;
	protected Handler handler;

	public HttpRequest(URLData data, List<RequestParameter> params,
			RequestCallback callBack,List<RequestParameter> header){
		this.urlData = data;
		this.mHeader = header;
		this.url = urlData.getUrl();
		this.parameter = params;
		this.requestCallback = callBack;
		
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
		}
		// Bound to the main Looper, so callbacks run on the UI thread whichever thread calls run.
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 获取原生Http请求
	 * 
	 * @return HttpUriRequest
	 */
	public HttpUriRequest getRequest() {
		// Null until run builds it, and it stays null for an unknown net type.
		return request;
	}

	public void run() {
		try{
			// Net type matching is case-sensitive: GET in capitals falls to the last branch and is
			// rejected.
			if (urlData.getNetType().equals("get")) {
				// 处理参数,GET方式：参数值依次拼接为路径
				StringBuffer paramBuffer = new StringBuffer();
					if (parameter != null && parameter.size() > 0) {
						for (RequestParameter p : parameter) {
						// Keys are ignored and values appended unencoded as path segments, e.g.
						// url .../road with values 7 and 3 becomes .../road/7/3.
						paramBuffer.append("/").append(p.getValue());
						}
						String newUrl = url + paramBuffer.toString();
						request = new HttpGet(newUrl);
					}else {
						request = new HttpGet(url);
					}
			} else if (urlData.getNetType().equals("post")) {
				request = new HttpPost(url);
					if (parameter != null && parameter.size() > 0) {
						List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
						for (RequestParameter p : parameter) {
							// Sent as a UTF-8 form body, e.g. a=1 and b=x y gives a=1&b=x+y.
							list.add(new BasicNameValuePair(p.getKey(),
									p.getValue()));
						}
						((HttpPost) request).setEntity(new UrlEncodedFormEntity(
								list, "UTF-8"));
					}
			} else if (urlData.getNetType().equals("post_raw")) {
				request = new HttpPost(url);
				if (parameter != null && parameter.size() > 0) {
				
					// Each value replaces the entity set before it, so the body is the last
					// parameter's value, sent as JSON text.
					for (RequestParameter p : parameter) {
						StringEntity postingString = new  StringEntity(p.getValue(),"utf-8");
						 ((HttpPost) request).setEntity(postingString);
							Log.e("IS2","11111111111111111111setRaw param:"+p.getValue());
					}
				}
				request.addHeader("Content-Type", "application/json");
				request.addHeader("User-Agent", "android");
			}else if("put_raw".equals(urlData.getNetType())){
				Log.e("LXL","11111111111111111111setRaw param:");
				request = new HttpPut(url);
				// Same as post_raw but with PUT; again only the last value remains as the body.
				if (parameter != null && parameter.size() > 0) {
					for (RequestParameter p : parameter) {
						StringEntity postingString = new  StringEntity(p.getValue(),"utf-8");
						((HttpPut) request).setEntity(postingString);
						Log.e("LXL","11111111111111111111setRaw param:"+p.getValue());
					}
				}
				request.addHeader("Content-Type", "application/json");
				request.addHeader("User-Agent", "android");
			}
			else if(urlData.getNetType().equals("put")){
				StringBuffer paramBuffer = new StringBuffer();
				if (parameter != null && parameter.size() > 0) {
					for (RequestParameter p : parameter) {
						// Builds a query string with UTF-8 URL-encoded values, e.g. id=5 and
						// name=a b gives ?id=5&name=a+b.
						if (paramBuffer.length() == 0) {
							paramBuffer.append(p.getKey() + "=" + URLEncoder.encode(p.getValue(), "UTF-8"));
						} else {
							paramBuffer.append("&" + p.getKey() + "="
									+ URLEncoder.encode(p.getValue(), "UTF-8"));
						}
					}
					String newUrl = url + "?" + paramBuffer.toString();
					request = new HttpPut(newUrl);
				}else {
					request = new HttpPut(url);
				}
			} else {
				// Any other type logs and returns with no callback; the finally block still shuts
				// the client down.
				if (!urlData.getNetType().equals("delete")) {
					Log.e("LXL","---------------------------------> UnKnow request method");
					return;
				}
				request = new HttpDelete(url);
			}
			
			// 添加头部
			if (mHeader != null && mHeader.size() > 0) {
				for(RequestParameter rp:mHeader){
					request.addHeader(rp.getKey(), rp.getValue());
				}
			}
			// 默认变量设置: connectionTimeout,socketTimeout
			request.getParams().setParameter(
					org.apache.http.params.CoreConnectionPNames
							.CONNECTION_TIMEOUT, 30000);
			// Both timeouts are 30000 ms: one for connecting, one for waiting on socket data.
			request.getParams().setParameter(org.apache.http.params.CoreConnectionPNames.SO_TIMEOUT, 30000);

			{
				Log.e("LXL","---------->Method =  "+request.getMethod());
				Log.e("IS2","---------->Request =  "+request.getURI());
			}
			response = httpClient.execute(request);
			
			if (requestCallback != null) {
				// 返回处理
				int statusCode = response.getStatusLine().getStatusCode();
				// Status 200 through 300 inclusive counts as success.
				if ((statusCode >= 200) && (statusCode <= 300)) {
					ByteArrayOutputStream content = new ByteArrayOutputStream();
					response.getEntity().writeTo(content);
					// Bytes are decoded with the platform default charset and trimmed, so a
					// whitespace-only body counts as empty.
					final String strResponse = new String(content.toByteArray()).trim();
					Log.e("IS2","-------------------------------------------------------------->response= "+strResponse+"  ,request = "+request);
					if (!TextUtils.isEmpty(strResponse)) {
						handler.post(new Runnable() {
							public void run() {
								requestCallback.onSuccess(strResponse);
							}
						});
					}else{
						// An empty body reaches onFail with an empty message.
						handleNetworkError(strResponse);
					}
				}else{
					handleNetworkError("网络异常 statusCode = "+statusCode);
				}
			}else{
				// handleNetworkError checks the callback again, so with none this posts nothing.
				handleNetworkError("网络异常:requestCallback = "+ requestCallback);
			}
		} catch (IllegalArgumentException e) {
			handleNetworkError("网络异常Exception = "+e);
		} catch (UnsupportedEncodingException e) {
			handleNetworkError("网络异常Exception = "+e);
		} catch (IOException e) {
			handleNetworkError("网络异常Exception = "+e);
		} finally {
			// Runs on every exit, including the early return, so this instance's client cannot
			// serve a second run.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 处理网络错误，在主线程回调失败
	 * 
	 * @params String
	 */
	public void handleNetworkError(final String errorMsg) {
		// Without a callback nothing is posted.
		if (requestCallback != null) {
			handler.post(new Runnable() {
				public void run() {
					Log.e("LXL","---->handleNetworkError:"+errorMsg);
					requestCallback.onFail(errorMsg);
				}
			});
		}
	}

	/**
	 * 读流
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static String inputStreamToString(InputStream is) throws IOException {
		// Reads one byte at a time until end of stream and decodes with the platform default
		// charset; the stream is left open.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i;
		while (true) {
			i = is.read();
			if (i != -1)
				baos.write(i);
			else
				break;
		}
		return baos.toString();
	}
}
