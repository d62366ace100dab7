/*
 * Static helpers used across the program: HTTP GET and reporting over connections built by
 * getHttpURLConnection, gzip round-trips for strings and byte arrays, file writing and copying,
 * asset reading, process and package queries, and network interface lookups. The writers
 * (writeFile, extractLibrary, both copyFile overloads, saveDataToLocal) share one path: createDir
 * prepares the parent folder of a sibling ".temp" file, the data goes there, and renameFile
 * deletes any existing target and moves the temp file onto it. Failures are caught, logged through
 * LogTool and turned into a default return such as null, "", 0 or false, so callers check return
 * values rather than catch exceptions. The only mutable shared state is WALN_MAC and ETH_MAC,
 * which choose the interfaces the MAC lookups match.
 */
package com.letv.pp.func;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.DhcpInfo;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 常用方法类
 */
public class Func {
	/**
	 * Log tag passed to every LogTool call in this class.
	 */
	private static final String TAG = "Func";
	
	/**
	 * Separators for the delim argument of the MAC helpers; DELIMITER_NULL makes
	 * bytesToHexWithDelimiter join the hex pairs with nothing between them, e.g. "001122AABBCC".
	 */
	public static final String DELIMITER_COLON = ":"; //分隔符，冒号
	public static final String DELIMITER_LINE = "-"; //分隔符，连接线
	public static final String DELIMITER_NULL = null; //分隔符，null
	/**
	 * Keys of the map built by getNetworkInfo; each value is a comma-joined list whose entries
	 * line up by position across the three keys.
	 */
	public static final String NETWORK_CARD_NAME = "NETWORK_CARD_NAME"; //网卡名字的字符串key
	public static final String NETWORK_IP_ADDRESS = "NETWORK_IP_ADDRESS"; //网卡IP的字符串key
	public static final String NETWORK_MAC_ADDRESS = "NETWORK_MAC_ADDRESS"; //网卡Mac地址的字符串key
	/**
	 * Not final, so assigning another name here changes which interface getWlanMac matches; the
	 * match ignores case.
	 */
	public static String WALN_MAC = "wlan0"; //无线网卡
	/**
	 * Not final either; it selects the interface getEthMac matches, also ignoring case.
	 */
	public static String ETH_MAC = "eth0"; //有线网卡
	
	/**
	 * 打印http返回头的内容
	 * @param headerFields: http返回头
	 * @param requestUrl: 请求的url
	 */
	public static void printHeaderFields(Map<String, List<String>> headerFields, String requestUrl) {
		// A null map logs nothing; otherwise one summary line and then one line per header, all at
		// warning level.
		if (null != headerFields) {			        	 
			Iterator<Entry<String, List<String>>> iterator = headerFields.entrySet().iterator();
			LogTool.w(
					TAG, 
					"printHeaderFields. headerFields map size(%s), request url(%s)",
					headerFields.size(),
					requestUrl); 

			Entry<String, List<String>> entry = null;
			String key = null;
			List<String> list = null;
			String value = null;
			Iterator<String> valueIterator = null;
			while (iterator.hasNext()) {
				entry = iterator.next();
				key = entry.getKey();	
				list = entry.getValue();
				// Reset for each entry so a null value list logs as "null" instead of the previous
				// header's values.
				value = null;
				if (null != list) {
					value = "";
					valueIterator = list.iterator();
					while (valueIterator.hasNext()) {
						// Each value is followed by a space, so ["a","b"] logs as "a b " with a
						// trailing space.
						value += valueIterator.next() + " ";
					}
				}
				LogTool.w(
						TAG, 
						"printHeaderFields. headerFields key(%s), headerFields value(%s), request url(%s)", 
						key, 
						value, 
						requestUrl);
			}
		}
	}

	/**
	 * 打印http请求头的内容
	 * @param requestProperties: http请求头
	 * @param requestUrl: 请求的url
	 */
	public static void printRequestProperties(Map<String, List<String>> requestProperties, String requestUrl) {
		// Same walk and logging as printHeaderFields, applied to the request-side map.
		if (null != requestProperties) {		        	 
			Iterator<Entry<String, List<String>>> iterator = requestProperties.entrySet().iterator();
			LogTool.w(
					TAG, 
					"printRequestProperties. requestProperties map size(%s), request url(%s)",
					requestProperties.size(),
					requestUrl); 

			Entry<String, List<String>> entry = null;
			String key = null;
			List<String> list = null;
			String value = null;
			Iterator<String> valueIterator = null;
			while (iterator.hasNext()) {
				entry = iterator.next();
				key = entry.getKey();	
				list = entry.getValue();
				value = null;
				if (null != list) {
					value = "";
					valueIterator = list.iterator();
					while (valueIterator.hasNext()) {
						value += valueIterator.next() + " ";
					}
				}
				LogTool.w(
						TAG, 
						"printRequestProperties. requestProperties key(%s), requestProperties value(%s), request url(%s)", 
						key, 
						value, 
						requestUrl);
			}
		}
	}
	
	/**
	 * 压缩
	 * @param object: 等待被压缩的内容
	 * @return 被压缩的内容
	 */
	public static String compress(String object) {
		// Null or empty input returns "" without creating any stream.
		String result = "";
		if (null == object || 0 == object.length()) {
			return result;
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;

		try {
			gzip = new GZIPOutputStream(bos);
			// getBytes() uses the platform default charset, and uncompress decodes with the same
			// default, so a round trip on one device gives back the original text.
			gzip.write(object.getBytes());
			// close() must run before reading bos: it writes the final deflate block and the gzip
			// trailer, without which the result would be incomplete.
			gzip.close();
			// ISO-8859-1 maps each byte 0..255 to exactly one char, so uncompress can recover the
			// identical bytes with getBytes("ISO-8859-1").
			result = bos.toString("ISO-8859-1");			
		} catch (Exception e) {
			LogTool.e(TAG, "compress. " + e.toString());
		} finally {			
			// Both streams are also closed here so they are released when write or close throws;
			// the result then stays "".
			closeSilently(bos);
			closeSilently(gzip);
		}

		return result;
	}

	/**
	 * 解压缩
	 * @param object: 等待被解压缩的内容
	 * @return 被解压缩的内容
	 */
	public static String uncompress(String object) {
		String result = "";
		// Same empty-input rule as compress.
		if (null == object || 0 == object.length()) {
			return result;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = null;
		GZIPInputStream ginzip = null;
		byte[] buffer = new byte[1024];

		try {
			in = new ByteArrayInputStream(object.getBytes("ISO-8859-1"));
			// The input must have been turned back into bytes with ISO-8859-1 to undo the
			// byte-to-char mapping done by compress; other charsets can alter bytes of 0x80 and
			// above and break the gzip header check.
			ginzip = new GZIPInputStream(in);
			int offset = -1;
			// read returns -1 at the end of the gzip data; a return of 0 just loops again.
			while ((offset = ginzip.read(buffer)) >= 0) {
				out.write(buffer, 0, offset);
			}
			// Bytes are decoded with the platform default charset, matching getBytes() in
			// compress; invalid or truncated input throws, is logged, and returns "".
			result = out.toString();			
		} catch (Exception e) {
			LogTool.e(TAG, "uncompress. " + e.toString());
		} finally {
			closeSilently(out);
			closeSilently(ginzip);
			closeSilently(in);
		}

		return result;
	}
	
	/**
	 * 将内容object写入文件
	 * @param object: 需要写入的内容
	 * @param fileName: 写入的文件名
	 */	
	public static void writeFile(String object, String fileName) {
		// Nothing is written when content or name is empty, so an empty string never truncates an
		// existing file.
		if (TextUtils.isEmpty(object) || TextUtils.isEmpty(fileName)) {
			return;
		}

		BufferedOutputStream bos = null;
		File file = null;

		try {		
			// Writes go to fileName + ".temp"; createDir makes the parent folders and deletes any
			// leftover temp file first.
			file = new File(fileName + ".temp");
			createDir(file);

			bos = new BufferedOutputStream( 
					new FileOutputStream(file)
					);
			bos.write(object.getBytes(Charset.forName("UTF-8")));
			
			// renameFile deletes an existing fileName before moving the temp file onto it.
			renameFile(file, new File(fileName));
		} catch (Exception e) {
			LogTool.e(TAG, "writeFile. " + e.toString());
		} finally {
			closeSilently(bos);
		}
	}

	/**
	 * 获得文件fileName的内容
	 * @param fileName: 文件名
	 * @return 文件fileName的内容
	 */	
	public static String getFileContent(String fileName) {
		// Returns null, not "", for an empty name or any read failure, so callers can tell a
		// missing file from an empty one.
		String fileContent = null;
		if (TextUtils.isEmpty(fileName)) {
			return fileContent;
		}

		StringBuffer sb = new StringBuffer();
		FileInputStream fileInputStream = null;
		BufferedInputStream bufferedInputStream = null;
		InputStreamReader inputStreamReader = null;

		try {
			File fin = new File(fileName);			
			fileInputStream = new FileInputStream(fin);
			bufferedInputStream = new BufferedInputStream(fileInputStream);
			// mark(3) lets reset() rewind to the first byte after peeking at up to three bytes for
			// a byte order mark.
			bufferedInputStream.mark(3); 
			byte[] head = new byte[3];
			bufferedInputStream.read(head);
			String code = "UTF-8";
			// Bytes -1,-2 are the UTF-16LE byte order mark; reset plus skip(2) drops just those
			// two bytes before decoding.
			if (head[0] == -1 && head[1] == -2) {
				code = "UTF-16LE";
				bufferedInputStream.reset();
				bufferedInputStream.skip(2);
			} else if (head[0] == -2 && head[1] == -1) {
				code = "Unicode";
				bufferedInputStream.reset();
				bufferedInputStream.skip(2);
			} else if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
				code = "UTF-8";
			} else {
				bufferedInputStream.reset();
			}
			inputStreamReader = new InputStreamReader(bufferedInputStream, code);

			int read = -1;
			// Reads one UTF-16 unit at a time; appending each unit keeps surrogate pairs intact.
			while ((read = inputStreamReader.read()) != -1) {
				sb.append((char)read);
			}
			fileContent = sb.toString();		
		} catch (Exception e) {		
			LogTool.e(TAG, "getFileContent. " + e.toString());
		} finally {
			closeSilently(inputStreamReader);
			closeSilently(bufferedInputStream);
			closeSilently(fileInputStream);
		}

		return fileContent;
	}

	/**
	 * 关闭closeable，并捕获处理异常
	 * @param closeable: 需要关闭的closeable	
	 */	
	public static void closeSilently(Closeable closeable) {
		// Null is ignored so finally blocks can pass streams that were never opened.
		if (null == closeable) {
			return;
		}
		try {
			closeable.close();
		} catch (Throwable e) {
			LogTool.w(TAG, "closeSilently. " + e.toString());
		}
	}
	
	/**
	 * 获得cls对应的实际进程名字
	 * @param context
	 * @param cls
	 * @return 实际进程名字
	 */
	public static String getRealProcessName(Context context, Class cls) {
		String realProcessName = null;

		try {
			// cls must be a service declared for this package; otherwise getServiceInfo throws
			// NameNotFoundException and null is returned.
			ComponentName name = new ComponentName(context, cls);
			ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(name, PackageManager.GET_SERVICES);
			realProcessName = serviceInfo.processName;
		} catch (Exception e) {
			LogTool.e(TAG, "getRealProcessName. " + e.toString());
			realProcessName = null;
		}

		return realProcessName;
	}

	/**
	 * 检查permission权限
	 * @param context
	 * @param manifestPermission: 权限名字
	 * @return true为工作良好 
	 */
	public static boolean checkPermission(Context context, String manifestPermission) {
		if (null == context || TextUtils.isEmpty(manifestPermission)) {
			return false;
		}

		boolean isSucess = false;

		try {
			// Asks the package manager whether this app's own package holds the permission.
			int permission = context.getPackageManager().checkPermission(manifestPermission, context.getPackageName());
			if (PackageManager.PERMISSION_GRANTED == permission) {
				isSucess = true;
			}
		} catch (Exception e) {
			LogTool.e(TAG, "checkPermission. " + e.toString());
		}

		return isSucess;
	}

	/**
	 * 通过进程id获得进程名字
	 * @param context
	 * @param pid: 进程id
	 * @return 进程名字
	 */
	public static String getProcessNameFromPid(Context context, int pid) {
		String processName = null;

		// context must be non-null, since nothing here catches a failure; null comes back when no
		// running process has the pid, and the first match wins.
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
		if (null != runningAppProcessInfoList) {
			for (RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
				if (runningAppProcessInfo.pid == pid) {
					processName = runningAppProcessInfo.processName;
					break; 
				}
			}
		}

		return processName;
	}

	/**
	 * 杀死进程processName
	 * @param context
	 * @param processName: 进程名字
	 */
	public static void killProcess(Context context, String processName) {
		if (null == context || TextUtils.isEmpty(processName)) {
			return;
		}

		try {
			ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> list = manager.getRunningAppProcesses();	
			if (null == list) {
				return;
			}

			// Only the first process with that name is killed; the loop stops after it.
			for (int i = 0; i < list.size(); i++) {
				if (processName.equals(list.get(i).processName)) {
					// The system only lets an app kill processes that share its uid, so other
					// processes are left running.
					android.os.Process.killProcess(list.get(i).pid);
					break;
				}
			}
		} catch (Exception e) {
			LogTool.e(TAG, "killProcess. " + e.toString());
		}
	}

	/**
	 * 从assets资源的xml文件中得到标签tag的内容(版本)
	 * @param context
	 * @param assetsFile: assets资源中配置xml的名字
	 * @param tag: xml中的标签名
	 * @return 
	 */
	public static String getVersionFromAssetsFile(Context context, String assetsFile, String tag) {
		String version = "";
		// Any missing argument returns "", the same value as a tag that is never found.
		if (null == context || TextUtils.isEmpty(assetsFile) || TextUtils.isEmpty(tag)) {
			return version;
		}

		InputStream inputStream = null;

		try {
			inputStream = context.getAssets().open(assetsFile);
			if (null == inputStream) {
				return version;
			}

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespace awareness getName() returns the local name, so a prefixed element
			// still matches tag by its local part.
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:	
					break;
				case XmlPullParser.START_TAG:
					if (tag.equals(parser.getName())) {
						// nextText returns the element's text; if the element holds child elements
						// it throws and the catch leaves "". Only the first matching element is
						// read.
						version = parser.nextText();
						return version;
					} else {
						break;
					}
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}

				// next() advances one event; the loop ends at END_DOCUMENT, leaving "" when tag
				// never appears.
				eventType = parser.next();
			}
		} catch (Exception e) {
			LogTool.e(TAG, "getVersionFromAssetsFile. " + e.toString());
		} finally {
			closeSilently(inputStream);
		}

		return version;
	}

	/**
	 * 得到参数列表
	 * @param params: 参数字符串，例如uuid_version=2.0&update=auto&env=prod&channel=bdd&mac=none&lang=zh
	 * @return 参数列表HashMap格式，例如{uuid_version:2.0, update:auto, env:prod, channel:bdd, mac:none, lang:zh}
	 */
	public static HashMap<String, String> parseParams(String params) {
		// Returns null, not an empty map, for empty input.
		HashMap<String, String> middleResult = null;
		if (!TextUtils.isEmpty(params)) {
			middleResult = new HashMap<String, String>();
			String[] array = params.split("&");
			for (String result : array) {
				// Examples: "a=1" gives a→1, "b" gives b→null, "c=" also gives c→null because
				// split drops trailing empty strings, and "d=1=2" splits into three parts and is
				// skipped. A later duplicate key overwrites an earlier one.
				String[] value = result.split("=");
				if (null != value && value.length == 1) {
					middleResult.put(value[0], null);
				}
				if (null != value && value.length == 2) {
					middleResult.put(value[0], value[1]);
				}
			}
		}
		return middleResult;
	}
	
	/**
	 * 是否开启CIBN
	 * @param middleResult: 参数列表HashMap格式，例如{uuid_version:2.0, update:auto, env:prod, channel:bdd, mac:none, lang:zh}
	 * @return true为开启了
	 */
	public static boolean isCibnEnabled(HashMap<String, String> middleResult) {
		if (null == middleResult) {
			return false;
		}
		boolean enable = false;
		// The first DNS flag key is read first; the second key is consulted only when the first is
		// missing or empty, so a first key set to "0" wins over a second key set to "1".
		String enableString = middleResult.get("use_guoguang_dns");
		if (TextUtils.isEmpty(enableString)) {
			enableString = middleResult.get("use_cibn_dns");
		}
		
		// Only "1" enables through the flag; any other value falls through to the root_domain
		// check, so either source can turn the feature on.
		if ("1".equals(enableString)) {
			enable = true;
		} else if ("cibn".equals(middleResult.get("root_domain"))) {
			enable = true;
		}

		return enable;
	}
	
	/**
	 * 是否开启vmoters
	 * @param middleResult: 参数列表HashMap格式，例如{uuid_version:2.0, update:auto, env:prod, channel:bdd, mac:none, lang:zh}
	 * @return true为开启了
	 */
	public static boolean isVmotersEnabled(HashMap<String, String> middleResult) {
		if (null == middleResult) {
			return false;
		}
		boolean enable = false;
		// Enabled only by an exact, case-sensitive match on root_domain; a missing key gives
		// false.
		if ("vmoters".equals(middleResult.get("root_domain"))) {
			enable = true;
		}
		return enable;
	}
	
	/**
	 * 是否开启wasu
	 * @param middleResult: 参数列表HashMap格式，例如{uuid_version:2.0, update:auto, env:prod, channel:bdd, mac:none, lang:zh}
	 * @return true为开启了
	 */
	public static boolean isWasuEnabled(HashMap<String, String> middleResult) {
		if (null == middleResult) {
			return false;
		}
		boolean enable = false;
		// Same exact root_domain match as isVmotersEnabled, with a different value.
		if ("wasu".equals(middleResult.get("root_domain"))) {
			enable = true;
		}
		return enable;
	}
	
	/**
	 * 是否开启dsj(root_domain为1000)
	 * @param middleResult: 参数列表HashMap格式，例如{uuid_version:2.0, update:auto, env:prod, channel:bdd, mac:none, lang:zh}
	 * @return true为开启了
	 */
	public static boolean isDsjEnabled(HashMap<String, String> middleResult) {
		if (null == middleResult) {
			return false;
		}
		boolean enable = false;
		// root_domain is compared as a string, so "1000" matches but "01000" does not.
		if ("1000".equals(middleResult.get("root_domain"))) {
			enable = true;
		}
		return enable;
	}

	/**
	 * 数据上报
	 * @param url: 上报的URL
	 */
	public static void dataReport(String url) {
		// A null or empty url makes getHttpURLConnection return null; the next call then throws
		// NullPointerException, which the catch only logs.
		LogTool.i(TAG, "dataReport. the data report, url(%s)", url);

		HttpURLConnection httpURLConnection = null;

		try {
			// Both timeouts are in seconds, so 10 becomes 10000 ms for connect and for read.
			httpURLConnection = getHttpURLConnection(url, 10, 10);	
			// Asks the server to close the socket after this single report instead of keeping it
			// alive.
			httpURLConnection.addRequestProperty("Connection", "close");
			// getResponseCode sends the request and waits for the status line; the body is never
			// read, so only the status is checked.
			int responseCode = httpURLConnection.getResponseCode();
			if (responseCode != 200) {						
				LogTool.w(TAG, "dataReport. abnormal response code(%s), url(%s)", responseCode, url);
			}
		} catch (Exception e) {
			LogTool.e(TAG, "dataReport. %s, url(%s)", e.toString(), url);
		} finally {
			if (null != httpURLConnection) {
				try {
					// disconnect releases the connection; errors are only logged because the
					// report outcome is already decided.
					httpURLConnection.disconnect();
				} catch (Throwable e) {
					LogTool.e(TAG, "dataReport. " + e.toString());
				}
			}
		}
	}

	/**
	 * 获得UUID
	 * @param context
	 * @return UUID的string形式
	 */
	public static String getUDID(Context context) {
		UUID uuid = null;
		// ANDROID_ID as stored in secure settings.
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// When ANDROID_ID differs from this fixed value, the UUID is name-based (version 3, MD5 of
		// the UTF-8 bytes), so the same id yields the same string on every call.
		if (!"9774d56d682e549c".equals(id)) {
			try {
				uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
			} catch (UnsupportedEncodingException e) {

			}
		} else {
			try {
				// Otherwise the telephony device id is hashed the same way; a SecurityException
				// from a missing phone permission is caught and leaves uuid null.
				final String deviceId = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				if (!TextUtils.isEmpty(deviceId)) {
					uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
				} else {
					// An empty device id gives a random UUID.
					uuid = UUID.randomUUID();
				}
			} catch (Exception e) {

			}
		}
		// Any path that left uuid null ends with a random UUID; such results differ on every call.
		if (uuid == null) {
			uuid = UUID.randomUUID();
		}
		return uuid.toString();
	}

	/**
	 * 从assets资源中拷贝文件到路径targetPath
	 * @param context
	 * @param assetsFileName: assets资源中文件的名字
	 * @param targetPath: 拷贝到的路径
	 * @return true为工作良好 
	 */
	public static boolean extractLibrary(Context context, String assetsFileName, String targetPath) {	
		boolean isSuccess = false;
		// Returns false without touching the disk when any argument is missing.
		if (null == context || TextUtils.isEmpty(assetsFileName) || TextUtils.isEmpty(targetPath)) {
			return isSuccess;
		}
		
		InputStream is = null;
		OutputStream os = null;

		// open throws IOException for a missing asset, which ends in the catch with false.
		try {
			is = context.getAssets().open(assetsFileName);	
			if (null == is) {
				return isSuccess;
			}

			// Same .temp-then-rename path as writeFile, so the copy reaches targetPath only
			// through renameFile.
			File file = new File(targetPath + ".temp");
			createDir(file);
			os = new FileOutputStream(file);
			byte[] data = new byte[1024];
			int len = 0;

			while ((len = is.read(data)) != -1) {
				os.write(data, 0, len);
			}
			renameFile(file, new File(targetPath));
			// Set once the copy loop and the renameFile call return; renameFile reports no status.
			isSuccess = true;
		} catch (Exception e) {
			LogTool.e(TAG, "extractLibrary " + e.toString());
		} finally {
			closeSilently(os);
			closeSilently(is);
		}
		
		return isSuccess;
	}
	
	/**
	 * 获得assets资源目录下的文件fileName大小
	 * @param context
	 * @param fileName: 文件名字
	 * @return 文件fileName大小
	 */
	public static long getAssertFileSize(Context context, String fileName) {
		long size = 0;
		InputStream inputStream = null;
		
		try {
			inputStream = context.getAssets().open(fileName);
			// The size is whatever available() reports on the freshly opened stream; a missing
			// asset or null context ends in the catch and returns 0.
			int inSize = inputStream.available(); 
			size = Long.valueOf(inSize);
		} catch (Exception e) {
			LogTool.e(TAG, "getAssertFileSize. " + e.toString());
		} finally {
			closeSilently(inputStream);
		}
		return size;
	}

	/**
	 * 判断当前assets中是否有对应的文件
	 * @param context
	 * @param fileName: 文件名字
	 * @return true,则文件存在
	 */
	public static boolean containAssetsFile(Context context, String fileName) {
		if (null == context || TextUtils.isEmpty(fileName)) {
			return false;
		}

		boolean result = false;
		InputStream is = null;

		try {			
			is = context.getAssets().open(fileName);
			// A missing asset makes open throw, giving false with an error logged; the stream is
			// opened only to test existence and closed at once.
			if (null != is) {
				result = true;
			}
		} catch (Exception e) {
			LogTool.e(TAG, "containAssetsFile. " + e.toString());
		} finally {
			closeSilently(is);
		}
		return result;
	}
	
	/**
	 * 禁用组件clazz
	 * @param context
	 * @param clazz: 需要禁用的组件
	 */
	public static void unReceiverComponent(Context context, Class<?> clazz){ 
		try {
			// Disables the component in the package manager; DONT_KILL_APP keeps the running app
			// alive while the state changes, and the setting persists until enabled again.
			ComponentName componentName = new ComponentName(context, clazz);
			int state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
			context.getPackageManager().setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
		} catch (Exception e) {
			LogTool.e(TAG, "unReceiverComponent. " + e.toString());
		}  
	}
	
	/**
	 * copy原文件到文件块fileName，copy到原来的位置，原来为fileName+.test文件
	 * @param oldFileName: 原文件名
	 * @param newFileName: 文件块fileName
	 * @return ture为工作良好
	 */
	public static boolean copyAndRenameFile(String oldFileName, String newFileName){
		boolean flag = false;
		if(TextUtils.isEmpty(oldFileName) || TextUtils.isEmpty(newFileName)){
			return flag;
		}
		
		File oldFile = new File(oldFileName);
		File newFile = new File(newFileName);
		
		// The original is moved to oldFileName + ".test" only after a successful copy, so a failed
		// copy leaves the source untouched. Example: "a.bin" copied to "b.bin" leaves "b.bin" and
		// "a.bin.test", with no "a.bin".
		if(copyFile(oldFile, newFile)){
			File oldFileTemp = new File(oldFileName+".test");
			renameFile(oldFile, oldFileTemp);
			flag = true;
		}
		return flag;
	}
	
	/**
	 * copy原文件到文件块fileName，copy到原来的位置，原来为fileName+.test文件
	 * @param oldFile: 原文件
	 * @param newFile: 文件块fileName
	 * @return ture为工作良好
	 */
	public static boolean copyAndRenameFile(File oldFile, File newFile){
		boolean flag = false;
		// A null file makes copyFile fail inside its try and return false, so the rename below is
		// skipped.
		if(!copyFile(oldFile, newFile)){
			return flag;
		}
		
		File oldFileTemp = new File(oldFile.getAbsolutePath()+".test");
		renameFile(oldFile, oldFileTemp);
		flag = true;
		
		return flag;
	}
	
	/**
	 * copy原文件到文件块fileName，copy到原来的位置
	 * @param source: 原文件名
	 * @param target: 文件块fileName
	 * @return ture为工作良好
	 */
	public static boolean copyFile(String source, String target) {
		boolean result = false;
		if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
			return result;
		}

		FileInputStream fis = null;
		OutputStream fos = null;
		File file = null;

		try {
			// Copies into target + ".temp" and renames it over target, so the target name appears
			// only once the loop has finished.
			file = new File(target + ".temp");
			createDir(file);
			// A missing source throws FileNotFoundException after createDir has already run; the
			// result is false.
			fis = new FileInputStream(source);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int read = -1;
			while ((read = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			renameFile(file, new File(target));
			// true means the copy loop finished; renameFile returns no status.
			result = true;
		} catch (Exception e) {
			LogTool.e(TAG, "copyFile. " + e.toString());
		} finally {
			closeSilently(fos);
			closeSilently(fis);
		}
		return result;
	}

	/**
	 * copy原文件到文件块fileName，copy到原来的位置
	 * @param oldFile: 原文件
	 * @param newFile: 文件块fileName
	 * @return ture为工作良好
	 */
	public static boolean copyFile(File oldFile, File newFile){
		boolean flag = false;
		FileInputStream fis = null;
		OutputStream fos = null;
		File file = null;
		try {
			// The temp file sits beside newFile, e.g. "/x/b.bin.temp" for "/x/b.bin", so the
			// rename stays within one directory.
			file = new File(newFile.getAbsolutePath() + ".temp");
			createDir(file);
			
			fis = new FileInputStream(oldFile);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int read = -1;
			while ((read = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			renameFile(file, newFile);
			flag = true;
		} catch (Exception e) {
			LogTool.e(TAG, "copyFile. " + e.toString());
		} finally {
			closeSilently(fos);
			closeSilently(fis);
		}
		return flag;
	}
	
	/**
     * 给文件重命名，目标文件存在则先删除
     * @param source: 原文件名
     * @param target: 目标文件名
     * 
     */
    public static void renameFile(String source, String target) {
    	if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
    		return;
    	}
    	// Empty names do nothing; the File overload does the work.
    	renameFile(new File(source), new File(target));
    }
    
    /**
     * 给文件重命名，目标文件存在则先删除
     * @param source: 原文件
     * @param target: 目标文件
     * 
     */
    public static void renameFile(File source, File target) {
		// Deleting first lets the rename replace an existing file; the results of delete and
		// renameTo are not returned, so callers cannot see whether the move happened.
		if (target.exists()) {
			target.delete();
		}
                
		source.renameTo(target);
    }
    
    /**
     * 得到磁盘的可用空间
     * @param statFs: 磁盘文件
     * @return 可用空间大小(MB)
     */
	public static float calculateSizeInMB(StatFs statFs) {
		// getBlockSize()/1024f/1024f is the block size in MB as a float, so fractions survive:
		// 1000 free blocks of 4096 bytes give 1000 * 0.00390625 = 3.90625 MB. A null StatFs gives
		// 0.
		return statFs != null ? statFs.getAvailableBlocks() * (statFs.getBlockSize() / 1024f / 1024f) : 0;
	}
	
	/**
	 * 保存数据到文件
	 * @param content: 需要保存的内容
     * @param fileName: 文件块fileName
	 * @return 
	 * 
	 */
	public static boolean saveDataToLocal(byte[] content, String fileName) {
		boolean success = false;
		// Only null content is rejected; an empty array still creates an empty file.
		if (null == content) {
			return success;
		}

		BufferedOutputStream bos = null;
		ByteArrayInputStream bs = null;
		FileOutputStream fos = null;
		File file = null;

		try {
			file = new File(fileName + ".temp");
			createDir(file);
			bs = new ByteArrayInputStream(content);
			fos = new FileOutputStream(file); 
			bos = new BufferedOutputStream(fos);
			byte[] data = new byte[1024];
			
			int b  = 0;
			while ((b = bs.read(data)) != -1){
				bos.write(data, 0 , b);
			}
			// flush moves the BufferedOutputStream's last partial buffer into the temp file before
			// renameFile moves it onto fileName.
			bos.flush();

			renameFile(file, new File(fileName));
			success = true;
		} catch (Exception e) {
			LogTool.e(TAG, "saveFileToLocal. " + e.toString());
		} finally {
			closeSilently(fos);
			closeSilently(bos);
			closeSilently(bs);
		}
		return success;
	}
	
	/**
	 * 创建文件上级目录
	 * @param file: 原文件
     * @return 
     * 
     */
    private static boolean createDir(File file){
    	boolean isSuccess = false;
    	boolean isDirSuccess = true;
    	
    	// file must have a parent path, since getParentFile() is null for a bare name like
    	// "a.txt"; mkdirs creates every missing folder.
    	if (!file.getParentFile().exists()) {
    		isDirSuccess = file.getParentFile().mkdirs();
    		
    	}
    	// 文件设置可读、可写、可执行权限
    	file.setReadable(true);
    	// These permission calls only affect a file that already exists; on a missing file they
    	// return false.
    	file.setExecutable(true);
        file.setWritable(true);        
        // Any old file is deleted so the caller's FileOutputStream starts from an empty file.
        if(file.exists()){
        	file.delete();
        }
        
        // True when the parent already existed or mkdirs succeeded; the callers in this class
        // ignore it.
        isSuccess = isDirSuccess;
    	return isSuccess;
	}
    
    /**
	 * 修改文件filePath的权限为777
	 * @param filePath: 文件路径
	 */
    public static void setCanReadAndWrite(String filePath){
    	// Each command goes to exec as one string that is split on whitespace, not through a shell,
    	// so chmod and busybox chmod are run as separate processes.
    	String cmd="chmod 777 "+filePath;
        
        // If the first exec throws, the busybox attempt is skipped; neither process is waited on,
        // so the mode may change after this method returns.
        try {
            Runtime.getRuntime().exec(cmd);           
            Runtime.getRuntime().exec("busybox " + cmd);
        } catch (Exception e) {
        	LogTool.e(TAG, "setCanReadAndWrite. " + e.toString());
        }
    }
    
    /**
	 * 解压gz包
	 * @param gzData: gz包的内容
	 * @return 解压后的文件
	 */
    public static byte[] decompressGz(byte[] gzData){
    	byte[] data = null;
    	// Null input returns null; input that is not gzip makes the GZIPInputStream constructor
    	// throw an IOException, which also gives null.
    	if (null == gzData) {
    		return data;
		}
    	
    	ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream gzipInputStream = null;
        BufferedOutputStream out = null;
        bis = new ByteArrayInputStream(gzData);
        
        try{
            gzipInputStream = new GZIPInputStream(bis);  
            bos = new ByteArrayOutputStream();
            out = new BufferedOutputStream(bos);
            
            byte[] buffer = new byte[1024];
            int count = -1;
            while((count = gzipInputStream.read(buffer, 0, buffer.length)) != -1)  
            {  
            	out.write(buffer,0,count);
            }  
            // flush must come before toByteArray, since up to 8192 bytes can still sit in the
            // BufferedOutputStream.
            out.flush();
            data = bos.toByteArray();
        }catch (EOFException e) {
        	// A truncated stream raises EOFException; the result is then whatever bos holds at
        	// that point rather than null.
        	LogTool.e(TAG, "decompressGz. " + e.toString());
        	data = null != bos ? bos.toByteArray() : null;
		} catch (IOException e) {
			LogTool.e(TAG, "decompressGz. " + e.toString());
		} finally{
			closeSilently(bos);
			closeSilently(out);
			closeSilently(gzipInputStream);
			closeSilently(bis);
		}
    	return data;
	}

    /**
	 * 获取文件的md5校验和
	 * @param fileData: 文件
	 * @return md5校验和字符串
	 */
    public static String getFileMD5(byte[] fileData) { 
    	String value = null;
    	if (null == fileData) {
    		return value;
		}
    	
    	ByteArrayInputStream in = null;

        try { 
            // Fed in 8192-byte chunks, which yields the same digest as a single update over the
            // whole array.
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new ByteArrayInputStream(fileData);
            byte[] bytes = new byte[8192]; 
            int byteCount; 
            while ((byteCount = in.read(bytes)) != -1) { 
                digester.update(bytes, 0, byteCount); 
            } 

            // BigInteger(1, …) reads the 16 digest bytes as a positive number; toString(16) drops
            // leading zeros, so the loop pads back to 32 lowercase hex digits, e.g. a digest
            // starting with byte 0x0A yields 31 digits and gets one "0".
            value = new BigInteger(1, digester.digest()).toString(16);
            while (value.length() < 32) { 
                value = "0" + value; 
            }
        } catch (Exception e) { 
        	LogTool.e(TAG, "getFileMD5. " + e.toString());
            // Failure returns "", whereas null input returns null.
            value = "";
        } finally { 
        	closeSilently(in);
        } 
        return value; 
    }

	public static String getExternalStoragePath(Context context) {
		// context is unused; the same fixed path is returned on every call, whatever the device's
		// storage layout.
		return File.separator + "sdcard" + File.separator + "letv";
	}
    
	public static String getGatewayIPAddress(Context context) {
		String gateway = "";
		try {
			// DhcpInfo.gateway is an int in the order Formatter.formatIpAddress expects, first
			// octet in the lowest byte; missing Wi-Fi service or any exception gives "".
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			DhcpInfo dhcpinfo = wm.getDhcpInfo();
			gateway = Formatter.formatIpAddress(dhcpinfo.gateway);
		} catch (Exception e) {
			LogTool.e(TAG, "getGatewayIPAddress. " + e.toString());
			gateway = "";
		}
		return gateway;
	}
	
	/**
	 * 判断目标程序是否安装
	 * @param context
	 * @param packageName: 目标程序名称
	 * @return true:已经安装，false:未安装
	 */
	public static boolean isInstallPackage(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which the catch turns into false; flag 0 requests no extra details.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * 获得httpURLConnection
	 * @param url: http请求的url
	 * @param connectTimeout: 连接超时时间
	 * @param readTimeout: 读取超时
	 * @return 
	 * @throws IOException
	 * 
	 */
	public static HttpURLConnection getHttpURLConnection(String url, int connectTimeout, int readTimeout) throws IOException {
		// An empty url returns null instead of throwing; callers that use the result must handle
		// that.
		if (TextUtils.isEmpty(url)) {
			return null;
		}	
		
		HttpURLConnection httpURLConnection = null;
		
		// 如果是代理上网，则设置http://127.0.0.1链接不走代理
		if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
			// Proxy.getDefaultHost() is the system's configured HTTP proxy; when it is empty the
			// connection is opened normally.
			httpURLConnection = (HttpURLConnection) new URL(url).openConnection();				
		} else if (url.startsWith("http://127.0.0.1")) {			
			// Loopback urls bypass any proxy with NO_PROXY, since a proxy cannot reach this
			// device's 127.0.0.1.
			httpURLConnection = (HttpURLConnection) new URL(url).openConnection(java.net.Proxy.NO_PROXY);
		} else {
			httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
			// The proxy host and port are sent as request properties on this connection.
			httpURLConnection.setRequestProperty("http.proxyHost", Proxy.getDefaultHost());
			httpURLConnection.setRequestProperty("http.proxyPort", String.valueOf(Proxy.getDefaultPort()));
		}
				
		// Caching is off so each GET reaches the server.
		httpURLConnection.setUseCaches(false);
		httpURLConnection.setRequestMethod("GET");
		if (connectTimeout > 0) {
			// Timeouts arrive in seconds, e.g. 10 becomes 10000 ms; zero or negative leaves the
			// connection default.
			httpURLConnection.setConnectTimeout(connectTimeout * 1000);
		}
		if (readTimeout > 0) {
			httpURLConnection.setReadTimeout(readTimeout * 1000);
		}
		return httpURLConnection;
	}
	
	/**
	 * 获得http请求的正常结果
	 * @param url: http请求的url
	 * @return 
	 * 
	 */
	public static String doHttpGet(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		String httpResponse = null;

		HttpURLConnection httpURLConnection = null;
		InputStream inputStream = null;
		BufferedReader reader = null;

		try {
			// Timeouts of 0 keep the connection defaults.
			httpURLConnection = getHttpURLConnection(url, 0, 0);					
			int responseCode = httpURLConnection.getResponseCode();
			if (responseCode != 200) {						
				LogTool.w(TAG, "doHttpGet. abnormal response code(%s), url(%s)", responseCode, url);
				// A non-200 status returns null; finally still disconnects.
				return httpResponse;
			}

			inputStream = httpURLConnection.getInputStream();
			reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuffer buffer = new StringBuffer();
			// Only the first line is read; an empty body makes readLine return null, appending the
			// text "null", which fails the check below and gives null.
			buffer.append(reader.readLine());
			// Only a body starting with {"errCode" is returned; anything else gives null.
			if (buffer.toString().startsWith("{\"errCode\"")) {
				httpResponse = buffer.toString();
			}
		} catch (Exception e) {
			LogTool.e(TAG, "doHttpGet. %s, url(%s)", e.toString(), url);
		} finally {
			closeSilently(reader);
			closeSilently(inputStream);
			if (null != httpURLConnection) {
				try {
					httpURLConnection.disconnect();
				} catch (Throwable e) {
					LogTool.e(TAG, "doHttpGet. " + e.toString());
				}
			}
		}

		return httpResponse;
	}

	/**
	 * 获得http请求的正常结果
	 * @param url: http请求的url
	 * @param isReadByLine: 是否按行读取内容，false则不读取并返回null
	 * @param connectTimeout: 连接超时时间
	 * @param readTimeout: 读取超时
	 * @return 
	 * 
	 */
	public static String doHttpGet(String url, boolean isReadByLine, int connectTimeout, int readTimeout) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		String httpResponse = null;

		HttpURLConnection httpURLConnection = null;
		InputStream inputStream = null;
		BufferedReader reader = null;

		try {
			httpURLConnection = getHttpURLConnection(url, connectTimeout, readTimeout);					
			int responseCode = httpURLConnection.getResponseCode();
			if (responseCode != 200) {						
				LogTool.w(TAG, "doHttpGet. abnormal response code(%s), url(%s)", responseCode, url);
				return httpResponse;
			}
			
			// With isReadByLine false the request is still sent and its status checked, but null
			// is returned even on 200.
			if (!isReadByLine) {
				return httpResponse;
			} else {
				inputStream = httpURLConnection.getInputStream();
				reader = new BufferedReader(new InputStreamReader(inputStream));
				long checkTimeStamp = System.currentTimeMillis();
				StringBuffer buffer = new StringBuffer();
				String lineInfo = null;
				while ((lineInfo = reader.readLine()) != null) {
					// The 30-second limit is checked between lines only, so one slow readLine is
					// bounded by readTimeout instead; exceeding the limit returns null and drops
					// what was read.
					if (System.currentTimeMillis() - checkTimeStamp > 30 * 1000) {
						LogTool.w(TAG, "doHttpGet. download time out(%s s), url(%s)", 30, url);
						return httpResponse;
					}
					
					// Every line gets a "\n", including the last, replacing the line endings
					// readLine strips.
					buffer.append(lineInfo + "\n");
				}
				
				// A buffer with no "\n" means no line was read, so an empty body returns "".
				if (buffer.indexOf("\n") < 0) {
					httpResponse = buffer.toString();
				} else {
					// Only the trailing newline in the buffer is deleted. A single-line body
					// "abc\n" becomes "abc", and "a\nb\n" becomes "a\nb".
					httpResponse = buffer.deleteCharAt(buffer.lastIndexOf("\n")).toString();
				}					
			}			
		} catch (Exception e) {
			LogTool.e(TAG, "doHttpGet. %s, url(%s)", e.toString(), url);
		} finally {
			closeSilently(reader);
			closeSilently(inputStream);
			
			if (null != httpURLConnection) {
				try {
					httpURLConnection.disconnect();
				} catch (Throwable e) {
					LogTool.e(TAG, "doHttpGet. " + e.toString());
				}
			}
		}
		
		return httpResponse;
	}
	
	/**
	 * 获取无线网卡MAC
	 * @param delim: 目标MAC值位与位之间的连接符
	 * @return 无线网卡MAC或空串
	 * 
	 */
	public static String getWlanMac(String delim) {
		try {
			// Walks every interface; a null enumeration throws here and ends in "".
			Enumeration<NetworkInterface> enNetInterfaces = NetworkInterface.getNetworkInterfaces();
			NetworkInterface netInterface = null;
			byte[] mac = null;
			while (enNetInterfaces.hasMoreElements()) {
				netInterface = enNetInterfaces.nextElement();

				mac = netInterface.getHardwareAddress();
				// Interfaces without a hardware address, such as loopback, are skipped; the first
				// interface named WALN_MAC, ignoring case, wins.
				if (null != mac	&& mac.length > 0 && WALN_MAC.equalsIgnoreCase(netInterface.getName())) {
					return bytesToHexWithDelimiter(mac, delim);
				}
			}
		} catch (Exception ex) {
			LogTool.e(TAG, "", ex);
		}
		return "";
	}

	/**
	 * 获取以太网卡MAC
	 * @param delim: 目标MAC值位与位之间的连接符
	 * @return 以太网卡MAC或空串
	 * 
	 */
	public static String getEthMac(String delim) {
		try {
			Enumeration<NetworkInterface> enNetInterfaces = NetworkInterface.getNetworkInterfaces();
			NetworkInterface netInterface = null;
			byte[] mac = null;
			while (enNetInterfaces.hasMoreElements()) {
				netInterface = enNetInterfaces.nextElement();

				mac = netInterface.getHardwareAddress();
				// Same scan as getWlanMac, matched against ETH_MAC.
				if (null != mac	&& mac.length > 0 && ETH_MAC.equalsIgnoreCase(netInterface.getName())) {
					return bytesToHexWithDelimiter(mac, delim);
				}
			}
		} catch (Exception ex) {
			LogTool.e(TAG, "", ex);
		}
		return "";
	}

	/**
	 * 获取网卡信息，包括网卡名字，ip地址，mac地址
	 * @param delim: 目标MAC值位与位之间的连接符
	 * @return 
	 * 	map.put(Func.NETWORK_CARD_NAME, "eth0,wlan0")
		map.put(Func.NETWORK_IP_ADDRESS, "100.65.113.152,192.168.0.102")
		map.put(Func.NETWORK_MAC_ADDRESS, "00:11:22:33:44:55,66:77:88:99:AA:BB")
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> getNetworkInfo(String delim) {
		// Stays null when there are no interfaces or the lookup fails; becomes an empty map when
		// interfaces exist but none has a usable address.
		Map result = null;
		try {
			Enumeration<NetworkInterface> enNetInterfaces = NetworkInterface.getNetworkInterfaces();
			if(enNetInterfaces == null || !enNetInterfaces.hasMoreElements()){
				return result;
			}
			result = new HashMap<String, String>();
			StringBuilder netCardNames = new StringBuilder();
			StringBuilder netIps = new StringBuilder();
			StringBuilder netMacs = new StringBuilder();
			while (enNetInterfaces.hasMoreElements()) {
				NetworkInterface netInterface = enNetInterfaces.nextElement();
				String netCardName = netInterface.getName();
				if(TextUtils.isEmpty(netCardName)){
					continue;
				}
				
				String mac = null;
				byte[] macByte = netInterface.getHardwareAddress();
				if (null != macByte	&& macByte.length > 0 ) {
					// The MAC stays null for interfaces without a hardware address; it is then
					// written as an empty entry so the three lists stay aligned.
					mac = bytesToHexWithDelimiter(macByte, delim);
				}
				
				Enumeration<InetAddress> enAddresses = netInterface.getInetAddresses();
				// Interfaces with no address are left out entirely, even if they have a MAC.
				if(enAddresses == null || !enAddresses.hasMoreElements()){
					continue;
				}
				
				while (enAddresses.hasMoreElements()) {
					InetAddress inetAddress = enAddresses.nextElement();
					// Loopback (127.x, ::1) and link-local (169.254.x, fe80::) addresses are
					// skipped.
					if(inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()){
						continue;
					}
					
					String ip = inetAddress.getHostAddress().toString();
					if(TextUtils.isEmpty(ip)){
						continue;
					}
					
					LogTool.i(
							TAG, 
							"getNetworkInfo. network card name(%s), network ip address(%s), network mac address(%s)", 
							netCardName, 
							ip, 
							mac);
					
					// One entry goes into each list per accepted address, so an interface with
					// both an IPv4 and an IPv6 address appears twice, e.g. "wlan0,wlan0".
					if(netCardNames.length() > 0){
						netCardNames.append(",");
					}
					netCardNames.append(netCardName);
					// The map is rewritten after each address, so the keys exist only once at
					// least one address was accepted.
					result.put(NETWORK_CARD_NAME, netCardNames.toString());
					
					if(netIps.length() > 0){
						netIps.append(",");
					}
					netIps.append(ip);
					result.put(NETWORK_IP_ADDRESS, netIps.toString());
					
					if(netMacs.length() > 0){
						netMacs.append(",");
					}
					netMacs.append(mac != null ? mac : "");
					result.put(NETWORK_MAC_ADDRESS, netMacs.toString());
				}
			}
		} catch (Exception ex) {
			LogTool.e(TAG, "", ex);
		}
		
		return result;
	}
	
	/**
	 * byteArray转换为Hex String
	 * @param mac: MAC的字节数组
	 * @param delim: 目标MAC值位与位之间的连接符
	 * @return 目标MAC值，格式00:11:22:AA:BB:CC
	 * 
	 */
	@SuppressLint("DefaultLocale")
	private static String bytesToHexWithDelimiter(byte[] mac, String delim) {
		if (mac == null) {
			return null;
		}
		String v = null;
		String tem;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mac.length; i++) {
			// & 0xFF turns a signed byte such as -86 into 170, so toHexString gives "aa" instead
			// of "ffffffaa".
			int flag = mac[i] & 0xFF;

			// The delimiter goes before every pair except the first; a null or empty delim joins
			// pairs directly.
			if (!TextUtils.isEmpty(delim) && sb.length() > 0) {
				sb.append(delim);
			}

			tem = Integer.toHexString(flag);
			// Single-digit values get a leading zero, so 0x0A gives "0a".
			if (1 == tem.length()) {
				sb.append("0").append(tem);
			} else {
				sb.append(tem);
			}
		}
		// Uppercased once at the end: {0x00, 0xAA} with ":" gives "00:AA".
		v = sb.toString().toUpperCase();
		return v;
	}
	
	/**
	 * 依据参数version获得对应的数字，版本格式为x.x.x，根据算法得到相应的版本
	 * get the real number version
	 * @param version
	 * @return
	 */
	public static long getVersionNum(String version){
		// Empty input gives 0.
		if(TextUtils.isEmpty(version)){
			return 0;
		}
		
		long versionNum = 0;
		try {
			// split takes a regex, so the dot is escaped; "1.2" gives 1*1000 + 2 = 1002.
			String []segments = version.split("\\.");
			for(int i = 0; i < segments.length; i++){
				if(i == segments.length - 1){
					// The last segment is added unscaled.
					versionNum += Long.valueOf(segments[i]);
				}else{
					// Each non-last segment is scaled by 1000 per segment after it: "1.2.3" gives
					// 1*1000000 + 2*1000 + 3 = 1002003, so segments up to 999 keep their order.
					versionNum = (long) (Long.valueOf(segments[i])*Math.pow(1000, segments.length - 1 - i) + versionNum);
				}
			}
		} catch (Exception e) {
			// A non-numeric segment throws and the sum built so far is returned, e.g. "1.x" gives
			// 1000.
			LogTool.e(TAG, "getVersionNum. "+e.toString());
		}
		
		return versionNum;
	}
	
	/**
	 * 读取文件内容到字符串
	 * @param fileName: 目标文件
	 * @return 文件内容
	 * 
	 */
	public static String loadFileAsString(String fileName) {		
		// 1000 is only the initial capacity; the buffer grows as needed.
		StringBuffer buffer = new StringBuffer(1000);
		BufferedReader reader = null;
		
		try {			
			// FileReader decodes with the platform default charset and keeps any byte order mark,
			// unlike getFileContent; a missing file logs and returns "" rather than null.
			reader = new BufferedReader(new FileReader(fileName));
			char[] buf = new char[1024];
			int numRead = 0;
			
			// Reads 1024-char chunks until read returns -1.
			while ((numRead = reader.read(buf)) != -1) {
				String readData = String.valueOf(buf, 0, numRead);
				buffer.append(readData);
			}
		} catch (Exception e) {
			LogTool.e(TAG, "loadFileAsString. " + e.toString());
		} finally {
			closeSilently(reader);
		}
		
		return buffer.toString();
	}
}
