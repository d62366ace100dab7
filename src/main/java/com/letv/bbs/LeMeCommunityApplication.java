/*
 * Sets up the app process once at startup and later fetches and applies server configuration.
 * onCreate returns at once in any process whose name differs from the package name, so secondary
 * processes skip all setup. In the main process it initialises storage paths, preferences,
 * logging, channel, account, analytics, push, crash handling, database, SDK flags and the image
 * loader, in an order where later steps read earlier results. It then records whether the login
 * name or app version differ from the stored ones. initHttpRequest throttles configuration
 * requests whose callbacks hold this instance, and the package-private Config helpers write server
 * values into static fields and preferences.
 */
package com.letv.bbs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.LogoutListener;
import com.letv.bbs.bean.ADImageInfoBean;
import com.letv.bbs.bean.ConfigBean.Config;
import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.crash.CrashHandler;
import com.letv.bbs.db.DatabaseHelper;
import com.letv.bbs.db.DatabaseManager;
import com.letv.bbs.db.ErrorCodeTable;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.HomeHotFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.pushlib.PushUtils;
import com.letv.bbs.report.BigDataReportUtil;
import com.letv.bbs.report.UmengReportUtil;
import com.letv.bbs.request.RequestSigner;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DeviceInfo;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.upload.config.LetvUploadConfiguration;
import com.ixdeto.sdk.core.util.Cryptos;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.player.manager.util.CdeUtils;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.push.util.UmengPushUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LeMeCommunityApplication extends Application {

    private static final boolean DEBUG_FLAG = true;
    private static final String LOG_TAG = "LeMeCommunityApplication";

    public static int sCreateState = -1;
    /**
     * Set in onCreate when a stored login name differs from the current one; this class never sets
     * it back to false.
     */
    public boolean loginChanged = false;
    /**
     * Also true on the first run, when no version is stored yet.
     */
    public boolean appVersionChanged = false;
    public boolean settingsLoaded = false;
	public String currentLoginName;
    /**
     * Only assigned in the main process's onCreate, so every method here that uses it needs that
     * setup to have run first.
     */
    PreferencesUtil prefs;
    /**
     * Doubled on each initHttpRequest call; starting at 1 means the first call never requests.
     */
    private int httpRequestCount = 1;
    public List<Activity> activityStack = new ArrayList<>();

    /**
     * Both callbacks keep a reference to this application instance.
     */
    private ApiRequestCallBack<String> settingsCallBack = new SettingsCallBack(
            this, this, "SettingsCallBack");
    private ApiRequestCallBack<String> configCallBack = new ConfigCallback(this, this, "ConfigCallBack");

    private final static int ZERO = 0;

    private Set<String> pendingTags = new HashSet<>();

    /** 服务器下发的随机页码配置 */
    void applyRandomPageConfig(Config cfg) {
        // Each of the three values is applied only when non-empty and all digits; otherwise the
        // current static value in HomeHotFragment is kept, e.g. "10" sets 10 while "-1" or ""
        // changes nothing.
        if (cfg != null) {
            if (!TextUtils.isEmpty(cfg.or_random_page_start)) {
                if (TextUtils.isDigitsOnly(cfg.or_random_page_start)) {
                    HomeHotFragment.minPage = Integer.valueOf(cfg.or_random_page_start);
                    LemeLog.printI(LOG_TAG, "RANDOM_PAGE_START = " + HomeHotFragment.minPage);
                }
            }
            if (!TextUtils.isEmpty(cfg.or_random_page_end)) {
                if (TextUtils.isDigitsOnly(cfg.or_random_page_end)) {
                    HomeHotFragment.maxPage = Integer.valueOf(cfg.or_random_page_end);
                    LemeLog.printI(LOG_TAG, "RANDOM_PAGE_END = " + HomeHotFragment.maxPage);
                }
            }
            if (!TextUtils.isEmpty(cfg.or_randome_page_inc)) {
                if (TextUtils.isDigitsOnly(cfg.or_randome_page_inc)) {
                    HomeHotFragment.pageSpan = Integer.valueOf(cfg.or_randome_page_inc);
                    LemeLog.printI(LOG_TAG, "RANDOM_PAGE_INC = " + HomeHotFragment.pageSpan);
                }
            }
        }
    }

    /** 持久化活动页链接 */
    final void saveActivityUrl(Config cfg) {
        if (cfg != null) {
            prefs.putStringNow("activity_url", cfg.activity_url);
        }
    }
    
    final void saveWelcomeConfig(Config cfg) {
        if (cfg != null) {
            LemeLog.printD(LOG_TAG, "welcome config: " + cfg.toString());
            prefs.putStringNow("welcome_timeout", cfg.welcome_timeout);
            
            // getPath has no trailing separator, hence the added slash.
            String imageDir = getApplicationContext().getDir("imagefile", MODE_PRIVATE).getPath() + "/";
            // Merges into any previously stored image info rather than replacing it, then writes
            // the result back as JSON under the same key name.
            ADImageInfoBean mADImageInfoBean = (ADImageInfoBean) new SharedPreManager(this).getBean("welcome_images_info", ADImageInfoBean.class);
            if (mADImageInfoBean == null) {
                mADImageInfoBean = new ADImageInfoBean();
                LemeLog.printD(LOG_TAG, "create adImageInfoBean");
            } else {
                LemeLog.printD(LOG_TAG, "update adImageInfoBean: " + mADImageInfoBean);
            }
            mADImageInfoBean.addAllADImageInfo(cfg.welcome_images, cfg.welcome_url, imageDir);
            prefs.putStringNow("welcome_images_info", new Gson().toJson(mADImageInfoBean));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Application.onCreate runs in every process of the app; a pid missing from the running
        // list gives null, which also fails the check below and skips setup.
        String processName = getProcessName(android.os.Process.myPid());
        String packageName = getPackageName();
        LemeLog.printI(LOG_TAG, "onCreate packageName=" + packageName + ", processName=" + processName);
        if (TextUtils.isEmpty(packageName) || !packageName.equals(processName)) {
            return;
        }

        /** 注意：初始化该变量的功能不得随意移动位置，否则该变量未及时初始化可能导致其它逻辑出错 */
        AppConstants.ROOT_DIR = CommonUtil.getCacheDirPath(getApplicationContext());

        // Preferences must be ready before initUmengPush and the login and version checks below
        // read them.
        prefs = PreferencesUtil.getInstance(this);
        LemeLog.initCrashLog();

        // Must run before initUmengPush, which passes the loaded channel to the push SDK.
        ChannelUtils.loadChannel(this);

        AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
        accountHelper.init();
        accountHelper.checkLoginStatus((LogoutListener) null);

        initDeviceData();

        initUmengPush();
        PushUtils.getInstance(getApplicationContext()).init();
        // After the push client's init, which installs its own default handler.
        CrashHandler.getInstance().init(getApplicationContext());

        DatabaseManager.initialize(new DatabaseHelper(this));
        ErrorCodeTable.initErrorMap();

        initSdkConstants();
        // Relies on ROOT_DIR having been set at the top of this method.
        BitmapHelper.init(getApplicationContext(), AppConstants.ROOT_DIR);
        RequestSigner.initCommonParams();
        ConnectivityReceiver mConnectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered once on each main-process start.
        registerReceiver(mConnectivityReceiver, mFilter);

        currentLoginName = AccountHelper.getInstance(getApplicationContext()).getLoginName();
        String lastLoginName = prefs.getString("login_name", "");
        if (lastLoginName != "") {
            if (!TextUtils.equals(currentLoginName, lastLoginName)) {
                loginChanged = true;
            }
        }

        String currentAppVersionName = new DeviceInfo(getApplicationContext()).getAppVersion();
        String lastAppVersionName = prefs.getString("app_version_name", "");
        // Written back immediately, so appVersionChanged is true only on the first start after the
        // version changes or with nothing stored.
        appVersionChanged = !TextUtils.equals(currentAppVersionName, lastAppVersionName);
        prefs.putStringNow("app_version_name", currentAppVersionName);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops what startCde started in initSdkConstants.
        CdeUtils.getInstance().stopCde();
    }

    /**
     * 关于设备的数据统计初始化
     */
    private void initDeviceData() {
    	//基础数据初始化
        BigDataReportUtil.getInstance(this).getApp();
        //app版本号
        BigDataReportUtil.getInstance(this).setAppVersion(
                CommonUtil.getVersionName(getApplicationContext()));
        DataReportUtil.getInstance(this).init();
        //umeng初始化
        UmengReportUtil.getInstance(this).init();
        LemeLog.printD(LOG_TAG, "dataInit deviceInfo=" + UmengReportUtil.getDeviceInfo(this));
    }

    private void initSdkConstants() {
        UIConstants.APP_ID = "APP_ID_PLACEHOLDER";

        // With DEBUG_FLAG true, the IS_DEBUG flags become true, while the IS_DEV flags, and the
        // upload IS_DEBUG_MODEL copied from IS_DEV, become false.
        UIConstants.IS_DEBUG = DEBUG_FLAG;
        DebugLog.setIsDebug(UIConstants.IS_DEBUG);
        UIConstants.IS_DEV = !DEBUG_FLAG;
        DebugLog.setIsDebug(UIConstants.IS_DEBUG);
        Constants.IS_DEBUG = UIConstants.IS_DEBUG;
        Constants.IS_DEV = UIConstants.IS_DEV;
        LiveConstants.IS_DEV = UIConstants.IS_DEV;
        Cryptos.secretKey = UIConstants.getSecretKey();
        LetvUploadConfiguration.IS_DEBUG_MODEL = UIConstants.IS_DEV;
        LetvUploadConfiguration.CMS_URL = UIConstants.getBaseUrl();

        initImageLoader(getApplicationContext());

        CdeUtils.getInstance().startCde(getApplicationContext());

    }

    public void initImageLoader(Context context) {
        // Disk cache lives in a fixed subfolder of the app's own cache directory.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "WhatsLIVE/Cache");
        com.ixdeto.sdk.core.util.DebugLog.log("cacheDir", cacheDir.getPath());
        // Up to 3 loading threads at below-normal priority; LIFO order loads the most recently
        // requested image first, and images kept in memory are capped at 720x1280.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(720, 1280)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .memoryCache(new WeakMemoryCache())
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    /** 获取进程名 */
    @Nullable
    private String getProcessName(int pid) {
        // Scans the running app processes for the given pid; returns null when the list is
        // unavailable or the pid is not in it.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }

        return null;
    }

    /**
     * 发起配置请求：每次调用计数翻倍，达到4且网络可用时请求并把计数重置为2
     */
    public synchronized void initHttpRequest() {
        boolean isNetworkAvailable = CommonUtil.isNetworkAvailable(this);
        // Trace: the count goes 2 on the first call (skip), 4 on the second (request, reset to 2),
        // then 4 again on each later call with network; calls made offline keep doubling, so the
        // next online call requests.
        httpRequestCount <<= 1;
        LemeLog.printI(LOG_TAG, "initHttpRequest"
                + " isNetworkAvailable = " + isNetworkAvailable + ", appCreateed = " + httpRequestCount);
        if (isNetworkAvailable && httpRequestCount >= 4) {
            LemeLog.printI(LOG_TAG, "req Config");
            HttpRequestFactory.getSystemSettings(this, settingsCallBack);
            HttpRequestFactory.getAppConfig(this, configCallBack);
            httpRequestCount = 2;
        } else {
            LemeLog.printI(LOG_TAG, "skip update Config");
        }
    }

    /** 错误码版本号 */
    long errorCodeVer = 0;

	final void checkErrorCodeVersion(Config cfg) {
        // errorCodeVer changes only for a non-empty, all-digit value; otherwise it keeps the last
        // accepted version, 0 at start.
        if (!TextUtils.isEmpty(cfg.errorcode_ver) && TextUtils.isDigitsOnly(cfg.errorcode_ver)) {
            errorCodeVer = Long.valueOf(cfg.errorcode_ver);
		}

        long oldErrorCodeVer = prefs.getLong("errorcode_ver_2", 0);

		LemeLog.printI(LOG_TAG, "oldErrorCodeVer = " + oldErrorCodeVer + " curErrorCodeVer = " + errorCodeVer);
        // Fetches the table only when the server version is newer than the stored one, e.g. stored
        // 3 and server "5" request while "3" or "" do not; the stored value is not updated here.
        if (errorCodeVer > oldErrorCodeVer) {
			requestErrorCodes();
        }
    }

    private void requestErrorCodes() {
        // The ErrorCodeCallback is wrapped by DetectionManager for ErrorCodeBean responses before
        // being handed to the request.
        HttpRequestFactory.getErrorCode(this, DetectionManager.getInstance(this).request(ErrorCodeBean.class, new ErrorCodeCallback(this)));
    }

    private void initUmengPush() {
        String timeStr = prefs.getString("umeng_push_rest_time", "");
        // 需为4个逗号分隔的数字，否则传null
        int[] timeArr = null;
        if (!TextUtils.isEmpty(timeStr)) {
            // Example: "22,0,8,0" becomes {22,0,8,0}; "22,,8,0" fills only 3 slots and is dropped;
            // split also discards trailing empties, so "22,0,8," has 3 parts and fails the length
            // test.
            String[] split = timeStr.split(",");
            if (split != null && split.length == 4) {
                timeArr = new int[split.length];

                int i = ZERO;
                for (String s : split) {
                    // isDigitsOnly is true for an empty string, so empty parts are skipped here
                    // and leave the array incomplete.
                    if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                        timeArr[i++] = Integer.parseInt(s);
                    }
                }

                if (i != 4) {
                    timeArr = null;
                }
            }
        }

        // timeArr is null unless exactly four numbers were parsed.
        UmengPushUtils.getmInstance(getApplicationContext()).init(ChannelUtils.channel, timeArr);
    }

    public boolean isForeground(String activityName) {
        LemeLog.printE(LOG_TAG, "isForeground className: " + activityName);
        
        boolean flag = false;
        if (TextUtils.isEmpty(activityName)) {
            return flag;
        }

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is compared, by fully qualified class
        // name; an empty name returns false without querying.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (activityName.equals(cpn.getClassName())) {
                flag = true;
            }
        }
        return flag;
    }
}
