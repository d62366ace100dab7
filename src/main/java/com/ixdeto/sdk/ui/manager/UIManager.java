/*
 * Sets up the SDK at application start. UiConstantsInit copies the app id and the debug and dev
 * flags into the shared constants of the UI, player and push-stream modules, sets the crypto key,
 * starts the statistics manager and configures the image loader. It sends a one-off startup report
 * only in the process whose name equals the package name, which getProcessName finds in the
 * running-process list. The report gathers device, network, locale, version, user and carrier
 * details, and getCarrier turns the SIM operator code into a name. CmdHeader reads
 * UIConstants.APP_ID when built, so this setup must run before any request header is made.
 */
package com.ixdeto.sdk.ui.manager;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.letv.component.datastatistics.manager.LetvDatastatisticsManager;
import com.ixdeto.sdk.core.util.Cryptos;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.player.manager.util.Tools;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;
import com.ixdeto.sdk.ui.bean.StartupReportInfo;
import com.ixdeto.sdk.ui.request.RequestHelper;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.util.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class UIManager {
    /**
     * isDebug turns on DebugLog output; isDev is passed to the statistics manager and copied into
     * the other modules' dev flags.
     */
    public static void UiConstantsInit(Application context, String appId, boolean isDev, boolean isDebug) {
        UIConstants.APP_ID = appId;
        UIConstants.IS_DEBUG = isDebug;
        UIConstants.IS_DEV = isDev;
        DebugLog.setIsDebug(UIConstants.IS_DEBUG);
        Constants.IS_DEBUG = UIConstants.IS_DEBUG;
        Constants.IS_DEV = UIConstants.IS_DEV;
        LiveConstants.IS_DEV = UIConstants.IS_DEV;
        Cryptos.secretKey = UIConstants.getSecretKey();
        LetvDatastatisticsManager.getInstance().Init(context.getApplicationContext(), null, isDev);
        String mainProcessName = context.getPackageName();
        String processName = getProcessName(context,android.os.Process.myPid());
        // A component running in its own process has a name like the package plus ":suffix" and so
        // skips the report; a null name from getProcessName also skips it.
        if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(mainProcessName) && processName.equals(mainProcessName)) {
            reportStartUpLog(context, UIConstants.APP_ID);
        }

        DebugLog.log("LePlayer", "processName=" + processName);
        DebugLog.log("LePlayer", "mainProcessName=" + mainProcessName);

        //初始化ImageLoader
        initImageLoader(context.getApplicationContext());
    }

    /**
     * Scans the running processes for the pid and returns the matching name; it returns null when
     * the system gives no list or when no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    private static void reportStartUpLog(Context context, String appId) {
        // The model is URL-encoded, so "Model 5" is sent as "Model+5"; a null model becomes an
        // empty string.
        final String model = Build.MODEL != null ? URLEncoder.encode(Build.MODEL) : "";
        final String os = Build.VERSION.RELEASE;
        final String nt = CoreUtils.getNetTypeInEnString(context);
        final String cip = Tools.getLocalIpAddress(context);
        // getDeviceId needs the phone-state permission on newer platforms; without it getIMEI
        // gives null.
        final String deviceId = CoreUtils.getIMEI(context);
        String ver = "";

        String carrier = getCarrier(context);
        // The report's locale puts the country first with an underscore, for example "US_en", the
        // reverse of the header's "en-US".
        Locale locale = context.getResources().getConfiguration().locale;
        String strLocal = locale.getCountry() + "_" + locale.getLanguage();
        try {
            // The versionCode is sent as text; if the package lookup fails, ver stays empty and
            // the report still goes out.
            ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        StartupReportInfo startupReportInfo = new StartupReportInfo();
        startupReportInfo.setAppId(appId);
        startupReportInfo.setLogType("4");
        startupReportInfo.setCip(cip);
        startupReportInfo.setOs(os);
        startupReportInfo.setNt(nt);
        startupReportInfo.setDevice(model);
        startupReportInfo.setPlat("android");
        startupReportInfo.setDeviceid(deviceId);
        startupReportInfo.setUserId(LoginUtil.getUid(context));
        startupReportInfo.setLocale(strLocal);
        startupReportInfo.setVer(ver);
        startupReportInfo.setCarrier(carrier);
        RequestHelper requestHelper = new RequestHelper();
        requestHelper.reportUGCStartupLog(context, startupReportInfo);
    }

    /**
     * 获取运营商SP
     */
    private static String getCarrier(Context context) {
        /**
         * 运营商字段 移动-ChinaMobile 联通-ChinaUnicom 电信-ChinaTelecom 无卡-unkwon 其它-原始运营商代码
         */
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Matching uses startsWith, so any longer code that begins with a listed prefix maps to
        // the same name.
        String operatorString = telephonyManager.getSimOperator();
        String carrier = operatorString;
        if (TextUtils.isEmpty(operatorString)) {
            carrier = "unkwon";
        } else if (operatorString.startsWith("46000") || operatorString.startsWith("46002")
                || operatorString.startsWith("46007")) {
            carrier = "ChinaMobile";
        } else if (operatorString.startsWith("46001") || operatorString.startsWith("46006")) {
            carrier = "ChinaUnicom";
        } else if (operatorString.startsWith("46003") || operatorString.startsWith("46005")
                || operatorString.startsWith("46011")) {
            carrier = "ChinaTelecom";
        }
        return carrier;
    }

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        // The disk cache folder comes from StorageUtils given a relative path; it is logged and
        // then handed to the UnlimitedDiscCache below.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "WhatsLIVE/Cache");
        com.ixdeto.sdk.core.util.DebugLog.log("cacheDir", cacheDir.getPath());
        // Three loader threads run below normal priority, and the newest queued task is served
        // first (LIFO). Images in memory are held at most 720 by 1280, with only one size per
        // image. Limits: 2 * 1024 * 1024 = 2 MB in memory, and 50 * 1024 * 1024 = 50 MB and 100
        // files on disk.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(720, 1280)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .memoryCache(new WeakMemoryCache()).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheFileNameGenerator(
                        new HashCodeFileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100)
                .diskCache(new UnlimitedDiscCache(cacheDir)).writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

}
