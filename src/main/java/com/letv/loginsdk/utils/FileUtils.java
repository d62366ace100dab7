/*
 * Provides two kinds of storage helpers: a picture cache folder on external storage, and string
 * caching of API responses in app-private files named by a key. saveApiFileCache writes a value
 * under a key, getApiFileCache reads it back by the same key, and deleteApiFileCache removes that
 * file. A null context or an empty key makes each of these three return early without touching
 * storage.
 */
package com.letv.loginsdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {
	//图片的根目录
	public static final String ROOT_FOLDER = "Letv/";
	//图片缓存路径名
	private static final String IMAGE_CACHE_FOLDER = "Letv/cache/pics/";
	private static final String IMAGE_CACHE_FOLDER_SMALL = "letv/cache/pics/";
	
	public static String getBitmapCachePath(Context context){
	        // The upper-case folder is tried first, and only when it is missing and cannot be
	        // created does the method fall back to the lower-case folder. The fallback's path is
	        // returned without checking its mkdirs result.
	        File file = new File(Environment.getExternalStorageDirectory(),IMAGE_CACHE_FOLDER);
	        if(!file.exists()){
	        	if(file.mkdirs()){
	        		LogInfo.log("zhuqiao", "文件夹创建成功");
	        	}else{
	        		LogInfo.log("zhuqiao", "文件夹创建失败，改小写");
	        		file = new File(Environment.getExternalStorageDirectory(),IMAGE_CACHE_FOLDER_SMALL);
	        		if(!file.exists()){
	        			file.mkdirs();
	        		}
	        	}
	        }
	        return file.getAbsolutePath();
	}
	
	/**
	 * 清除缓存了的网络数据
	 * @param context
	 */
	public static void deleteApiFileCache(Context context,final String fileName) {
		if(context == null || TextUtils.isEmpty(fileName)) {
			return;
		}
		// Context.deleteFile works on the app's private files directory, the same place
		// saveApiFileCache writes to.
		context.deleteFile(fileName);
}
	
	
	/**
	 * 获取已经存在的api请求
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getApiFileCache(Context context,final String key) {
		String str = null;
		if(context == null || TextUtils.isEmpty(key)) {
			return str;
		}
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(key);
			if(fis == null) {
				return str;
			}
			// The file is read in one call into a buffer sized by available(), then decoded with
			// the platform default charset, the same charset getBytes() uses when saving.
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			str = new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(fis != null) {
				try {
					fis.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		return str;
}

	/**
	 * 写入缓存
	 * @param context
	 * @param key
	 * @param value
	 */
	public static boolean saveApiFileCache(Context context, final String key, String value) {
			boolean result = false;
			if(context == null || TextUtils.isEmpty(key)) {
				return result;
			}
			BaseTypeUtils.ensureStringValidate(value);
			FileOutputStream fos = null;
			try {
				// MODE_PRIVATE replaces any existing content, so each save overwrites the earlier
				// value stored under that key.
				fos = context.openFileOutput(key, Context.MODE_PRIVATE);
				fos.write(value.getBytes());
				// result becomes true only when the write finishes without an exception, and a
				// later failure in close does not change it.
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(fos != null) {
					try {
						fos.close();
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			return  result;
	  }

}
