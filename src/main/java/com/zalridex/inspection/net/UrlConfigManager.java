/*
 * Maps request names to URL data read from the url XML resource. The map is filled lazily on the
 * first lookup, one entry per Node element, each giving a key, an expiry, a net type, a path
 * appended to the server base URL and an optional mock class.
 */
package com.zalridex.inspection.net;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.views.activity.base.BaseActivity;
import com.zalridex.shangapp.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class UrlConfigManager {
	private static UrlConfigManager mInstance = null;
	
	private Map<String, URLData> urlMap;
	
	private BaseActivity mContext;
	
	private UrlConfigManager(BaseActivity context) {
		this.mContext = context;
		urlMap = new HashMap<String, URLData>();
	}
	
	/**
	 * The first activity passed is kept for parsing; later arguments are ignored.
	 */
	public static UrlConfigManager getInstance(BaseActivity cxt) {
		if(mInstance == null){
			mInstance = new UrlConfigManager(cxt);
		}
		
		return mInstance;
	}
	
	public URLData findURLData(String key) {
		URLData data = null;

		// An empty key or unknown name gives null; if parsing produced nothing, the next lookup
		// parses again.
		if (!TextUtils.isEmpty(key)) {
			if (urlMap.size() == 0) {
				initUrlMap();
			}
			
			if (urlMap.size() != 0) {
				data = urlMap.get(key);
			}
		}
		return data;
	}
	
	private void initUrlMap(){
		//读取资源文件
		XmlResourceParser xmlParser = mContext.getResources().getXml(R.xml.url);
		try {
			int eventType = xmlParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xmlParser.getName().equals("Node")) {
						URLData urlData = new URLData();
						urlData.setKey(xmlParser.getAttributeValue(null, "Key"));
						// A missing or non-numeric Expiress throws and ends the parse; nodes read
						// before it stay in the map.
						urlData.setExpiress(Long.parseLong(xmlParser.getAttributeValue(null,"Expiress")));
						urlData.setNetType(xmlParser.getAttributeValue(null, "NetType"));
						urlData.setUrl(Constants.SERVER + xmlParser.getAttributeValue(null, "Url"));
						urlData.setMockClass(xmlParser.getAttributeValue(null,"MockClass"));
						// A repeated Key replaces the earlier entry.
						urlMap.put(urlData.getKey(), urlData);
					}
				}

				eventType = xmlParser.next();
			}
			xmlParser.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
}
