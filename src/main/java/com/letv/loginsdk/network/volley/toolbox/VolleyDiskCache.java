/*
 * Caches response strings in the DiskLruCache that Volley shares, keyed by the request URL or a
 * caller-supplied key. When the disk cache has no entry, no editor or no stream, it falls back to
 * the FileUtils API file cache. Each request-based method first calls checkKey, which settles
 * mCacheKey. The key then stays in the instance, so one instance serves one key. All operations
 * are synchronized on the instance.
 */
package com.letv.loginsdk.network.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.jakewharton.DiskLruCache;
import com.letv.loginsdk.network.volley.Volley;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.listener.VolleyCache;
import com.letv.loginsdk.utils.FileUtils;
import com.letv.loginsdk.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class VolleyDiskCache implements VolleyCache<String>{

	/**
	 * Null until checkKey derives it from the first request's URL; after that, later requests
	 * handled by this instance reuse it.
	 */
	private String mCacheKey;

	private DiskLruCache mDiskLruCache;
	
	/**
	 * Read once at construction and used only for the file-cache fallback.
	 */
	private Context mContext = LetvLoginSdkManager.getInstance();
	
	public VolleyDiskCache() {
		this(null);
	}
	
	/***** 对于需要自定义key的放在这里自定义吧 ********/
	public VolleyDiskCache(String key) {
		mCacheKey = key;
		// May be null. get then reads from the file cache, while add and remove do nothing.
		mDiskLruCache = Volley.getInstance().getDiskLurCache();
	}
	
	/**
	 * Without a custom key, the key becomes the MD5 of the URL, and only if the URL is non-empty.
	 * A custom key is hashed only when it contains '/'. A custom key without '/', such as "home",
	 * is used unchanged.
	 */
	private void checkKey(VolleyRequest<?> request) {
		if (TextUtils.isEmpty(mCacheKey)) {
			if (!TextUtils.isEmpty(request.getUrl())) {
				mCacheKey = MD5.MD5Encode(request.getUrl());
			}
		} else {
			if (mCacheKey.contains("/")) {
				mCacheKey = MD5.MD5Encode(mCacheKey);
			}
		}
	}
	
	@Override
	public synchronized String get(VolleyRequest<?> request) {
		checkKey(request);
		// The file cache is consulted even when the key is empty.
		if (TextUtils.isEmpty(mCacheKey) || null == mDiskLruCache) {
			return FileUtils.getApiFileCache(mContext, mCacheKey);
		}
		
		String result = null;
		DiskLruCache.Snapshot snapShot = null;
		try {
			snapShot = mDiskLruCache.get(mCacheKey);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		// A null snapshot means either no entry or a caught exception; both fall back to the file
		// cache.
		if (snapShot == null) {
			result = FileUtils.getApiFileCache(mContext, mCacheKey);
		} else {
			FileInputStream fis = null;
			ByteArrayOutputStream bos = null;
			try {
				// Reads value index 0, the only index that add writes.
				fis = (FileInputStream) snapShot.getInputStream(0);
				if (null == fis) {
					result = FileUtils.getApiFileCache(mContext, mCacheKey);
					return result;
				}
				
				bos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1;
				// Copies the stream in 1024-byte chunks until read returns -1.
				while ((len = fis.read(buffer)) != -1) { 
					bos.write(buffer, 0, len);
				}

				byte[] data = bos.toByteArray();
				// Decodes with the platform default charset.
				if (null != data)
					result = new String(data);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return result;
	}

	@Override
	public synchronized void add(VolleyRequest<?> request, String result) {
		checkKey(request);
		// Empty results are not stored, so an empty response never overwrites an existing entry.
		if (TextUtils.isEmpty(mCacheKey) || TextUtils.isEmpty(result) || null == mDiskLruCache) {
			return;
		}

        try {
            // DiskLruCache returns a null editor while another edit of the same key is open. In
            // that case the data goes to the file cache instead.
            DiskLruCache.Editor editor = mDiskLruCache.edit(mCacheKey);
            if (null != editor) {
            	// The entry becomes readable only after commit.
            	editor.set(0, result);
            	editor.commit();
            } else {
    			FileUtils.saveApiFileCache(mContext, mCacheKey, result);
    		}
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public synchronized void remove(VolleyRequest<?> request) {
		checkKey(request);
		if (TextUtils.isEmpty(mCacheKey) || null == mDiskLruCache) {
			return;
		}
		try {
			// The file-cache copy is deleted only when the disk cache had no entry to remove.
			boolean result = mDiskLruCache.remove(mCacheKey);
			if (!result) {
				FileUtils.deleteApiFileCache(mContext, mCacheKey);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletes the whole shared disk cache, not just this key, and leaves the file cache untouched.
	 */
	public synchronized void clear() {
		if (null != mDiskLruCache) {
			try {
				mDiskLruCache.delete();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
