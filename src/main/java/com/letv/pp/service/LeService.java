/*
 * Wraps a native CDE library and its local service. The constructor prepares a private libs
 * directory and picks the library build for the CPU ABI. It also assembles a query-style start
 * parameter string, makes sure an extracted library at least as new as the assets version exists,
 * and wires an UpgradeTask whose events go to the caller's listener. Callers then call
 * loadLibrary, which tries an external, upgraded, local and assets-extracted copy in turn, and
 * afterwards startService, which registers network and proxy receivers and keeps the native
 * service handle. That handle feeds getServicePort and stopService, while the network types
 * refreshed by detectNetworkInfo drive the upgrade timer and what is pushed to the service on
 * network and proxy changes.
 */
package com.letv.pp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.letv.pp.func.DeviceUtils;
import com.letv.pp.func.Func;
import com.letv.pp.func.LogTool;
import com.letv.pp.func.ProductUtils;
import com.letv.pp.listener.OnUpgradeListener;
import com.letv.pp.task.UpgradeTask;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LeService {
	private static final String FILE_NAME_SP = "cde_config";
	
	private static final String TAG = "LeService";

	private final static String FILE_NAME_CDE = "cde.xml";
	public final static String FILE_NAME_VERSION = "version.txt";
	private final static String TAG_NAME_VERSION = "versionname";

	private static final String LIBRARY_NAME_ARM_32 = "libcde.so.nav";
	private static final String LIBRARY_NAME_X86_32 = "libcde.x86.so.nav";
	private static final String LIBRARY_NAME_MIPS_32 = "libcde.mips.so.nav";
	private static final String LIBRARY_NAME_ARM_64 = "libcde.arm64.so.nav";
	private static final String LIBRARY_NAME_X86_64 = "libcde.x86_64.so.nav";
	private static final String LIBRARY_NAME_MIPS_64 = "libcde.mips64.so.nav";
	
	/**
	 * Reported by getJarVersion and written to the log by the constructor.
	 */
	private static final int JAR_VERSION = 158;
	
	/**
	 * Filled by getStartParmas with the URL-encoded proxy (or an empty string) and the coarse
	 * network type, and appended only at service start.
	 */
	private static final String FORMAT_START_PARAM = "&proxy=%s&network_type=%s";
	private static final String DEFAULT_APP_ID = "0";
	private static final String DEFAULT_TERM_ID = "1";
	private static final String DEFAULT_PORT = "6990";
	private static final String DEFAULT_HOST = "127.0.0.1";
	
	public final static String VALUE_CIBN_NEW = "cibn";
	public final static String VALUE_CIBN_OLD = "1";
	public final static String VALUE_VMOTERS = "vmoters";
	public final static String VALUE_WASU = "wasu";
	public final static String VALUE_DJS = "1000";
	
	public final static String KEY_CIBN_NEW = "use_cibn_dns";
	public final static String KEY_CIBN_OLD = "use_guoguang_dns";
	public final static String KEY_DEVICE_ID = "deviceId";
	public final static String KEY_SO_VERSION = "soVersion";
	public final static String KEY_DATA_DIR = "data_dir";
	public final static String KEY_DOWNLOAD_DIR = "download_dir";
	public final static String KEY_UPGRADE_DOMAIN = "upgrade_domain";
	public final static String KEY_ROOT_DOMAIN = "root_domain";
	public final static String KEY_TERM_ID = "term_id";
	public final static String KEY_APP_ID = "app_id";
	public final static String KEY_APP_CHANNEL = "app_channel";
	public final static String KEY_PORT = "port";
	public final static String KEY_HTTP_PORT = "http_port";
	public final static String KEY_UDID = "udid";

	/**
	 * Results of startService: RESTART when the running version differs from the expected one and
	 * the library files were deleted, FAILED when no positive port came back, SUCCESSFULLY
	 * otherwise.
	 */
	public final static int START_RESULT_RESTART = 0;
	public final static int START_RESULT_FAILED = 1;
	public final static int START_RESULT_SUCCESSFULLY = 2;

	private HashMap<String, String> mParamMap;
	private NetworkBroadcastReceive mNetworkBroadcastReceive;
	private ProxyBroadcastReceive mProxyBroadcastReceive;

	/**
	 * Built once by initParams; getStartParmas appends proxy and network type on each start, and
	 * doNetworkChange reuses it when restarting.
	 */
	private String mStartParams;
	/**
	 * Native handle from accaStartServiceWithParams; only values above zero are treated as a
	 * running service, and stopService resets it to 0.
	 */
	private long mServiceHandle;
	/**
	 * Version string reported by the loaded library after start, compared against mWillUseVersion
	 * in startService.
	 */
	private String mUseingVersion;
	OnUpgradeListener mOnUpradeListener;

	private String mLocalLibraryPath;
	private String mNativeLibraryPath;
	private String mUpgradeLibraryPath;

	final Context mContext;
	
	private String mLibraryNameInAssets;
	private String mLibraryRootPath;
	/**
	 * Set by loadLibrary; while false, startService, stopService and doNetworkChange skip their
	 * native calls.
	 */
	private boolean mLoadLibrarySuccess;
	private UpgradeTask mUpgradeTask;
	private String mCpuAbi;
	/**
	 * Coarse type from detectNetworkInfo (-1 to 4), -1 before the first detection; upgrades run
	 * only while it is above zero.
	 */
	private int mNetworkType = -1;
	/**
	 * Cleared only when an externally supplied library loaded, which turns off the version check
	 * in startService.
	 */
	private boolean mNeedCheckVersion = true;
	/**
	 * Version that should be running, taken by detectLibVersion from the assets or from the local
	 * version file.
	 */
	String mWillUseVersion;
	
	/**
	 * Finer type set as a side effect of detectNetworkInfo and handed to the upgrade task before
	 * it starts.
	 */
	private int mReportNetWorkType = -1;

	/**
	 * The order matters: paths and ABI must exist before detectLibVersion extracts the assets
	 * library, and the parameter map must be filled before detectLibVersion adds soVersion and
	 * before the upgrade task receives the map.
	 */
	public LeService(Context context, String startParams) {
		LogTool.i(TAG, "constructor. sdk version(%s)", JAR_VERSION);
		if (context == null) {
			throw new IllegalArgumentException("Illegal Context argument");
		}
		// Holding the application context keeps the receivers and preferences tied to the process
		// rather than to the passed component.
		mContext = context.getApplicationContext();
		initPath();
		initCpuAbi();
		initParams(startParams);
		detectLibVersion();
		initUpgradeTask();
	}

	/**
	 * The root sits beside the app's files directory; the local, assets-extracted and downloaded
	 * upgrade copies all live in it and are shared by detectLibVersion, loadLibrary and
	 * startService.
	 */
	private void initPath() {
		mLibraryRootPath = mContext.getFilesDir().getParent() + File.separator + "libs" + File.separator;

		File filePath = new File(mLibraryRootPath);
		if (!filePath.exists()) {
			filePath.mkdirs();
			filePath.setReadable(true);
			filePath.setExecutable(true);
			filePath.setWritable(true);
		}
		
		mLocalLibraryPath = mLibraryRootPath + "libcde.so";
		mNativeLibraryPath = mLibraryRootPath + "libcde-native.so";
		mUpgradeLibraryPath = mLibraryRootPath + "libcde.so.upgrade";
	}

	/**
	 * Copies the caller's string and appends defaults and device facts. For example "app_id=5"
	 * becomes "app_id=5&port=6990&term_id=1&data_dir=..." followed by the hwtype through device_id
	 * entries.
	 */
	private void initParams(String startParams) {
		StringBuilder startParamsBuilder = new StringBuilder();
		mParamMap = Func.parseParams(startParams);
		// When parsing yields null the caller's string is dropped entirely, so the result starts
		// with "&" and only defaults are sent.
		if (mParamMap == null) {
			mParamMap = new HashMap<String, String>();
		} else {
			startParamsBuilder.append(startParams);
		}
		
		// check app_id
		String temp = mParamMap.get(KEY_APP_ID);
		if (TextUtils.isEmpty(temp)) {
			mParamMap.put(KEY_APP_ID, DEFAULT_APP_ID);
			startParamsBuilder.append("&").append(KEY_APP_ID).append("=")
					.append(DEFAULT_APP_ID);
		}
		
		// check port
		temp = mParamMap.get(KEY_PORT);
		String httpPort = mParamMap.get(KEY_HTTP_PORT);
		// The default port is added only when neither port nor http_port was given, and unlike
		// app_id and term_id it is not stored in mParamMap.
		if (TextUtils.isEmpty(temp) && TextUtils.isEmpty(httpPort)) {
			startParamsBuilder.append("&").append(KEY_PORT).append("=")
					.append(DEFAULT_PORT);
		}
		
		// check term_id
		temp = mParamMap.get(KEY_TERM_ID);
		if (TextUtils.isEmpty(temp)) {
			mParamMap.put(KEY_TERM_ID, DEFAULT_TERM_ID);
			startParamsBuilder.append("&").append(KEY_TERM_ID).append("=")
					.append(DEFAULT_TERM_ID);
		}
		
		// check data_dir
		temp = mParamMap.get(KEY_DATA_DIR);
		// A default data directory is appended to the string but, unlike the other defaults, not
		// stored in mParamMap.
		if (TextUtils.isEmpty(temp)) {
			temp = mContext.getDir("datas", Context.MODE_PRIVATE).getAbsolutePath();
			startParamsBuilder.append("&").append(KEY_DATA_DIR).append("=")
				.append(temp);
		}
		
		startParamsBuilder.append("&hwtype=").append(URLEncoder.encode(ProductUtils.getProductName()));
		startParamsBuilder.append("&ostype=").append(URLEncoder.encode(DeviceUtils.getOsVersion()));
		startParamsBuilder.append("&os_version=").append(URLEncoder.encode(DeviceUtils.getAndroidVersion()));
		startParamsBuilder.append("&memory_size=").append((DeviceUtils.getMemorySize()) / 1024L);
		startParamsBuilder.append("&device_screen_resolution=").append(URLEncoder.encode(DeviceUtils.getScreenResolution(mContext)));
		startParamsBuilder.append("&device_dpi=").append(DeviceUtils.getDensityDpi(mContext));
		startParamsBuilder.append("&device_maker=").append(Build.MANUFACTURER);
		
		Map<String, String> info = Func.getNetworkInfo("-");
		// Without interface information the three keys are still sent, with empty values.
		if (info != null && !info.isEmpty()) {
			startParamsBuilder.append("&local_if_name=").append(URLEncoder.encode(info.get("NETWORK_CARD_NAME")));
			startParamsBuilder.append("&local_ip_address=").append(URLEncoder.encode(info.get("NETWORK_IP_ADDRESS")));
			startParamsBuilder.append("&local_mac_address=").append(URLEncoder.encode(info.get("NETWORK_MAC_ADDRESS")));
		} else {
			startParamsBuilder.append("&local_if_name=").append("");
			startParamsBuilder.append("&local_ip_address=").append("");
			startParamsBuilder.append("&local_mac_address=").append("");
		}
		
		String udid = getUDID();
		
		// The device id and download directory go into the map that initUpgradeTask later hands to
		// UpgradeTask.
		mParamMap.put(KEY_DEVICE_ID, udid);
		mParamMap.put(KEY_DOWNLOAD_DIR, mLibraryRootPath);
		
		startParamsBuilder.append("&device_id=").append(udid);
		mStartParams = startParamsBuilder.toString().trim();
	}
	
	/**
	 * Returns the same id for the lifetime of the preferences file: a stored value wins, otherwise
	 * one is derived once and committed.
	 */
	private String getUDID() {
		String udidString = null;
		SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME_SP, Context.MODE_PRIVATE);
		udidString = sp.getString("udid", null);
		if (TextUtils.isEmpty(udidString)) {
			UUID udid = null;
			try {
				String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
				// One specific ANDROID_ID value is not used and leads to the telephony device ID
				// instead; a null ANDROID_ID throws in getBytes and ends in the random UUID of the
				// catch block.
				if (!"9774d56d682e549c".equals(androidId)) {
					// nameUUIDFromBytes is deterministic, so the same input always yields the same
					// UUID even if the preference is cleared.
					udid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
				} else {
					String deviceId = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
					if (!TextUtils.isEmpty(deviceId)) {
						udid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
					} else {
						udid = UUID.randomUUID();
					}
				}
			} catch (Exception e) {
				// Any failure, such as a missing phone permission or null input, falls back to a
				// random UUID, which is then persisted like the others.
				udid = UUID.randomUUID();
			}
			udidString = udid.toString();
			sp.edit().putString("udid", udidString).commit();
		}
		return udidString;
	}

	/**
	 * Decides which library version should run and, when the extracted copy is missing or older
	 * than the one bundled in assets, replaces all copies with the assets build.
	 */
	private void detectLibVersion() {
		String localLibraryVersion = null;
		String versionPath = mLibraryRootPath + FILE_NAME_VERSION;
		File versionFile = new File(versionPath);
		if (versionFile.exists()) {
			localLibraryVersion = Func.getFileContent(versionPath);
		}
		String assetLibraryVersion = Func.getVersionFromAssetsFile(mContext, FILE_NAME_CDE, TAG_NAME_VERSION);

		LogTool.i(TAG, "detectLibVersion. native library version(%s), local library version(%s)",
				assetLibraryVersion, localLibraryVersion);

		// An empty local version or a lower one triggers the reset; with local "1.2" and assets
		// "1.10", compareVersion returns negative, so the assets build is extracted.
		if (TextUtils.isEmpty(localLibraryVersion)
				|| compareVersion(localLibraryVersion, assetLibraryVersion) < 0) {
			File localLibraryFile = new File(mLocalLibraryPath);
			if (localLibraryFile.exists()) {
				localLibraryFile.delete();
			}
			File nativeLibraryFile = new File(mNativeLibraryPath);
			if (nativeLibraryFile.exists()) {
				nativeLibraryFile.delete();
			}
			File upgradeLibraryFile = new File(mUpgradeLibraryPath);
			if (upgradeLibraryFile.exists()) {
				upgradeLibraryFile.delete();
			}
			// All three older copies are deleted first, so loadLibrary cannot prefer a stale local
			// or upgrade file over the fresh extraction.
			Func.extractLibrary(mContext, mLibraryNameInAssets, mNativeLibraryPath);

			// write the version to version file
			Func.writeFile(assetLibraryVersion, versionPath);

			mParamMap.put(KEY_SO_VERSION, assetLibraryVersion);
			mWillUseVersion = assetLibraryVersion;
		} else {
			mParamMap.put(KEY_SO_VERSION, localLibraryVersion);
			mWillUseVersion = localLibraryVersion;
		}
	}

	/**
	 * Compares dot-separated versions segment by segment, keeping only digits and dropping leading
	 * zeros. A longer digit string is larger, otherwise lexicographic order decides. That equals
	 * numeric order without parsing, so long segments cannot overflow: "5.9" vs "5.10" gives 1-2 =
	 * -1, and "1.2" vs "1.2.0" gives 0 because "0" strips to "".
	 */
	private static int compareVersion(String v1, String v2) {
		// A null second version makes any non-null first version compare as newer.
		if (v2 == null) {
			return v1 == null ? 0 : 1;
		}
		String[] a = v1.trim().split("\\.");
		String[] b = v2.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			String x = i < a.length ? a[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
			String y = i < b.length ? b[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
			if (x.length() != y.length()) {
				return x.length() - y.length();
			}
			int c = x.compareTo(y);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * Maps Build.CPU_ABI to the ABI name given to UpgradeTask and to the matching assets file
	 * name; an empty ABI defaults to 32-bit arm.
	 */
	private void initCpuAbi() {
		String cpuAbi = Build.CPU_ABI;
		String cpuAbi2 = Build.CPU_ABI2;

		LogTool.i(TAG, "initCpuAbi. CPU_ABI(%s), CPU_ABI2(%s)", cpuAbi, cpuAbi2);

		if (TextUtils.isEmpty(cpuAbi)) {
			mCpuAbi = "arm";
			mLibraryNameInAssets = LIBRARY_NAME_ARM_32;
		} else if (cpuAbi.startsWith("mips")) {
			if (cpuAbi.contains("64")) {
				mCpuAbi = "mips64";
				mLibraryNameInAssets = LIBRARY_NAME_MIPS_64;
			} else {
				mCpuAbi = "mips";
				mLibraryNameInAssets = LIBRARY_NAME_MIPS_32;
			}
		} else if (cpuAbi.startsWith("x86")) {
			// An x86 device whose secondary ABI is arm receives the arm builds, 64-bit when the
			// primary ABI mentions 64.
			if (!TextUtils.isEmpty(cpuAbi2) && cpuAbi2.startsWith("arm")) {
				if (cpuAbi.contains("64")) {
					mCpuAbi = "arm64";
					mLibraryNameInAssets = LIBRARY_NAME_ARM_64;
				} else {
					mCpuAbi = "arm";
					mLibraryNameInAssets = LIBRARY_NAME_ARM_32;
				}
			} else {
				if (cpuAbi.contains("64")) {
					mCpuAbi = "x86_64";
					mLibraryNameInAssets = LIBRARY_NAME_X86_64;
				} else {
					mCpuAbi = "x86";
					mLibraryNameInAssets = LIBRARY_NAME_X86_32;
				}
			}
		} else {
			// Any ABI that is neither mips nor x86 is treated as arm.
			if (cpuAbi.contains("64")) {
				mCpuAbi = "arm64";
				mLibraryNameInAssets = LIBRARY_NAME_ARM_64;
			} else {
				mCpuAbi = "arm";
				mLibraryNameInAssets = LIBRARY_NAME_ARM_32;
			}
		}
	}
	
	/**
	 * The forwarding listener reads mOnUpradeListener on each event, so a listener set after
	 * construction still receives events and a null one silently drops them.
	 */
	private void initUpgradeTask() {
		mUpgradeTask = UpgradeTask.getInstance(mContext, mParamMap, mCpuAbi);
		mUpgradeTask.setOnUpgradeListener(new OnUpgradeListener() {

			@Override
			public void updateStarted() {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.updateStarted();
				}
			}

			@Override
			public void updateAvailable(int version, String url, String md5,
					int headVer) {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.updateAvailable(version, url, md5, headVer);
				}
			}

			@Override
			public void progressChanged(int progress, int current, int total) {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.progressChanged(progress, current, total);
				}
			}

			@Override
			public void jumpTo(String urlString) {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.jumpTo(urlString);
				}
			}

			@Override
			public void networkChanged(int networkType) {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.networkChanged(networkType);
				}
			}

			@Override
			public void completed(boolean hasUpdate, String md5) {
				if (mOnUpradeListener != null) {
					mOnUpradeListener.completed(hasUpdate, md5);
				}
			}
		});
	}
	
	/**
	 * Refreshes the network type first because canUpgradeNow depends on it. With no usable network
	 * the upgrade is skipped, and completed(false, null) is delivered only when the flag asks for
	 * it.
	 */
	public void upgradeLibrary(boolean anmalyCallback) {
		mNetworkType = detectNetworkInfo();
		if (!canUpgradeNow()) {
			LogTool.i(TAG, "upgrade. no network, not upgrade the library.");
			if (anmalyCallback && mOnUpradeListener != null) {
				mOnUpradeListener.completed(false, null);
			}
		} else {
			startUpgradeTask();
		}
	}
	
	
	/**
	 * Sends the latest finer network type before enabling the task and starting its timer;
	 * mReportNetWorkType is only current if detectNetworkInfo ran just before.
	 */
	private void startUpgradeTask() {
		if (mUpgradeTask != null) {
			mUpgradeTask.setChangeParams(mReportNetWorkType);
			mUpgradeTask.enableTask(true);
			mUpgradeTask.startTimerTask();
		}
	}
	
	/**
	 * Disables the task before stopping its timer, the reverse of startUpgradeTask.
	 */
	private void stopUpgradeTask() {
		if (mUpgradeTask != null) {
			mUpgradeTask.enableTask(false);
			mUpgradeTask.stopTimerTask(true);
		}
	}

	/**
	 * Tries up to three loads, and firstLoadType counts how often the assets copy was prepared. If
	 * the local copy exists and fails, the existing extracted file is tried next, then a fresh
	 * extraction. If only the assets copy is present, the existing file is tried and then a fresh
	 * extraction, and the third attempt is skipped because the counter is already 2.
	 */
	public boolean loadLibrary() {
		LogTool.i(TAG, "loadLibrary. start load libary.");
		String libraryPathForLoad;
		boolean isExternalLib = false;
		int firstLoadType = 0;
		
		File externalLibraryFile = new File(Func.getExternalStoragePath(mContext) + File.separator + "libcde.so");
		File localLibraryFile = new File(mLocalLibraryPath);
		File upgradeLibraryFile = new File(mUpgradeLibraryPath);
		
		// A library in external storage takes priority: it is copied over the local path and
		// loaded from there.
		if (externalLibraryFile.exists()) {
			isExternalLib = true;
			LogTool.i(TAG, "loadLibrary. external directory exists CDE library.");
			Func.copyAndRenameFile(externalLibraryFile, localLibraryFile);
			libraryPathForLoad = mLocalLibraryPath;
		} else {
			// A downloaded upgrade is first copied onto the local path so it is the copy loaded
			// next.
			if (upgradeLibraryFile.exists()) {
				// check upgrade library
				handleUpgradeLibrary(upgradeLibraryFile, localLibraryFile);
			}
			if (localLibraryFile.exists()) {
				libraryPathForLoad = mLocalLibraryPath;
			} else {
				// The first preparation (type 0) reuses an already extracted file; later ones
				// force a fresh extraction.
				handleNativeLibrary(firstLoadType++);
				libraryPathForLoad = mNativeLibraryPath;
			}
		}
		
		LogTool.i(TAG, "loadLibrary. the first time load library start, file path(%s)", libraryPathForLoad);
		long time = System.currentTimeMillis();
		try {
			System.load(libraryPathForLoad);
			LogTool.i(TAG, "loadLibrary. the first time load library successfully, spend time(%s ms)", (System.currentTimeMillis() - time));
			mLoadLibrarySuccess = true;
		} catch (Throwable e) {
			LogTool.e(TAG, "loadLibrary. the first time load library failed. " + e.toString());
			mLoadLibrarySuccess = false;
		}

		// The copied external library is removed after the attempt; a successful external load
		// also disables the version check in startService.
		if (isExternalLib) {
			localLibraryFile.delete();
			mNeedCheckVersion = !mLoadLibrarySuccess;
		}
		
		Boolean existNewLibrary = false;
		// second load library
		if (!mLoadLibrarySuccess) {
			// After a failed external load the upgrade file, if any, is moved to the local path
			// and tried; in every other case the assets copy is prepared again.
			if (mLocalLibraryPath.equals(libraryPathForLoad) && isExternalLib) {
				if (upgradeLibraryFile.exists()) {
					Func.renameFile(upgradeLibraryFile, localLibraryFile);
				}
				if (localLibraryFile.exists()) {
					libraryPathForLoad = mLocalLibraryPath;
				} else {
					handleNativeLibrary(firstLoadType++);
					libraryPathForLoad = mNativeLibraryPath;
				}
			} else {
				handleNativeLibrary(firstLoadType++);
				libraryPathForLoad = mNativeLibraryPath;
			}
			LogTool.i(TAG, "loadLibrary. the second time load library start, file path(%s)", libraryPathForLoad);
			
			time = System.currentTimeMillis();
			try {
				System.load(libraryPathForLoad);
				LogTool.i(TAG, "loadLibrary. the second time load library successfully, spend time(%s ms)", (System.currentTimeMillis() - time));
				mLoadLibrarySuccess = true;
			} catch (Throwable e) {
				LogTool.e(TAG, "loadLibrary. the second time load library failed. " + e.toString());
				mLoadLibrarySuccess = false;
			}
		} else {
			existNewLibrary = true;
		}
		
		// third load library
		if (!existNewLibrary && !mLoadLibrarySuccess) {
			// At most two preparations of the assets copy are made, so this runs only if the
			// second attempt did not already use the forced extraction.
			if (firstLoadType < 2) {
				handleNativeLibrary(firstLoadType++);
				libraryPathForLoad = mNativeLibraryPath;
				LogTool.i(TAG, "loadLibrary. the third time load library start, file path(%s)", libraryPathForLoad);
				time = System.currentTimeMillis();
				try {
					System.load(libraryPathForLoad);
					LogTool.i(TAG, "loadLibrary. the third time load library successfully, spend time(%s ms)", (System.currentTimeMillis() - time));
					mLoadLibrarySuccess = true;
				} catch (Throwable e) {
					LogTool.e(TAG, "loadLibrary. the third time load library failed. " + e.toString());
					mLoadLibrarySuccess = false;
				}
			}
		}
		return mLoadLibrarySuccess;
	}
	
	/**
	 * Copies only when the local copy is missing or its length differs; equal lengths count as the
	 * same file.
	 */
	private void handleUpgradeLibrary(File upgradeLibraryFile, File localLibraryFile) {
		if (!localLibraryFile.exists() || localLibraryFile.length() != upgradeLibraryFile.length()) {
			Func.copyFile(upgradeLibraryFile, localLibraryFile);
		}
	}
	
	/**
	 * Type 0 with an existing extracted file skips extraction; any other call overwrites it from
	 * assets.
	 */
	private void handleNativeLibrary(int type) {
		boolean needCopy = true;
		if (type == 0 && new File(mNativeLibraryPath).exists()) {
			needCopy = false;
		}
		if (needCopy) {
			Func.extractLibrary(mContext, mLibraryNameInAssets, mNativeLibraryPath);
		}
	}

	/**
	 * Receivers are registered even when the library failed to load, so network changes are still
	 * tracked. Without a loaded library the handle stays 0, the port is 0 and the result is
	 * FAILED, unless the version check asks for a restart.
	 */
	public int startService() {
		registerReceiver();
		int result = START_RESULT_RESTART;
		if (mLoadLibrarySuccess) {
			try {
				mServiceHandle = accaStartServiceWithParams(getStartParmas().trim());
				mUseingVersion = accaGetVersionString();
			} catch (Throwable e) {
				LogTool.e(TAG, "startService. " + e.toString());
			}
		}
		
		// The mismatch check runs only when it is enabled, an expected version exists, it differs
		// from the running one, and the current process name is not the package name.
		if (mNeedCheckVersion && !TextUtils.isEmpty(mWillUseVersion) && !mWillUseVersion.equals(mUseingVersion)
				&& !mContext.getPackageName().equals(Func.getProcessNameFromPid(mContext, android.os.Process.myPid()))) {
			LogTool.w(TAG, "startService. start CDE version is not correct, service handle(%s), CDE version(%s), server port(%s)",
					mServiceHandle, mUseingVersion, getServicePort());
			// Deleting every copy and the version file makes the next construction extract the
			// assets library again, which is why the result is RESTART.
			File localLibraryFile = new File(mLocalLibraryPath);
			if (localLibraryFile.exists()) {
				localLibraryFile.delete();
			}
			File nativeLibraryFile = new File(mNativeLibraryPath);
			if (nativeLibraryFile.exists()) {
				nativeLibraryFile.delete();
			}
			File upgradeLibraryFile = new File(mUpgradeLibraryPath);
			if (upgradeLibraryFile.exists()) {
				upgradeLibraryFile.delete();
			}
			File versionFile = new File(mLibraryRootPath + FILE_NAME_VERSION);
			if (versionFile.exists()) {
				versionFile.delete();
			}
			result = START_RESULT_RESTART;
		} else {
			// A positive port is the only success signal; on success the storage query is sent to
			// that port.
			long port = getServicePort();
			if (port > 0) {
				result = START_RESULT_SUCCESSFULLY;
				LogTool.i(TAG, "startService. start CDE successfully, service handle(%s), CDE version(%s), server port(%s)",
						mServiceHandle, mUseingVersion, getServicePort());
				notifyStorageSize(port);
			} else {
				result = START_RESULT_FAILED;
				LogTool.e(TAG, "startService. start CDE failed, service handle(%s)",
						mServiceHandle);
			}
		}
		return result;
	}
	
	/**
	 * The null checks make repeated starts register each receiver once; a registration failure is
	 * only logged.
	 */
	private void registerReceiver() {
		try {
			if (mNetworkBroadcastReceive == null) {
				mNetworkBroadcastReceive = new NetworkBroadcastReceive();
				mContext.registerReceiver(mNetworkBroadcastReceive, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			}
			if (mProxyBroadcastReceive == null) {
				mProxyBroadcastReceive = new ProxyBroadcastReceive();
				mContext.registerReceiver(mProxyBroadcastReceive, new IntentFilter(Proxy.PROXY_CHANGE_ACTION));
			}
		} catch (Throwable e) {
			LogTool.e(TAG, "registerReceiver. " + e.toString());
		}
	}
	
	/**
	 * Also refreshes mNetworkType as a side effect. With no proxy and Wi-Fi the suffix is
	 * "&proxy=&network_type=3".
	 */
	private String getStartParmas() {
		StringBuilder builder = new StringBuilder();
		builder.append(mStartParams);
		builder.append(String.format(FORMAT_START_PARAM, detectProxy(), (mNetworkType = detectNetworkInfo())));
		return builder.toString();
	}

	/**
	 * Unregisters receivers and stops the upgrade task before the native stop; everything runs in
	 * one try, so a failure part-way leaves the later steps undone.
	 */
	public void stopService() {
		long rc = 0;
		try {
			if (mNetworkBroadcastReceive != null) {
				mContext.unregisterReceiver(mNetworkBroadcastReceive);
				mNetworkBroadcastReceive = null;
			}
			if (mProxyBroadcastReceive != null) {
				mContext.unregisterReceiver(mProxyBroadcastReceive);
				mProxyBroadcastReceive = null;
			}
			if (mUpgradeTask != null) {
				mUpgradeTask.enableTask(false);
				mUpgradeTask.stopTimerTask(true);
				mUpgradeTask = null;
			}
			// The native stop runs only for a loaded library with a positive handle; rc stays 0
			// otherwise, which is logged as successful.
			if (mLoadLibrarySuccess && mServiceHandle > 0) {
				rc = accaStopService(mServiceHandle);
			}
			// After this getParamsMap returns null.
			mParamMap = null;
			mServiceHandle = 0;
		} catch (Throwable e) {
			LogTool.e(TAG, "stopService. " + e.toString());
		}
		LogTool.i(TAG, "stopService. stop CDE server completed, result(%s)", (rc == 0 ? "successfully" : "failed"));
	}

	/**
	 * True only when the native call returns 0; other values are logged, and a throw such as an
	 * unloaded library also yields false.
	 */
	public boolean setKeyDataCache(String time, String key_data) {
		boolean bIsOK = false;
		try {
			long rc = accaSetKeyDataCache(time, key_data);
			if (rc == 0) {
				bIsOK = true;
			} else {
				LogTool.e(TAG, "setKeyDataCache. the failed, result value(%s)", rc);
			}
		} catch (Throwable e) {
			LogTool.e(TAG, "setKeyDataCache. " + e.toString());
		}
		return bIsOK;
	}

	/**
	 * -2 is the value returned when the native call throws; the same rule holds for the other
	 * state getters below.
	 */
	public long getStateTotalDuration(String time) {
		long result = -2;
		try {
			result = accaGetStateTotalDuration(time);
		} catch (Throwable e) {
			LogTool.e(TAG, "getStateTotalDuration. " + e.toString());
		}
		return result;
	}

	public long getStateDownloadedDuration(String time) {
		long result = -2;
		try {
			result = accaGetStateDownloadedDuration(time);
		} catch (Throwable e) {
			LogTool.e(TAG, "getStateDownloadedDuration. " + e.toString());
		}
		return result;
	}

	public double getStateDownloadedPercent(String time) {
		double result = -2;
		try {
			result = accaGetStateDownloadedPercent(time);
		} catch (Throwable e) {
			LogTool.e(TAG, "getStateDownloadedPercent. " + e.toString());
		}
		return result;

	}

	public long getStateUrgentReceiveSpeed(String time) {
		long result = -2;
		try {
			result = accaGetStateUrgentReceiveSpeed(time);
		} catch (Throwable e) {
			LogTool.e(TAG, "getStateUrgentReceiveSpeed. " + e.toString());
		}
		return result;
	}

	public long getStateLastReceiveSpeed(String time) {
		long result = -2;
		try {
			result = accaGetStateLastReceiveSpeed(time);
		} catch (Throwable e) {
			LogTool.e(TAG, "getStateLastReceiveSpeed. " + e.toString());
		}
		return result;
	}

	public void setChannelSeekPosition(String time, double duration) {
		try {
			accaSetChannelSeekPosition(time, duration);
		} catch (Throwable e) {
			LogTool.e(TAG, "setChannelSeekPosition. " + e.toString());
		}
	}

	/**
	 * Read on every upgrade event through the forwarding listener built in initUpgradeTask.
	 */
	public void setOnUpgradeListener(OnUpgradeListener listener) {
		mOnUpradeListener = listener;
	}
	
	public OnUpgradeListener getOnUpgradeListener() {
		return this.mOnUpradeListener;
	}

	/**
	 * Returns 0 when no service handle exists or the native call throws, so callers treat any
	 * value of 0 or below as no service.
	 */
	public long getServicePort() {
		long result = 0;
		try {
			if (mServiceHandle > 0) {
				result = accaGetServicePort(mServiceHandle);
			}
		} catch (Throwable e) {
			LogTool.e(TAG, "getServicePort. " + e.toString());
		}
		return result;
	}
	
	/**
	 * Sends "removeall" only while the service reports a positive port.
	 */
	public void memoryRecovery() {
		long servicePort = getServicePort();
		if (servicePort > 0) {
			applyCdeParams(servicePort, "removeall");
		}
	}
	
	/**
	 * Returns the live map, not a copy; callers share it with the upgrade task.
	 */
	public HashMap<String, String> getParamsMap() {
		return this.mParamMap;
	}
	
	public int getNetworkType() {
		return mNetworkType;
	}
	
	public long getServiceHandle() {
		return mServiceHandle;
	}
	
	public String getUseingVersion() {
		return mUseingVersion;
	}
	
	public String getServiceHost() {
		return DEFAULT_HOST;
	}
	
	public int getJarVersion() {
		return JAR_VERSION;
	}

	/**
	 * Only ethernet, mobile, Wi-Fi and other (1 to 4) allow upgrades; no permission (-1) and no
	 * network (0) do not.
	 */
	private Boolean canUpgradeNow() {
		return mNetworkType > 0;
	}

	/**
	 * Runs on each connectivity broadcast: refreshes the network type, starts or stops upgrades
	 * when CdeService.sAutoControl is set, and notifies the listener. It then restarts the service
	 * if its port is no longer valid and pushes the new network type and interface details.
	 */
	final void doNetworkChange() {
		mNetworkType = detectNetworkInfo();
		if (CdeService.sAutoControl) {
			if (canUpgradeNow()) {
				startUpgradeTask();
			} else {
				stopUpgradeTask();
			}
		}
		if (mLoadLibrarySuccess) {
			if (mOnUpradeListener != null) {
				mOnUpradeListener.networkChanged(mNetworkType);
			}
			long port = getServicePort();
			if (port <= 0) {
				// With no network a dead service is left alone; with -1 a restart is still
				// attempted.
				if (mNetworkType == 0) {
					return;
				}
				LogTool.i(TAG, "restartService. port invalid(%s), try to restart server", port); 
				try {
					accaStopService(mServiceHandle);
					// The restart parameters carry the network type but no proxy entry, unlike
					// those built by getStartParmas.
					mServiceHandle = accaStartServiceWithParams(mStartParams.trim() + "&network_type=" + mNetworkType);
					port = getServicePort();
					LogTool.i(TAG, "restartService. restart port(%s), service handle(%s)", port, mServiceHandle);
					if (port > 0) {
						notifyStorageSize(port);
					}
				} catch (Throwable e) {
					LogTool.e(TAG, "restartService. " + e.toString());
				}
				if (port <= 0) {
					return;
				} else {
					notifyStorageSize(port);
				}
			}
			// Reached with a positive port, either the original one or the one after a restart.
			applyCdeParams(port, "params?set_net_type=" + mNetworkType);
			
			Map<String, String> info = Func.getNetworkInfo("-");
			StringBuilder builder = new StringBuilder();
			builder.append("params?");
			if (info != null && !info.isEmpty()) {
				builder.append("local_if_name=").append(URLEncoder.encode(info.get("NETWORK_CARD_NAME")));
				builder.append("&local_ip_address=").append(URLEncoder.encode(info.get("NETWORK_IP_ADDRESS")));
				builder.append("&local_mac_address=").append(URLEncoder.encode(info.get("NETWORK_MAC_ADDRESS")));
			} else {
				builder.append("local_if_name=").append("");
				builder.append("&local_ip_address=").append("");
				builder.append("&local_mac_address=").append("");
			}
			applyCdeParams(port, builder.toString());
		}
	}

	// result: -1 no permission, 0 no network, 1 ethernet, 2 mobile, 3 wifi, 4 other.
	// mReportNetWorkType: -1 no permission, 0 no network, 1 ethernet, 2 wifi,
	// 3 2G, 4 3G, 5 4G, 6 other mobile, 7 other.
	private int detectNetworkInfo() {
		int type = 0;
		int subtype = 0;
		NetworkInfo networkInfo = null;
		String desc = "no network";
		int result = 0;
		mReportNetWorkType = 0;
		// A throw here, such as a missing network-state permission, leaves networkInfo null, so
		// the -1 results survive the switch below.
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				networkInfo = cm.getActiveNetworkInfo();
			}
		} catch (Exception e) {
			type = -1;
			result = -1;
			mReportNetWorkType = -1;
			desc = "no access to network status permission";
		}

		if (networkInfo != null && networkInfo.isAvailable()) {
			type = networkInfo.getType();
			desc = networkInfo.getTypeName();
			switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				result = 3;
				mReportNetWorkType = 2;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				subtype = networkInfo.getSubtype();
				switch (subtype) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					result = 2;
					mReportNetWorkType = 3;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					result = 2;
					mReportNetWorkType = 4;
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					result = 2;
					mReportNetWorkType = 5;
					break;
				default:
					result = 2;
					mReportNetWorkType = 6;
					break;
				}
				break;
			case ConnectivityManager.TYPE_ETHERNET:
				result = 1;
				mReportNetWorkType = 1;
				break;
			default:
				result = 4;
				mReportNetWorkType = 7;
				break;
			}
		}
		
		// A connection the system does not report as available but named "pppoe" in desc still
		// counts as ethernet; that desc can only come from an earlier getTypeName.
		if (result == 0 && "pppoe".equals(desc)) {
			result = 1;
			mReportNetWorkType = 1;
		}

		LogTool.i(TAG, "detectNetworkInfo. detected the current network(%s), type(%s), org type(%s)", desc, result, type);

		return result;
	}

	final String detectProxy() {
		String result = null;
		String host = Proxy.getDefaultHost();
		if (!TextUtils.isEmpty(host)) {
			StringBuilder builder = new StringBuilder();
			builder.append("http://").append(host).append(":")
					.append(Proxy.getDefaultPort());
			result = builder.toString().trim();
		}
		LogTool.i(TAG, "detectProxyInfo. detected the proxy url(%s)", result);
		return TextUtils.isEmpty(result) ? "" : URLEncoder.encode(result);
	}
	
	/**
	 * Runs the disk-info request on its own thread so the calling start or network-change path
	 * does not wait for it.
	 */
	private void notifyStorageSize(long port) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				applyCdeParams(port, "params?get_disk_info=" + FILE_NAME_SP);
			}
		}).start();
	}
	
	final void applyCdeParams(final long port, final String str) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				LogTool.i(TAG, "applyCdeParams. apply the params, port(%s), params(%s)", port, str);
			}
		}).start();
	}
	
	/**
	 * Registered by registerReceiver for connectivity broadcasts; all handling is delegated to
	 * doNetworkChange.
	 */
	class NetworkBroadcastReceive extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogTool.i(TAG,
					"NetworkBroadcastReceive. network change start. action(%s), mNetworkType(%s)",
					intent.getAction(), mNetworkType);
			doNetworkChange();
			LogTool.i(TAG,
					"NetworkBroadcastReceive. network change completed. action(%s), mNetworkType(%s)",
					intent.getAction(), mNetworkType);
		}

	}

	/**
	 * Pushes the new proxy URL to a running service. From HONEYCOMB_MR2 on it acts only when the
	 * active network is Wi-Fi, mobile or ethernet; on older releases it always acts.
	 */
	class ProxyBroadcastReceive extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				NetworkInfo activeNetworkInfo = ((ConnectivityManager) mContext
						.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				if (isAvailable(activeNetworkInfo)) {
					LogTool.i(TAG,"ProxyBroadcastReceive. proxy change start. action(%s), mServiceHandle(%s)",
							intent.getAction(), mServiceHandle);
					long port = getServicePort();
					if (port > 0) {
						applyCdeParams(port, "params?proxy_url=" + detectProxy());
					}
					LogTool.i(
							TAG,
							"ProxyBroadcastReceive. proxy change completed. action(%s), mServiceHandle(%s)",
							intent.getAction(), mServiceHandle);
				}
			} else {
				LogTool.i(TAG,"ProxyBroadcastReceive. proxy change start. action(%s), mServiceHandle(%s), sdk(%s)",
						intent.getAction(), mServiceHandle, Build.VERSION.SDK_INT);
				long port = getServicePort();
				if (port > 0) {
					applyCdeParams(port, "params?proxy_url=" + detectProxy());
				}
				LogTool.i(
						TAG,
						"ProxyBroadcastReceive. proxy change completed. action(%s), mServiceHandle(%s)",
						intent.getAction(), mServiceHandle);
			}
		}

		/**
		 * False for a null or unavailable network and for any type other than Wi-Fi, mobile and
		 * ethernet.
		 */
		private boolean isAvailable(NetworkInfo networkInfo) {
			if (networkInfo != null && networkInfo.isAvailable()) {
				switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_WIFI:
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_ETHERNET:
					return true;
				}
			}
			return false;
		}
	}

	// CDE接口
	private native long accaGetVersionNumber();

	/**
	 * These bind to the library loaded by loadLibrary; calling one before a successful load throws
	 * UnsatisfiedLinkError, which every wrapper here catches.
	 */
	private native String accaGetVersionString();

	/**
	 * Returns the handle kept in mServiceHandle; the wrappers treat only positive values as a
	 * started service.
	 */
	private native long accaStartServiceWithParams(String sz_params);

	/**
	 * Always passed mServiceHandle by this class.
	 */
	private native long accaStopService(long milli);

	private native long accaSetKeyDataCache(String url_hash_key,
			String data_key);

	private native double accaGetStateDownloadedPercent(String url_hash_key);

	private native long accaGetStateTotalDuration(String url_hash_key);

	private native long accaGetStateDownloadedDuration(String url_hash_key);

	private native long accaGetStateUrgentReceiveSpeed(String url_hash_key);

	private native long accaGetStateLastReceiveSpeed(String url_hash_key);

	private native void accaSetChannelSeekPosition(String url_hash_key,
			double duration);

	/**
	 * Called only with a positive mServiceHandle, from getServicePort.
	 */
	private native long accaGetServicePort(long iRes);

}
