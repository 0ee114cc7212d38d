/*
 * Caches strings on external storage, one file per key, named by the key's MD5 hex. Each file
 * holds a serialized CacheItem with the data and the time it was written. A reader passes a
 * lifetime in milliseconds and gets null when the file is missing, stale or unreadable. One shared
 * instance is created lazily under a lock.
 */
package com.zalridex.inspection.cache;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 文件缓存：每个key一个文件(以key的md5命名)，存放序列化的CacheItem
 */
public class CacheManager
{
	private static CacheManager mInstance;

	public static synchronized CacheManager getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new CacheManager();
		}
		return mInstance;
	}

	/**
	 * 缓存未过期(now - cacheTime < expires)时返回其数据，否则返回null
	 */
	public String getFileCache(String key, long expires)
	{
		File file = getCacheFile(key);
		if (!file.exists())
		{
			return null;
		}
		try
		{
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			CacheItem item = (CacheItem) in.readObject();
			in.close();
			// Example: an entry written at t=1000 and read with expires 5 is returned at t=1004 (4
			// < 5) but gives null at t=1005. A lifetime of 0 misses for any entry written at or
			// before now.
			if (System.currentTimeMillis() - item.getCacheTime() < expires)
			{
				return item.getData();
			}
		}
		catch (Exception e)
		{
			Log.e("LXL", "读取缓存出错：" + e);
		}
		return null;
	}

	public void putFileCache(String data, String key)
	{
		File file = getCacheFile(key);
		try
		{
			// Creates the cache directory on first write; without it the output stream could not
			// open the file.
			file.getParentFile().mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(new CacheItem(md5(key), data, System.currentTimeMillis()));
			out.close();
		}
		catch (Exception e)
		{
			Log.e("LXL", "写入缓存出错：" + e);
		}
	}

	private File getCacheFile(String key)
	{
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "com.zalridex.shangapp" + File.separator + "cache";
		return new File(dir, md5(key));
	}

	private static String md5(String key)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			// %032x left-pads with zeros, so every name is exactly 32 hex digits even when the
			// digest's leading bytes are small.
			return String.format("%032x", new BigInteger(1, digest));
		}
		catch (Exception e)
		{
			// Falls back to the key's hashCode as the file name if MD5 or UTF-8 is unavailable.
			return String.valueOf(key.hashCode());
		}
	}
}
