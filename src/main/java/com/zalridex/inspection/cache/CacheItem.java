/*
 * Holds one cached entry: a key, passed in as md5, its string data, and the time it was cached;
 * the fields are set only in the constructor.
 */
package com.zalridex.inspection.cache;

import java.io.Serializable;

public class CacheItem implements Serializable
{
	private String key;
	private String data;
	private long cacheTime;
	public CacheItem(String md5, String res, long cacheTime)
	{
		this.key = md5;
		this.data = res;
		this.cacheTime = cacheTime;
	}
	
	public String getKey()
	{
		return this.key;
	}
	
	public String getData()
	{
		return this.data;
	}
	
	public long getCacheTime()
	{
		return this.cacheTime;
	}
}
