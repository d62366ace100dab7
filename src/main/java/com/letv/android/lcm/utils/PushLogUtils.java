/*
 * Writes log messages to Android logcat under a shared tag and, when file saving is on, appends
 * them to a per-day file on external storage. Every public level method first checks sDebug, then
 * calls log2File when sSaveLog is set. log2File picks the day's file and hands it to saveFile.
 * saveFile runs handleLog once, when it creates that day's file, so old logs are pruned at most
 * once a day. setTag and setDebug change the static state that every later call reads.
 */
package com.letv.android.lcm.utils;

import android.os.Environment;
import android.util.Log;

import com.letv.android.lcm.LetvPushManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushLogUtils {
	
	/**
	 * Logcat tag used by every level method and by the internal error logging; setTag replaces it
	 * for all callers.
	 */
	private static String sTag = "PushSDK";
	/**
	 * Master switch: while false, no level method logs anything, to logcat or to file.
	 */
	private static boolean sDebug = true;
	private static boolean sSaveLog = false;
	
	public static void v(String msg){
		if(sDebug) {
			Log.v(sTag, msg);
			if(sSaveLog){
				log2File(msg);
			}
		}
	}
	
	public static void d(String msg){
		if(sDebug) {
			Log.d(sTag, msg);
			if(sSaveLog){
				log2File(msg);
			}
		}
	}
	
	public static void i(String msg){
		if(sDebug) {
			Log.i(sTag, msg);
			if(sSaveLog){
				log2File(msg);
			}
		}
	}
	
	public static void w(String msg){
		if(sDebug) {
			Log.w(sTag, msg);
			if(sSaveLog){
				log2File(msg);
			}
		}
	}
	
	public static void w(Throwable tr){
		if(sDebug) {
			Log.w(sTag, "", tr);
			if((null != tr) && sSaveLog){
				log2File(tr.getMessage());
			}
		}
	}
	
	/**
	 * Unlike e(String, Throwable), a null msg drops the whole call, including the throwable.
	 */
	public static void w(String msg, Throwable tr){
		if(sDebug) {
			if(null != msg) {
				Log.w(sTag, msg, tr);
				if(sSaveLog){
					if(null != tr) {
						log2File(msg + "\n" + tr.getMessage());
					} else {
						log2File(msg);
					}
				}
			}
		}
	}
	
	public static void e(String msg){
		if(sDebug) {
			Log.e(sTag, msg);
			if(sSaveLog){
				log2File(msg);
			}
		}
	}
	
	public static void e(Throwable tr){
		if(sDebug) {
			Log.e(sTag, "", tr);
			if((null != tr) && sSaveLog){
				log2File(tr.getMessage());
			}
		}
	}
	
	public static void e(String msg, Throwable tr){
		if(sDebug) {
			Log.e(sTag, msg, tr);
			if(sSaveLog){
				if(null != tr) {
					log2File(msg + "\n" + tr.getMessage());
				} else {
					log2File(msg);
				}
			}
		}
	}
	
	
	/**
	 * Shared static monitor, so two threads cannot append to the same day's file at once.
	 */
	private static String sLogLock = "";
	
	/**
	 * Returns silently when getLogDir gives null (storage not mounted). getLogDir ends in "/", so
	 * the formatted day name is appended directly as the file name.
	 */
	private static void log2File(String log) {
		synchronized (sLogLock) {
			final String path = getLogDir();
			if(null != path) {
				File pathFile = new File(path);
				if(!pathFile.exists() || !pathFile.isDirectory()) {
					pathFile.mkdirs();
				}
				
				Date d = new Date(System.currentTimeMillis());
				String fileName = formatTime(d.getTime(), "yyyyMMdd");
				File logFile = new File(path + fileName);
				saveFile(log, logFile);
			}
		}
	}
	
	private static void saveFile(String msg, File file) {
		FileWriter writer = null;
		
		try {
			if (!file.exists()) {
				// Creating the file here is what marks the first write of a new day, which is the
				// only point that triggers cleanup.
				file.createNewFile();
				
				// a new day's file: drop outdated logs
				handleLog();
			}
			
			// Opened in append mode, so each call adds one "yyyyMMdd HH:mm:ss  msg" line.
			writer = new FileWriter(file, true);
			writer.write(formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss") + "  " + msg + "\n");
		} catch (IOException e) {
			Log.e(sTag, "", e);
		} finally {
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
					Log.e(sTag, "", e);
				}
			}
        }
	}
	
	/**
	 * Deletes any entry whose name is not eight characters. It also deletes eight-character names
	 * that parse as yyyyMMdd and are at least 7 days old (604800000 ms). For example, a file named
	 * for a day eight days back is removed, while yesterday's file is kept. Names that fail to
	 * parse give null and are kept.
	 */
	private static void handleLog() {
		String path = getLogDir();
		if(null != path) {
			File pathFile = new File(path);
			if(!pathFile.exists() || !pathFile.isDirectory()) {
				return;
			}
			
			File[] files = pathFile.listFiles();
			if(null != files) {
				for(File f : files) {
					String fname = f.getName();
					if((null != fname) && (8 == fname.length())) {
						Date d = parseTime(fname, "yyyyMMdd");
						if(null != d) {
							long t = d.getTime();
							if(0 == t || System.currentTimeMillis() - t >= 7 * 24 * 3600 * 1000) {
								f.delete();
							}
						}
					} else {
						f.delete();
					}
				}
			}
		}
	}
	
	private static String getLogDir() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		return (sdCardExist) ? Environment.getExternalStorageDirectory()
				+ "/.LogOfEUI/com.quadatec.stvpush/sdklog/" + LetvPushManager.packageName + "/" : null;
	}
	
	private static String formatTime(long time, String template) {
		SimpleDateFormat format = new SimpleDateFormat(template, Locale.CHINA);
		Date date = new Date(time);
		return format.format(date);
	}
	
	/**
	 * Returns null on a parse failure, and handleLog treats that as "keep the file".
	 */
	private static Date parseTime(String time, String template) {
		SimpleDateFormat format = new SimpleDateFormat(template, Locale.CHINA);
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			Log.e(sTag, "", e);
		}
		return date;
	}

	public static void setTag(String tag) {
		PushLogUtils.sTag = tag;
	}

	public static void setDebug(boolean debug) {
		PushLogUtils.sDebug = debug;
	}
	
	public static void setSaveLog(boolean save){
	}
}
