/*
 * Holds the player SDK's shared constants: source type codes, storage paths, two executors,
 * service URLs with test variants, report keys, upload status codes and error codes. Three getters
 * choose the test or production value of the API base URL, the ssl auth flag and the statistics
 * log URL by reading the mutable IS_DEV flag on every call, so changing that flag at runtime
 * changes what later calls return. The test URLs can be overridden through system properties,
 * which are read once when the class loads.
 */
package com.ixdeto.sdk.player.manager.util;

import android.os.Environment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Constants {
	/**
	 * Source type codes run from 1 to 7, and no code here uses 0.
	 */
	public static final int SOURCE_TYPE_LECLOUD = 1;// 乐视云点播
	public static final int SOURCE_TYPE_RTMP_LIVE = 2;// rtmp直播
	public static final int SOURCE_TYPE_TXCLOUD = 3;// 腾讯云直播
	public static final int SOURCE_TYPE_LEHLS = 4;// 乐视云直播
	public static final int SOURCE_TYPE_REPLAY = 5;// 我们的录制点播
	public static final int SOURCE_TYPE_UPLOADED_VIDEO = 6;// 离线上传
	public static final int SOURCE_TYPE_TXREPLAY = 7;// 腾讯录制点播
    public static final String homeFile = "/homeFile";

	public final static String TAG = "LePlayer";
	/**
	 * Both paths are taken from external storage when the class loads, so they stay fixed for the
	 * process even if storage changes later.
	 */
	public static final String ROOT_PATH = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * HomeJsonFileUtil builds its log and statistics folders under this path when external storage
	 * is present.
	 */
	public static final String rootFolder = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/WhatsLIVE";

	/**
	 * Values for the play end state report.
	 */
	public static final int PLAY_END_UNNORMAL = 0;
	public static final int PLAY_END_NORMAL = 1;

	// 线程池
	public final static ExecutorService executor = Executors
			.newSingleThreadExecutor();
	/**
	 * executor has a single thread, so HomeJsonFileUtil's background writes run one at a time in
	 * submission order; poolExecutor runs up to three tasks at once.
	 */
	public static final ExecutorService poolExecutor = Executors
			.newFixedThreadPool(3);

	// cdn
	public static final String LECLOUD_GSLB_ADDRESS = "r.gslb.lecloud.com";

	/**
	 * Production API base; getBaseUrl returns it whenever IS_DEV is false.
	 */
	public static final String BASE_URL = "http://api.videoapp.example"; // 域名


	// The test addresses can be pointed elsewhere (this machine in tests) with these settings.
	public static final String BASE_URL_TEST = System.getProperty("ixdeto.test.api", "http://203.0.113.10:80/api");

    /**
     * Production statistics URL, paired with UGC_LOG_URL_TEST and chosen by getUgcLogUrl.
     */
    public static final String UGC_LOG_URL = "http://pingback.videoapp.example/log.html"; //正式

    /**
     * System.getProperty returns the second argument when the property is unset; the value is
     * fixed at class initialization.
     */
    public static final String UGC_LOG_URL_TEST = System.getProperty("ixdeto.test.log", "http://10.135.30.130/log.html");
	/**
	 * Passed to the CDE service as ssl_auth: 0 in production and 1 in the test environment.
	 */
	private static final int SSL_AUTH = 0;
	private static final int SSL_AUTH_TEST = 1;

	public static final String LE_CLOUD_HTTPDNS_URL = "http://hdns.lecloud.com/d";

	public static final String REPORT_KEY_LOAD_FIRST_FRAME = "loadFirstFrame";
	public static final String REPORT_KEY_SHOW_FIRST_FRAME = "showFirstFrame";

	// ugc统计数据使用的key
	public static final String REPORT_KEY_PLAYER_VERSION = "playerVersion";
	/**
	 * Report keys are plain strings, so changing one changes the name that entry is stored under.
	 */
	public static final String REPORT_KEY_CDE_TIME = "cdeTime";// cde
																// linkshell成功所使用的时间
	public static final String REPORT_KEY_PLAYER_LIFE = "playerLife";// 播放器从初始化到销毁总共用时
	public static final String REPORT_KEY_PROGRAMID = "programId";
	public static final String REPORT_KEY_USERID = "userId";
	public static final String REPORT_KEY_GET_PLAYURL_TIME = "getPlayUrlTime";// 获取播放地址时间
	public static final String REPORT_KEY_PLAY_TIME = "playTime";// 正常播放视频时间
	public static final String REPORT_KEY_PERIOD_TIME = "periodTime";// 当前播放时间
	public static final String REPORT_KEY_PLAY_TYPE = "playType";// 直播 点播 回放
	public static final String REPORT_KEY_PLAY_ERROR_LOG = "playLog";
	public static final String REPORT_KEY_PLAY_END_STATE = "playEndState";// 播放结束状态
																			// （1
																			// -
																			// 正常；0
																			// -
																			// 不正常）
	public static final String REPORT_KEY_PLAY_END_LOG = "playEndLog";
	public static final String REPORT_KEY_TOTAL_PLAY_TIME = "totalPlayTime";// 播放总时长
	public static final String REPORT_KEY_PLAY_INIT_TIME = "playerInitTime";// 播放器初始化时间
	public static final String REPORT_KEY_END_TYPE = "reporttype";
	public static final String REPORT_KEY_LOG_TYPE = "logType";
	public static final String REPORT_REQUEST_IP_TIME = "requestIPTime";

	public static final String REPORT_KEY_PLAT = "plat";
	public static final String REPORT_KEY_VER = "ver";
	public static final String REPORT_KEY_CIP = "cip";
	public static final String REPORT_KEY_NT = "nt";
	public static final String REPORT_KEY_DEVICE = "device";
	public static final String REPORT_KEY_OS = "os";
	public static final String REPORT_KEY_IMEI = "imei";

	public static final String REPORT_KEY_VIDEO_SOURCE = "videoSource";
	public static final String REPORT_KEY_STREAM_ID = "streamId";
	public static final String REPORT_KEY_BITRATE = "bitrate";
	public static final String REPORT_KEY_VIDEO_TYPE = "videotype";
	public static final String REPORT_KEY_VIDEO_URL = "videourl";
	// 上传离线视频状态
	public static final int UGC_STATUS_DECODE = -1;
	/**
	 * Negative statuses mark failures, 0 marks offline and 1 online.
	 */
	public static final int UGC_STATUS_LIVE_FAILED = -2;
	public static final int UGC_STATUS_OFFLINE = 0;
	public static final int UGC_STATUS_ONLINE = 1;

	public static final String LOG_SUFFIX = ".log";
	// ------播放结束方式
	public static final int END_TYPE_ERROR = 2;
	/**
	 * End type codes 0 to 2 for how playback ended.
	 */
	public static final int END_TYPE_FIRST_PIC_AFTER = 0;// 后切换
	public static final int END_TYPE_FIRST_PIC_PRE = 1;// 前切换

	/**
	 * Not final, so other code can switch logging at runtime.
	 */
	public static boolean IS_DEBUG = true; // 是否打印日志
	/**
	 * Mutable switch read by each getter below on every call; CdeUtils reads it only when it
	 * starts, so a change after start doesn't reach the running service.
	 */
	public static boolean IS_DEV = false; // 是否是测试环境

	/**
	 * Mutable pool limits with no readers in this class.
	 */
	public static int poolLimit = 2;// UGC日志池限制大小
	public static int poolLimit2 = 2;
	public static int poolLimit3 = 0;
	public static final String LOG_DIR = "/WhatsLIVE/Log/";

	public static final String PLAY_LOG_NAME = "LePlayLog";

	/*
	 * 返回接口地址
	 */
	public static String getBaseUrl() {
		// With IS_DEV true this returns BASE_URL_TEST, which is the default unless the
		// ixdeto.test.api property was set before the class loaded.
		if (IS_DEV) {
			return BASE_URL_TEST;
		} else {
			return BASE_URL;
		}
	}

	// 获取ssl auth
	public static int getSslAuth() {
		// Picks the ssl_auth value that CdeUtils.startCde writes into the service parameters.
		if (IS_DEV) {
			return SSL_AUTH_TEST;
		} else {
			return SSL_AUTH;
		}
	}

	/*
	 * 返回统计地址
	 */
	public static String getUgcLogUrl() {
		if (IS_DEV) {
			return UGC_LOG_URL_TEST;
		} else {
			return UGC_LOG_URL;
		}
	}

	/**
	 * Playback categories: Live, MultLive, Replay and ReplayLive.
	 */
	public enum VideoType {
		Live, MultLive, Replay, ReplayLive;
	}

	/**
	 * Error codes run contiguously from 700 to 714, with 730 as the catch-all.
	 */
	public static final int ERROR_LIVE_INFO_IS_NULL = 700;
	public static final int ERROR_CMD_DATA_IS_NULL = 701;
	public static final int ERROR_LIVEID_NO_VALUE = 702;
	public static final int ERROR_SOURCE_TYPE_IS_ZERO = 703;
	public static final int ERROR_RESPONSE_STREAM_IS_NULL = 704;
	public static final int ERROR_RESPONSE_VIDEO_INFO_IS_NULL = 705;
	public static final int ERROR_RESPONSE_SOURCE_IS_NULL = 706;
	public static final int ERROR_PLAY_MODE_WRONG = 707;
	public static final int ERROR_PLAY_PARAMS_WRONG = 708;
	public static final int ERROR_IPINFO_REGEXP = 709;
	public static final int ERROR_IPINFO_SOURCE_DATA_IS_NULL = 710;
	public static final int ERROR_IPINFO_IS_NULL = 711;
	public static final int ERROR_SOURCE_UGC_STATUS_OFFLINE = 712;
	public static final int ERROR_SOURCE_UGC_STATUS_FAILED = 713;
	public static final int ERROR_PLAY_PRELOADING_TYPE_WRONG = 714;
	public static final int ERROR_OTHER = 730;
}
