/*
 * Periodically asks an upgrade server whether a newer native library exists, then downloads the gz
 * package, checks two MD5 digests, decompresses it and saves it under the download directory. A
 * single instance from getInstance builds a base query URL once from the params, and
 * startTimerTask runs upgradeHandle on a Timer thread at a delay and period. Every outcome of
 * upgradeHandle posts MSG_DATA_REPORT to mHandler. The handler sends a report URL on a new thread
 * and then moves the timer between a 3-hour and a 2-minute period, using mNetworkError and
 * mFailedCount. Listener callbacks go through the handler, and forced downloads are bracketed by
 * start and end broadcasts.
 */
package com.letv.pp.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.letv.pp.func.Func;
import com.letv.pp.func.LogTool;
import com.letv.pp.listener.OnUpgradeListener;
import com.letv.pp.service.CdeService;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 升级任务
 */
@SuppressLint("HandlerLeak")
public class UpgradeTask {

	private static final String TAG = "UpgradeTask";
	private final Context mContext;
	private final String mAppId;
	private final String mTermId;
	private final String mDeviceId;
	private final String mDownloadRootPath;
	/**
	 * Set by setChangeParams: 1 selects the ethernet MAC, 2 the wlan MAC, and 3 to 6 count as
	 * mobile in isMobileNetwork; it is also sent as netType in every report.
	 */
	private int mNetworkType;
	/**
	 * Package-visible because the handler replaces it after a saved upgrade; it is sent as
	 * appversion on each check and as locVer in each report, so the next check asks with the new
	 * version.
	 */
	String mLocalVersion;
	/**
	 * Stays empty until setChangeParams is called with network type 1 or 2.
	 */
	private String mDeviceMac = "";
	OnUpgradeListener mListener;
	/**
	 * Compared with the "code" field of the check response; any other value ends the check without
	 * counting as a network error.
	 */
	private final String mStatusCodeSuccess = "A000000";

	// 值为 "arm 版 appkey|其他架构 appkey"，只有一个值时不启用升级
	private static final HashMap<String, String> sAppkeyMap = new HashMap<String, String>();
	static {
		// The debug entries are looked up by the upgrade_domain value, not by app id, and only
		// when that domain contains "debug"; with a single key they leave upgrade disabled.
		sAppkeyMap.put("debug", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("debugsv", "APPKEY_PLACEHOLDER");
		// Fallback used when the app id has no entry or an empty one.
		sAppkeyMap.put("default", "APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("0", "APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("110", "APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("111", "APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("112", "APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");

		sAppkeyMap.put("1",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("4",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("9",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("11",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("12",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("13",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("19",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		// A single key with no '|' splits into one element, so the constructor turns upgrade off
		// for this app id.
		sAppkeyMap.put("3", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("10",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("30",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("100",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2010",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2050",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2060",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2070",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2000",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2001",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2002",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2004",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2005",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2006",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2003",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("2008",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3000",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3001",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3008",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3030",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		// Like "3", these single-key entries switch upgrade off for their app ids.
		sAppkeyMap.put("3006", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3007", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3022", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3002",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3004",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3009",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3107",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3108",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3109", "APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3010",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3011",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3013",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3016",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("720",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("721",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("710",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("711",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("891",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3020",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3040",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3050",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("3060",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("1000",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("1002",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("1004",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("1010",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("1011",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("600",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("610",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("611",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("700",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("731",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("741",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("751",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("761",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("771",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("781",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("791",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("811",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("821",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("822",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("831",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("841",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("842",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("843",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("844",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("851",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("861",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("863",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("871",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("881",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("891",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("901",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("911",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("921",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("931",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("941",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("951",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("961",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("971",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("981",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
		sAppkeyMap.put("991",
				"APPKEY_PLACEHOLDER|APPKEY_PLACEHOLDER");
	}

	/** 检测频率：自定义*/
	private final long mCustomCheckTime = 2 * 60 * 1000;
	/** 检测频率： 3小时*/
	private final long mDefaultCheckTime = 3 * 60 * 60 * 1000;
	/** 版本检测周期 */
	private long mUpgradePeriodTime = mDefaultCheckTime;
	/**
	 * Starts at 0 so the first startTimerTask runs a check at once; stopTimerTask later sets it to
	 * 2 minutes.
	 */
	private long mUpgradeDelayTime = 0;
	/**
	 * Timer and task are read and replaced from both the caller and the timer thread, hence
	 * volatile; both null means not running.
	 */
	private volatile Timer mTimer;
	private volatile TimerTask mTimerTask;
	/**
	 * False when no usable appkey pair was found, which turns startTimerTask and stopTimerTask
	 * into no-ops.
	 */
	private boolean mUpgradeEnabled = true;
	private boolean mCibnEnabled = false;
	private boolean mVmotersEnabled = false;
	private boolean mWasuEnabled = false;
	private boolean mDsjEnabled = false;
	/**
	 * Written by upgradeHandle on the timer thread and read by the handler to pick the retry or
	 * the normal schedule.
	 */
	boolean mNetworkError = false;
	/**
	 * Cleared by enableTask(false): the download loop then stops and the handler stops
	 * rescheduling after reports.
	 */
	volatile boolean mTaskEnabled = true;
	/**
	 * Counts error handlings since the last reset; only stopTimerTask(true) sets it back to 0.
	 */
	private int mFailedCount;

	private String mUpgradeBaseUrl = "https://api.platform.mainsite.example/upgrade?";
	private String mReportBaseUrl = "http://s.webp2p.mainsite.example/upgrade?";

	/**
	 * True once the start broadcast went out for a forced upgrade; each exit of upgradeHandle and
	 * stopTimerTask sends the end broadcast and clears it.
	 */
	private volatile boolean mIsSendStartBroadcast;
	private static final int MSG_DATA_REPORT = 1;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the instance, so
	 * reports, rescheduling and listener callbacks run there rather than on the Timer thread.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_DATA_REPORT:
				// arg1 is the reported act (0 at the check stage, 1 once the download stage is
				// reached) and arg2 the result: 0 found or saved, 1 no upgrade, -1 error, -2
				// mobile network or download failed, -3 digest unavailable, -4 decompress failed,
				// -5 gz digest mismatch, -6 library digest mismatch, -7 save failed.
				if (msg.arg1 == 1 && msg.arg2 == 0) {
					// 升级成功，更新本地版本
					mLocalVersion = (String) msg.obj;
				}
				dataReport(msg.arg1, msg.arg2, (String) msg.obj);
				// (0, 0) is the interim "new version found" report sent before the download, so
				// rescheduling waits for the final outcome message that follows.
				if ((msg.arg1 == 0 && msg.arg2 == 0) || !mTaskEnabled) {
					return;
				}
				if (mNetworkError) {
					// Network errors move to the 2-minute retry; every other outcome returns to
					// the 3-hour period and resets the failure count.
					networkErrorHandle();
				} else {
					networkNormalHandle(true);
				}
			}
		}
	};

	private UpgradeTask(Context context, HashMap<String, String> params,
			String soVersion) {
		mContext = context;
		// Expected keys are app_id, term_id, deviceId, download_dir and soVersion; missing ones
		// leave the fields null.
		mAppId = params.get("app_id");
		mTermId = params.get("term_id");
		mDeviceId = params.get("deviceId");
		mDownloadRootPath = params.get("download_dir");
		mLocalVersion = params.get("soVersion");
		// The partner checks run in order and each overwrites both URLs, so when several flags are
		// set the last enabled one wins.
		mCibnEnabled = Func.isCibnEnabled(params);
		mVmotersEnabled = false;
		mWasuEnabled = Func.isWasuEnabled(params);
		mDsjEnabled = Func.isDsjEnabled(params);
		if (mCibnEnabled) {
			mUpgradeBaseUrl = "https://api.platform.partner-a.example/upgrade?";
			mReportBaseUrl = "http://s.webp2p.partner-a.example/upgrade?";
		}
		if (mVmotersEnabled) {
			mUpgradeBaseUrl = "https://api.platform.partner-b.example/upgrade?";
			mReportBaseUrl = "http://s.webp2p.partner-b.example/upgrade?";
		}
		if (mWasuEnabled) {
			mUpgradeBaseUrl = "https://api.platform.partner-c.example/upgrade?";
			mReportBaseUrl = "http://s.webp2p.partner-c.example/upgrade?";
		}
		if (mDsjEnabled) {
			mUpgradeBaseUrl = "https://api.platform.partner-d.example/upgrade?";
			mReportBaseUrl = "http://s.webp2p.partner-d.example/upgrade?";
		}

		String appkey = null;
		String upgradeDomain = params.get("upgrade_domain");
		// A domain containing "debug" switches to the test check URL and picks the appkey by that
		// domain; an unknown debug domain yields null and disables upgrade.
		if (!TextUtils.isEmpty(upgradeDomain) && upgradeDomain.contains("debug")) {
			mUpgradeBaseUrl = "http://test.push.platform.mainsite.example/upgrade?";
			appkey = sAppkeyMap.get(upgradeDomain);
		} else {
			appkey = sAppkeyMap.get(mAppId);
			if (TextUtils.isEmpty(appkey)) {
				appkey = sAppkeyMap.get("default");
			}
		}

		if (appkey == null) {
			mUpgradeEnabled = false;
			return;
		}
		// Only a "first|second" value gives exactly two keys; any other count disables upgrade and
		// leaves the timer unused.
		String[] keys = appkey.split("\\|");
		if (keys == null || keys.length != 2) {
			mUpgradeEnabled = false;
			return;
		}
		StringBuilder builder = new StringBuilder(mUpgradeBaseUrl);
		builder.append("appid=").append(URLEncoder.encode(mAppId));
		// soVersion "arm" selects the first key; any other value, including null, selects the
		// second.
		builder.append("&appkey=").append(
				"arm".equals(soVersion) ? keys[0] : keys[1]);

		String appChannel = params.get("app_channel");
		if (!TextUtils.isEmpty(appChannel)) {
			builder.append("&app_channel=").append(
					URLEncoder.encode(appChannel));
		}
		// devmodel is the literal CDEID followed by the encoded app id.
		builder.append("&devmodel=CDEID").append(URLEncoder.encode(mAppId));
		builder.append("&devmodel2=").append(URLEncoder.encode(Build.MODEL));
		builder.append("&package_name=").append(
				URLEncoder.encode(mContext.getPackageName()));
		// Only fixed parameters go into the base; getUpgradeUrl appends version and MAC per check
		// because both can change later.
		mUpgradeBaseUrl = builder.toString().trim();
	}

	/**
	 * 网络检测错误处理
	 */
	final void networkErrorHandle() {
		// Failures 1 to 4 switch a 3-hour schedule to a 2-minute one and leave an existing
		// 2-minute schedule alone. At the 5th failure it returns to 3 hours without resetting the
		// count, so later errors keep the count at 5 or more and stay on 3 hours. Example: failure
		// 1 gives 2-minute retries, 2 to 4 keep them, 5 restores 3 hours.
		mFailedCount++;
		LogTool.w(TAG, "networkErrorHandle. upgrade failed number(%s)", mFailedCount);
		if (mFailedCount < 5) {
			if (mUpgradePeriodTime == mDefaultCheckTime) {
				// stopTimerTask also resets the delay and period, so they are overwritten right
				// after to make both 2 minutes.
				stopTimerTask(false);
				mUpgradeDelayTime = mUpgradePeriodTime = mCustomCheckTime;
				startTimerTask();
			}
		} else {
			networkNormalHandle(false);
		}
	}

	/**
	 * 网络检测正常处理
	 */
	protected void networkNormalHandle(boolean isForceStartCdeService) {
		// Acts only while on the 2-minute schedule; its argument is passed on as stopTimerTask's
		// resetFailedCount, so true from the handler clears the count and false from
		// networkErrorHandle keeps it.
		if (mUpgradePeriodTime == mCustomCheckTime) {
			stopTimerTask(isForceStartCdeService);
			mUpgradeDelayTime = mUpgradePeriodTime = mDefaultCheckTime;
			startTimerTask();
		}
	}

	final void dataReport(final int httpStatus, final int upgradeStatus,
			final String upgradeVersion) {
		// The report runs on its own thread because the handler's thread may be the main thread,
		// which must not block on network I/O.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Func.dataReport(getReportUrl(httpStatus, upgradeStatus, upgradeVersion));
			}
		}).start();
	}

	/**
	 * Double-checked locking builds the instance once; context, params and soVersion passed on
	 * later calls are ignored.
	 */
	public static UpgradeTask getInstance(Context context,
			HashMap<String, String> params, String soVersion) {
		if (sInstance == null) {
			synchronized (UpgradeTask.class) {
				if (sInstance == null) {
					sInstance = new UpgradeTask(context, params, soVersion);
				}
			}
		}
		return sInstance;
	}

	/**
	 * A fresh TimerTask is needed for each start because java.util.Timer rejects a task that was
	 * cancelled or already scheduled.
	 */
	private void newTimerTask() {
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				upgradeHandle();
			}
		};
	}

	/**
	 * 升级处理
	 */
	final void upgradeHandle() {
		// Runs on the Timer thread; every path ends by posting one final MSG_DATA_REPORT and
		// notifying the listener.
		long s1 = System.currentTimeMillis();
		String versionCheckUrl = getUpgradeUrl();
		LogTool.i(TAG, "upgradeHandle. upgrade request start, url(%s)", versionCheckUrl);
		// Cleared first so a network error from an earlier run does not carry over into this run's
		// reporting.
		mNetworkError = false;
		String json = Func.doHttpGet(versionCheckUrl, true, 10, 10);
		long s2 = System.currentTimeMillis();
		LogTool.i(TAG, "upgradeHandle. upgrade request end, spend time(%s ms). json(%s)", s2 - s1, json);
		// An empty or missing response is the only check-stage case counted as a network error; it
		// is reported as (0, -1).
		if (TextUtils.isEmpty(json)) {
			mNetworkError = true;
			callbackUpgradeComplete(false, null);
			mHandler.sendMessage(mHandler.obtainMessage(
					MSG_DATA_REPORT, 0, -1, ""));
			return;
		}
		String version = "";
		boolean sendSuccess = false;
		try {
			JSONObject object = new JSONObject(json);
			String code = object.getString("code");
			if (!mStatusCodeSuccess.equals(code)) {
				LogTool.i(TAG, "upgradeHandle. abnormal status code, code value(%s)", code);
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 0, -1, ""));
				return;
			}
			JSONObject info = object.getJSONObject("data");
			int upgrade = info.getInt("upgrade");
			// Any value other than 1 means up to date; it is reported with the current local
			// version and counts as a successful check.
			if (1 != upgrade) {
				LogTool.i(TAG, "upgradeHandle. don't need to upgrade, upgrade value(%s)", upgrade);
				callbackUpgradeComplete(true, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 0, 1, mLocalVersion));
				return;
			}

			version = info.getString("version");
			// Interim report that the handler sends but does not reschedule after.
			mHandler.sendMessage(mHandler.obtainMessage(MSG_DATA_REPORT,
					0, 0, version));
			// uptype 1 downloads on any network type, and the start broadcast is sent only when
			// CdeService.sServiceStarted is set; otherwise, on a mobile network, the optional
			// upgrade is skipped with result -2.
			if (info.getInt("uptype") == 1) {
				LogTool.i(TAG, "upgradeHandle. forced to upgrade, start to download data.");
				if (CdeService.sServiceStarted) {
					sendSuccess = mIsSendStartBroadcast = sendBroadcast(true, true);
				}
			} else if (isMobileNetwork()) {
				LogTool.i(TAG, "upgradeHandle. is not forced to upgrade, the current mobile network, not to download.");
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 1, -2, version));
				return;
			}

			//升级
			String gzFileUrl = info.getString("upurl");

			// Download host names are rewritten to the enabled partner's hosts, matching the check
			// URL chosen in the constructor.
			if(mCibnEnabled) {
			 gzFileUrl = gzFileUrl.replace("g3.mainsite-cn.example", "g3cn.partner-a.example").replace("g3.mainsite.example", "g3com.partner-a.example");
			}
			if(mVmotersEnabled) {
				gzFileUrl = gzFileUrl.replace("g3.mainsite-cn.example", "g3cn.partner-b.example").replace("g3.mainsite.example", "g3com.partner-b.example");
			}
			if(mWasuEnabled) {
				gzFileUrl = gzFileUrl.replace("g3.mainsite-cn.example", "g3cn.partner-c.example").replace("g3.mainsite.example", "g3com.partner-c.example");
			}
			if(mDsjEnabled) {
				gzFileUrl = gzFileUrl.replace("g3.mainsite-cn.example", "g3cn.partner-d.example").replace("g3.mainsite.example", "g3com.partner-d.example");
			}
			long s3 = System.currentTimeMillis();
			// Returns null on a non-200 response, cancellation, the 2-minute limit or an
			// exception; each case is treated as a network error.
			byte[] gzDownLoadData = downloadFile(gzFileUrl);
			if (gzDownLoadData == null) {
				LogTool.i(TAG, "upgradeHandle. download gz file failed.");
				mNetworkError = true;
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(MSG_DATA_REPORT,
						1, -2, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
				return;
			}
			long s4 = System.currentTimeMillis();
			LogTool.i(TAG, "upgradeHandle. download gz file successfully, spend time(%s ms)", s4 - s3);

			String gzDownloadMd5Value = Func.getFileMD5(gzDownLoadData);
			if (gzDownloadMd5Value == null) {
				LogTool.i(TAG, "upgradeHandle. download gz data not find.");
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(MSG_DATA_REPORT,
						1, -3, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
				return;
			}

			String gzFileMd5Value = info.getString("filemd5");
			// Digests are compared case-insensitively, so upper- and lower-case hex from the
			// server both match.
			if (!gzFileMd5Value.equalsIgnoreCase(gzDownloadMd5Value)) {
				LogTool.i(TAG, "upgradeHandle. end gz file md5 error, gzFileMd5Value(%s), gzDownloadMd5Value(%s)",
						gzFileMd5Value, gzDownloadMd5Value);
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 1, -5, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
				return;
			}

			byte[] so = Func.decompressGz(gzDownLoadData);
			if (so == null) {
				LogTool.i(TAG, "upgradeHandle. end decompress gz file failed.");
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 1, -4, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
				return;
			}

			String soFileMd5Value = info.getString("somd5");
			String soDownloadMd5Value = Func.getFileMD5(so);
			// A null library digest also fails this comparison and is reported as -6.
			if (!soFileMd5Value.equalsIgnoreCase(soDownloadMd5Value)) {
				LogTool.i(TAG, "upgradeHandle. library file md5 error, soFileMd5Value(%s), soDownloadMd5Value(%s)",
						soFileMd5Value, soDownloadMd5Value);
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 1, -6, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
				return;
			}

			// Written under a .upgrade name; this method does not replace or load any library
			// file.
			String savePath = mDownloadRootPath + File.separator + "libcde.so.upgrade";
			if (Func.saveDataToLocal(so, savePath)) {
				long s5 = System.currentTimeMillis();
				LogTool.i(TAG, "upgradeHandle. sava the library file to local successfully, spend time(%s ms)", s5-s4);
				Func.writeFile(version, mDownloadRootPath + "version.txt");
				callbackUpgradeComplete(true, version);
				// Result (1, 0) makes the handler replace mLocalVersion with the saved version
				// before reporting.
				mHandler.sendMessage(mHandler.obtainMessage(MSG_DATA_REPORT,
						1, 0, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = false;
					sendSuccess = true;
					sendBroadcast(false, sendSuccess);
				}
			} else {
				LogTool.i(TAG, "upgradeHandle. sava the library file to local failed.");
				callbackUpgradeComplete(false, null);
				mHandler.sendMessage(mHandler.obtainMessage(
						MSG_DATA_REPORT, 1, -7, version));
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = sendSuccess = false;
					sendBroadcast(false, sendSuccess);
				}
			}
		} catch (Exception e) {
			LogTool.e(TAG, "upgradeHandle. " + e.toString());
			callbackUpgradeComplete(false, null);
			mHandler.sendMessage(mHandler.obtainMessage(MSG_DATA_REPORT,
					1, -1, version));
			if (mIsSendStartBroadcast) {
				mIsSendStartBroadcast = sendSuccess = false;
				sendBroadcast(false, sendSuccess);
			}
		}
	}

	/**
	 * 通知升级结果
	 */
	private void callbackUpgradeComplete(final boolean success, final String version) {
		// Posting through mHandler delivers completed on the handler's thread, whereas
		// progressChanged in downloadFile runs on the Timer thread.
		if (mListener != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.completed(success, version);
				};
			});
		}
	}

	/**
	 * Example: with mLocalVersion "2.1" and no MAC yet, it appends "&appversion=2.1&macaddr=" to
	 * the base.
	 */
	private String getUpgradeUrl() {
		StringBuilder builder = new StringBuilder(mUpgradeBaseUrl);
		builder.append("&appversion=").append(mLocalVersion).append(
				"&macaddr=").append(mDeviceMac == null ? "" : mDeviceMac);
		return builder.toString().trim();
	}

	@SuppressWarnings("deprecation")
	final String getReportUrl(int httpStatus, int upgradeStatus, String upgradeVersion) {
		StringBuilder builder = new StringBuilder(mReportBaseUrl);
		builder.append("locVer=" + mLocalVersion).append(
				"&serVer=" + upgradeVersion).append(
				"&mac=" + (mDeviceMac == null ? "" : mDeviceMac))
				.append("&model=" + URLEncoder.encode(Build.MODEL)).append(
						"&vendor=" + URLEncoder.encode(Build.MANUFACTURER))
				.append("&romVer=" + URLEncoder.encode(Build.VERSION.RELEASE))
				.append("&netType=" + mNetworkType).append(
						"&uuid=" + mDeviceId).append("&appid=" + mAppId)
				.append("&termid=" + mTermId).append("&so=CDE")
				.append("&type=jar").append("&act=" + httpStatus).append(
						"&result=" + upgradeStatus);
		return builder.toString().trim();
	}

	/**
	 * Returns true once sendBroadcast returns, which upgradeHandle stores in
	 * mIsSendStartBroadcast, so a failed start broadcast never gets a matching end broadcast.
	 */
	private boolean sendBroadcast(boolean isStart, boolean sendSuccess) {
		Intent intent = null;
		if (isStart) {
			LogTool.i(TAG, "sendBroadcast. send upgrade start boradcast, process name(%s)", mContext.getPackageName());
			intent = new Intent("com.letv.pp.action.UPGRADE_START");
		} else {
			LogTool.i(TAG, "sendBroadcast. send upgrade end boradcast, process name(%s), upgrade result(%s)", mContext.getPackageName(), (sendSuccess ? "successfully" : "failed"));
			intent = new Intent("com.letv.pp.UPGRADE_END");
			intent.putExtra("upgrade_result", sendSuccess);
		}
		intent.putExtra("broadcast_flag", mContext.getPackageName());
		try {
			mContext.sendBroadcast(intent);
			return true;
		} catch (Exception e) {
			LogTool.w(TAG, "sendBroadcast. " + e.toString());
			return false;
		}
	}

	/**
	 * 是否为移动网络
	 */
	private boolean isMobileNetwork() {
		// Types 1 and 2 and any other value count as non-mobile, so optional upgrades download
		// there.
		return mNetworkType == 3 || 
				mNetworkType == 4 || 
				mNetworkType == 5 || 
				mNetworkType == 6;
	}

	/**
	 * 下载库文件
	 */
	private byte[] downloadFile(String downUrl) {
		LogTool.i(TAG, "downloadFile. download the library gz file, url(%s)", downUrl);
		InputStream input = null;
		ByteArrayOutputStream byteArrayOut = null;
		BufferedOutputStream bufferOut = null;
		HttpURLConnection conn = null;
		try {
			conn = Func.getHttpURLConnection(downUrl, 10, 10);
			int responseCode = conn.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				LogTool.w(TAG, "downloadFile. abnormal response code(%s), url(%s)", responseCode, downUrl);
				return null;
			}
			// Sizes are kept as floats so the percentage below is computed without integer
			// division.
			float totalSize = conn.getContentLength();
			float downSize = 0;
			input = conn.getInputStream();
			byteArrayOut = new ByteArrayOutputStream();
			bufferOut = new BufferedOutputStream(byteArrayOut);
			byte[] b = new byte[10 * 1024];
			int len = 0;
			long fileDownStartTime = System.currentTimeMillis();
			long progressLastTime = fileDownStartTime;
			boolean isTimeout = false;
			// Reads 10 KB at a time into memory; the whole package is held as one byte array.
			while ((len = input.read(b)) != -1) {
				// Checked once per chunk, so a cancel takes effect at the next read at the latest.
				if (!mTaskEnabled) {
					LogTool.w(TAG, "downloadFile. task canceled, url(%s)", downUrl);
					return null;
				}
				
				// The 2-minute limit is measured from the start and checked only when a chunk
				// arrives, so a stalled read is bounded by the connection timeouts instead.
				isTimeout = (System.currentTimeMillis() - fileDownStartTime) > (120 * 1000);
				if (isTimeout) {
					LogTool.w(TAG, "downloadFile. download timeout(2 minutes), url(%s)", downUrl);
					break;
				}
				
				bufferOut.write(b, 0, len);
				downSize += len;

				if (mListener != null) {
					// Progress goes out at most once per 200 ms; example: 51200 of 204800 bytes
					// gives p = 25.
					int p = Double.valueOf(100.0F * downSize / totalSize).intValue();
					if (System.currentTimeMillis() - progressLastTime >= 200L) {
						mListener.progressChanged(p, (int) downSize, (int) totalSize);
						progressLastTime = System.currentTimeMillis();
					}
				}
			}
			
			if (isTimeout) {
				return null;
			}
			
			// The BufferedOutputStream may still hold bytes, so it must be flushed before the
			// array is read or the tail of the file would be lost.
			bufferOut.flush();
			return byteArrayOut.toByteArray();
		} catch (Exception e) {
			LogTool.e(TAG, "downloadFile. %s, url(%s)", e.toString(), downUrl);
			return null;
		} finally {
			Func.closeSilently(byteArrayOut);
			Func.closeSilently(bufferOut);
			Func.closeSilently(input);
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable t) {
					LogTool.e(TAG, "downloadFile. " + t.toString());
				}
			}
		}
	}

	public void setChangeParams(int networkType) {
		// Other network types keep the MAC found earlier, if any.
		mNetworkType = networkType;
		if (mNetworkType == 1) {
			mDeviceMac = Func.getEthMac(":");
		} else if (mNetworkType == 2) {
			mDeviceMac = Func.getWlanMac(":");
		}
	}

	public void enableTask(boolean enabled) {
		// Does not stop the timer; it only cancels a running download and stops the handler from
		// rescheduling.
		mTaskEnabled = enabled;
	}

	public synchronized void startTimerTask() {
		if (!mUpgradeEnabled) {
			return;
		}
		// Already running: a second start does not add a second schedule.
		if (mTimer != null && mTimerTask != null) {
			return;
		}
		try {
			if (mTimer == null) {
				mTimer = new Timer();
			}
			if (mTimerTask == null) {
				newTimerTask();
			}
			// The first check runs after mUpgradeDelayTime, then once per mUpgradePeriodTime.
			mTimer.schedule(mTimerTask, mUpgradeDelayTime, mUpgradePeriodTime);
			LogTool.i(
					TAG,
					"startTimerTask. upgrade delay time(%s minutes), upgrade period time(%s minutes)",
					(mUpgradeDelayTime / 60 / 1000),
					(mUpgradePeriodTime / 60 / 1000));
		} catch (Exception e) {
			LogTool.e(TAG, "startTimerTask. " + e.toString());
		}
	}

	public synchronized void stopTimerTask(boolean resetFailedCount) {
		if (!mUpgradeEnabled) {
			return;
		}
		if (mTimer != null || mTimerTask != null) {
			try {
				// A forced upgrade cut short by the stop still gets an end broadcast, reported as
				// failed.
				if (mIsSendStartBroadcast) {
					mIsSendStartBroadcast = false;
					sendBroadcast(false, false);
				}

				// Pending reports are dropped so a queued message cannot restart the timer right
				// after this stop.
				mHandler.removeMessages(MSG_DATA_REPORT);

				if (mTimerTask != null) {
					mTimerTask.cancel();
					mTimerTask = null;
				}
				if (mTimer != null) {
					mTimer.cancel();
					mTimer.purge();
					mTimer = null;
				}
				LogTool.i(TAG, "stopTimerTask.");
			} catch (Exception e) {
				LogTool.e(TAG, "stopTimerTask. " + e.toString());
			}

			if (resetFailedCount) {
				mFailedCount = 0;
			}

			// After any stop the next start waits 2 minutes and then repeats every 3 hours, unless
			// the caller sets new values first.
			mUpgradeDelayTime = mCustomCheckTime;
			mUpgradePeriodTime = mDefaultCheckTime;
		}
	}

	public void setOnUpgradeListener(OnUpgradeListener listener) {
		// The listener is read from both the Timer thread and the handler's thread.
		mListener = listener;
	}

	public OnUpgradeListener getOnUpgradeListener() {
		return mListener;
	}

	private static UpgradeTask sInstance;

}
