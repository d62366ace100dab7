/*
 * Reads a distribution channel name from the installed APK. The first zip entry whose name starts
 * with META-INF/lechannel is split on underscores, and its second part is stored in the static
 * channel field, which initUmengPush later passes to the push SDK.
 */
package com.letv.bbs;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
	/**
	 * Stays empty when no entry matches, the APK cannot be read, or the matching name has no
	 * underscore.
	 */
	public static String channel = "";
	public static void loadChannel(Context context){
		String channelUtils = "";
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
			Enumeration<?> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String entryName = entry.getName();
				if (entryName.startsWith("META-INF/lechannel")) {
					channelUtils = entryName;
					channelUtils = channelUtils.replace("\r", "").replace("\n", "");
					break;
				}
			}
		} catch (IOException e) {
			LogHelper.printD("Channel", e.toString());
			e.printStackTrace();
		}finally{
			try {
				if(zipFile != null){
					zipFile.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				
			}
		}
		// For an entry named META-INF/lechannel_xyz the parts are META-INF/lechannel and xyz, so
		// channel becomes xyz; with fewer than two parts the previous value is kept.
		String[] spilts = channelUtils.split("_");
		if(spilts.length >= 2){
			channel = spilts[1];
		}
	}
}
