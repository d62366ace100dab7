/*
 * Static helpers that inspect the Android device: whether an su binary is present, selected system
 * properties, free storage space and how much disk a folder uses. The two methods that run shell
 * commands work the same way: they read the first stderr line, and if there is one they log it and
 * give up. Otherwise they scan stdout with a regular expression, and they always close both
 * readers in a finally block. The class keeps no state, so the methods can be called in any order.
 */
package com.letv.tracker.util;

import android.os.StatFs;

import com.letv.tracker2.util.TrackerLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidSysUtil {
	/**
	 * Log tag passed to every TrackerLog call in this class.
	 */
	private static final String TAG = "AgnesTracker_AndroidSysUtil";

	/*
	 * 判断 android 设备是否处于 root 模式
	 */
	public static boolean isRoot() {
		boolean bool = false;

		try {
			// Any existing su path counts as root; an exception during the check, for example from
			// a security manager, is treated as not rooted.
			if ((!new File(ROOT_PATH_1).exists())
					&& (!new File(ROOT_PATH_2).exists())) {
				bool = false;
			} else {
				bool = true;
			}
		} catch (Exception e) {
			bool = false;
		}
		return bool;
	}

	/*
	 * 获取 android 系统版本、频道号等信息
	 */
	public static Map<String, String> getProps() {
		Map<String, String> props = null;
		BufferedReader stdoutBuffer = null;
		BufferedReader stderrBuffer = null;

		try {
			props = new TreeMap<String, String>();

			// getprop prints one property per line, in the form "[key]: [value]".
			Process process = Runtime.getRuntime().exec("getprop");
			stdoutBuffer = new BufferedReader(new InputStreamReader(
					process.getInputStream(), "utf-8"));
			stderrBuffer = new BufferedReader(new InputStreamReader(
					process.getErrorStream(), "utf-8"));

			// 标准错误
			String stderrLine = stderrBuffer.readLine();
			// Any stderr output makes the method return null rather than a map, so callers must
			// handle null as well as a map that is missing some keys.
			if (stderrLine != null) {
				TrackerLog.error(TAG, "", stderrLine);
				return null;
			} else {
				String line = "";

				// The second group is the value, so "[ro.build.id]: [ABC123]" yields "ABC123"; the
				// lazy groups stop at the first closing bracket, and an empty value "[]" does not
				// match.
				Pattern pattern = Pattern.compile("\\[(.+?)\\]: \\[(.+?)\\]");
				while ((line = stdoutBuffer.readLine()) != null) {
					// The key test is a substring match and the first constant in this chain wins;
					// if several lines match the same key, the last one overwrites the earlier
					// values.
					if (line.indexOf(PROPERTY_ANDROID_VERSION) > -1) {
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							props.put(PROPERTY_ANDROID_VERSION, matcher.group(2));
						}
					} else if (line.indexOf(PROPERTY_BUILD_MODEM_VERSION) > -1) {
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							props.put(PROPERTY_BUILD_MODEM_VERSION, matcher.group(2));
						}
					} else if (line.indexOf(PROPERTY_BUILD_ID) > -1) {
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							props.put(PROPERTY_BUILD_ID, matcher.group(2));
						}
					} else if (line.indexOf(PROPERTY_LETV_BRANCH) > -1) {
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							props.put(PROPERTY_LETV_BRANCH, matcher.group(2));
						}
					}
				}
			}
		} catch (Exception e) {
			// After an exception the map holding the properties collected so far is still
			// returned.
			TrackerLog.error(TAG, "", "Get System info failed", e);
		} finally {
			if (stdoutBuffer != null) {
				try {
					stdoutBuffer.close();
				} catch (Exception e) {
				}
			}

			if (stderrBuffer != null) {
				try {
					stderrBuffer.close();
				} catch (Exception e) {
				}
			}
		}

		return props;
	}

	/*
	 * 获取 android 系统磁盘空间大小
	 */
	public static int getFreeSpace(String path) {
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlockCount = stat.getBlockCount();
		long freeBlockCount = stat.getAvailableBlocks();

		int totalSize = (int) ((totalBlockCount * blockSize) / 1024 / 1024);
		// For example, 262144 available blocks of 4096 bytes is 1073741824 bytes, which gives 1024
		// after the two divisions by 1024; the long product is cast to int only after dividing.
		int freeSize = (int) ((freeBlockCount * blockSize) / 1024 / 1024);

		return freeSize;
	}

	/*
	 * 获取 android 文件(夹)磁盘占用空间大小
	 */
	public static int getUsedSize(String folder) {
		int usedSize = -1;
		BufferedReader stdoutBuffer = null;
		BufferedReader stderrBuffer = null;

		String cmd = "/system/bin/du -s " + folder;

		try {
			Process process = Runtime.getRuntime().exec(cmd);

			stdoutBuffer = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
			stderrBuffer = new BufferedReader(new InputStreamReader(process.getErrorStream(), "utf-8"));

			// 标准错误
			String stderrLine = stderrBuffer.readLine();
			// When stderr is not empty, usedSize stays -1, which is also the result if no line
			// matches or an exception occurs.
			if (stderrLine != null) {
				TrackerLog.error(TAG, "", stderrLine);
			} else {
				String line = null;
				
				// Captures the leading digits that du prints before whitespace, so "4096\t/data/x"
				// yields "4096".
				Pattern pattern = Pattern.compile("^(\\d+?)\\s");
				while ((line = stdoutBuffer.readLine()) != null) {
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						// 4096 / 2048 gives 2; integer division drops any remainder, and a value
						// too large for int makes parseInt throw, so the method returns -1.
						usedSize = Integer.parseInt(matcher.group(1)) / 2048;
					}
				}
			}
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Get folder used failed", e);
		} finally {
			if (stdoutBuffer != null) {
				try {
					stdoutBuffer.close();
				} catch (Exception e) {
				}
			}

			if (stderrBuffer != null) {
				try {
					stderrBuffer.close();
				} catch (Exception e) {
				}
			}
		}

		return usedSize;
	}
	
	/**
	 * The two su locations that isRoot checks.
	 */
	private static final String ROOT_PATH_1 = "/system/bin/su";
	private static final String ROOT_PATH_2 = "/system/xbin/su";
	private static final String PROPERTY_ANDROID_VERSION = "ro.build.version.release";
	private static final String PROPERTY_BUILD_INCREMENTAL = "ro.build.version.incremental";
	private static final String PROPERTY_BUILD_ID = "ro.build.id";
	private static final String PROPERTY_BUILD_TAG = "ro.build.tags";
	private static final String PROPERTY_BUILD_MODEM_VERSION = "gsm.version.baseband";
	private static final String PROPERTY_LETV_BRANCH = "ro.letv.release.branch";
	private static final String PROPERTY_LETV_RELEASE = "ro.letv.release.tag";

}
