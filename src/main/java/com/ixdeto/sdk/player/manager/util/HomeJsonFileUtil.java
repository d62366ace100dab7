/*
 * Stores key/value records in java.util.Properties files, one file per name: play logs (isUgc
 * false, .txt) go in a playLog folder, statistics (isUgc true, .properties) in its parent, on
 * external storage when present or in an app-private directory otherwise. Every write loads the
 * whole file, merges or appends values, and stores the whole file back; play-log writes first trim
 * their folder to 100 KB by deleting the oldest files. writeAsync hands this work to a task on
 * Constants.executor, a single thread, and the read and write methods synchronize on the singleton
 * so rewrites of one file don't interleave.
 */
package com.ixdeto.sdk.player.manager.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

public class HomeJsonFileUtil {

	private static HomeJsonFileUtil instance = null;

	/**
	 * Limit in bytes (102400), compared against FileUtils.dirSize.
	 */
	private static final int LOG_MAX_SIZE = 100 * 1024; //100k

	public static synchronized HomeJsonFileUtil getInstance() {
		if (null == instance) {
			instance = new HomeJsonFileUtil();
		}

		return instance;
	}

	private HomeJsonFileUtil() {
	}

	public synchronized void writePropertiesByFileName(Context mContext,
			String fileName, String key, String value, boolean isAppend, boolean isUgc) {
		// Only the play-log folder is trimmed; the statistics folder is not trimmed here.
		if (!isUgc) {
			// 每次写入文件前判断一下文件夹大小；如果大于100KB，则删除最老的文件；
			calLogFile(new File(getLogDir(mContext, isUgc)));
		}
		InputStream inputStream;
		// getLogFile creates a missing file, so a first write loads no entries instead of failing
		// to open.
		File file = getLogFile(mContext, fileName, isUgc);

		Properties properties = new Properties();
		try {
			inputStream = new FileInputStream(file);
			properties.load(inputStream);
			String newValue = value;

			// Example: a stored "a" plus value "b" with isAppend true becomes "a\nb"; without
			// isAppend, or when the key is absent, the value replaces the old one.
			if (isAppend && properties.containsKey(key)) {
				String oldValue = properties.getProperty(key);
				newValue = oldValue + "\n" + value;
			}
			// Properties rejects null values, so null is stored as an empty string.
			if (newValue == null) {
				newValue = "";
			}

			properties.setProperty(key, toUtf8Code(newValue));
			// store rewrites the entire file with every loaded key plus this one; its second
			// argument is written as a comment line at the top of the file.
			properties.store(new FileOutputStream(file), "utf-8");

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 每次写数据前判断文件夹的大小——大于100KB时循环删除最早的文件
	 */
	public synchronized void calLogFile(File file) {
		// mkdir creates only the last path level, not any missing parents.
		if (!file.exists()) {
			file.mkdir();
		}

		long dirSize = FileUtils.dirSize(file);
		// Deletes one oldest file per pass and measures again, e.g. 130 KB with a 40 KB oldest
		// file stops after one deletion at 90 KB.
		while(dirSize > LOG_MAX_SIZE) {
			FileUtils.deleteOldestFile(file);
			dirSize = FileUtils.dirSize(file);
		}
	}


	/**
	 * Returns the folder that getLogFile places files in for the same isUgc and storage state.
	 */
	public String getLogDir(Context mContext, boolean isUgc) {
		String dirPath;
		if (!isUgc) {
			boolean isExistSDCard = Utils.isSdcardExist();
			if (isExistSDCard) {
				dirPath = Constants.rootFolder + File.separator + "logFile" + File.separator + "playLog";
			} else {
				File file = new File(mContext.getDir("logFile", Context.MODE_PRIVATE), "playLog");
				dirPath = file.getAbsolutePath();
			}
		} else {
			boolean isExistSDCard = Utils.isSdcardExist();
			if (isExistSDCard) {
				dirPath = Constants.rootFolder + File.separator + "logFile";
			} else {
				File file = mContext.getDir("logFile", Context.MODE_PRIVATE);
				dirPath = file.getAbsolutePath();
			}
		}

		return dirPath;
	}

	/**
	 * Example: fileName "LePlayLog", isUgc false, storage present gives
	 * rootFolder/logFile/playLog/LePlayLog.txt.
	 */
	public File getLogFile(Context mContext, String fileName, boolean isUgc) {
		File file = null;
		if (!isUgc) {
			boolean isExistSDCard = Utils.isSdcardExist();
			if (isExistSDCard) {
				String temp = Constants.rootFolder + File.separator + "logFile" + File.separator + "playLog" + File.separator + fileName + ".txt";
				file = new File(temp);
			} else {
				File dir = new File(mContext.getDir("logFile", Context.MODE_PRIVATE), "playLog");
				file = new File(dir.getAbsolutePath() + File.separator + fileName + ".txt");
			}
		} else {
			boolean isExistSDCard = Utils.isSdcardExist();
			if (isExistSDCard) {
				String pathTemp = Constants.rootFolder + File.separator + "logFile" + File.separator + fileName
						+ ".properties";
				file = new File(pathTemp);
			} else {
				File dir = mContext.getDir("logFile", Context.MODE_PRIVATE);
				file = new File(dir.getAbsolutePath() + File.separator + fileName + ".properties");
			}
		}
		// Parent folders and an empty file are created so later reads and writes can open it; a
		// creation failure is only printed.
		if (!file.exists()) {
			file.getParentFile().mkdirs();

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 
	 * @param context:应用上下文
	 * @param fileName:文件名
	 * @param infoMap:要写入的信息
	 * @param isUgc:是否写大统计信息数据
	 */
	public synchronized void writePropertiesByFileName(Context context,
			String fileName, Map<String, String> infoMap, boolean isUgc) {
		if (!isUgc) {
			// 每次写入文件前判断一下文件夹大小；如果大于100KB，则删除最老的文件；
			calLogFile(new File(getLogDir(context, isUgc)));
		}
		File file = getLogFile(context, fileName, isUgc);

		if (!file.exists()) {
			file.getParentFile().mkdirs();

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		InputStream inputStream;
		Properties properties = new Properties();
		try {
			inputStream = new FileInputStream(file);
			properties.load(inputStream);

			// This overload always replaces values and never appends; null values become empty
			// strings.
			for (Entry<String, String> entry : infoMap.entrySet()) {
				if (entry.getValue() == null) {
					properties.setProperty(entry.getKey(), "");
				} else {
					properties.setProperty(entry.getKey(),
							toUtf8Code(entry.getValue()));
				}

			}
			properties.store(new FileOutputStream(file), "utf-8");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Encodes to UTF-8 bytes and rebuilds a String from them with the platform default charset;
	 * null passes through, and an encoding failure returns null.
	 */
	private String toUtf8Code(String info) {
		try {
			if (info != null) {
				info = new String(info.toString().getBytes("UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * On an IOException, whatever entries were already collected are returned, possibly none.
	 */
	public synchronized Map<String, String> readPropertiesByFileName(
			Context context, String fileName, boolean isUgc) {
		Map<String, String> infoMap = new HashMap<String, String>();
		File file = getLogFile(context, fileName, isUgc);
		Properties properties = new Properties();
		InputStream inputStream;
		try {
			inputStream = new FileInputStream(file);
			properties.load(inputStream);

			Enumeration<?> em = properties.propertyNames();
			// An empty or newly created file yields an empty map.
			if (!em.hasMoreElements()) {
				return infoMap;
			}
			while (em.hasMoreElements()) {
				String key = (String) em.nextElement();
				String value = properties.getProperty(key);
				infoMap.put(key, value);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return infoMap;
	}

	/**
	 * A null key still queues a task: with isAppend false it trims the folder and rewrites the
	 * file unchanged, and with isAppend true it writes nothing.
	 */
	public void writeAsync(final Context context, final String fileName,
			final String key, final String value, final boolean isAppend, final boolean isUgc) {
		Map<String, String> infoMap = new HashMap<String, String>();
		if (null != key) {
			infoMap.put(key, value);
		}

		new WriteReportInfoTask().executeOnExecutor(Constants.executor, context, fileName, infoMap, isAppend, isUgc);
	}

	/**
	 * Unlike the key overload, a null or empty map queues no task at all.
	 */
	public void writeAsync(final Context context, final String fileName,
			final Map infoMap, final boolean isAppend, final boolean isUgc) {
		if (null != infoMap && infoMap.size() > 0) {
			new WriteReportInfoTask().executeOnExecutor(Constants.executor, context, fileName, infoMap, isAppend, isUgc);
		}

	}

	/**
	 * An inner class, so it calls the outer instance's synchronized writers; the five arguments
	 * must be passed in the order context, fileName, map, isAppend, isUgc.
	 */
	class WriteReportInfoTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected String doInBackground(Object... params) {

			if (null == params) {
				return null;
			}

			Context context = (Context) params[0];
			String fileName = (String) params[1];
			Map map = (Map) params[2];
			// These Boolean casts unbox, so a null in either position would throw.
			boolean isAppend = (Boolean) params[3];
			boolean isUgc = (Boolean) params[4];

			// In append mode each entry costs its own full load and store of the file; otherwise
			// all entries are merged in a single pass.
			if (isAppend) {
				Set eset = map.entrySet();
				for (Iterator iter = eset.iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					writePropertiesByFileName(context, fileName, (String) entry
							.getKey(), (String) entry.getValue(), true, isUgc);
				}
			} else {
				writePropertiesByFileName(context, fileName, map, isUgc);
			}

			return null;
		}

	}

}
