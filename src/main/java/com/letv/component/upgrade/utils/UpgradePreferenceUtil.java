/*
 * Persists upgrade scheduling and counters in shared preferences: when the next upgrade check and
 * the next remote silent download may happen, how often the user rejected an upgrade, how often
 * the library reloaded, an init time, and whether test endpoints are on. Time pairs are saved as a
 * start in milliseconds plus an interval in hours, and the getters combine them with danwei into
 * an absolute millisecond deadline. The interval pairs go through the UPGRADE preference file
 * directly, while the counters and flags go through PreferenceUtil's upgrade preferences and its
 * save helper. Every getter falls back to 0 or false when nothing was stored.
 */
package com.letv.component.upgrade.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.letv.component.upgrade.bean.UpgradeInfo;
import com.letv.component.utils.DebugLog;

public class UpgradePreferenceUtil {

    public static String TAG = "RemoteDownloadTaskService";
	/**
	 * Milliseconds in one hour (3,600,000), used to turn stored hour intervals into milliseconds.
	 */
	public static final int danwei = 60 * 60 * 1000;
	/**
	 * 保存升级间隔的key
	 */
	private static final String CURRENT_TIME = "current_time";
	private static final String TIME_INTERVAL = "time_interval";

	/** 远程静默升级配置 **/
	private static final String REMOTE_CURRENT_TIME = "remote_current_time";
	private static final String REMOTE_TIME_INTERVAL = "remote_time_interval";

	private static final String UPGRADE ="upgrade_setting";  


    /** 远程静默中，记录上次下载的value **/
    public static final String KEY_LAST_REMOTE_DOWN_VALUE = "upgarde_last_remote_down_value";
    
    /** 拒绝次数存储KEY **/
    public static final String KEY_REJECT_NUM = "upgarde_reject_num";
    /** 升级库重新加载的次数 */
    public static final String KEY_REPEAT_NUM = "upgarde_repeat_num";
    /** 升级初始化时间 */
    public static final String KEY_UPGRADE_INIT_TIME = "upgarde_init_time";
    /** 是否提醒 */
    public static final String KEY_UPGRADE_NOTIFY = "upgarde_is_notify";
    
    /** 是否开启测试地址 **/
    public static final String KEY_UPGRADE_DEBUG = "upgarde_debug";

    /**
     * 设置配置升级检测的间隔时间
     * 
     * @param context
     * @param timePoint
     *            起始时间
     * @param timeInterval
     *            时间间隔, 单位小时
     */
    public static void setUpgradeInterval(Context context, long timePoint, int timeInterval) {

        // Start and interval are written in one editor commit, so the pair is stored together.
        SharedPreferences sp = context.getSharedPreferences(UPGRADE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(CURRENT_TIME, timePoint);
		editor.putInt(TIME_INTERVAL, timeInterval);
		editor.commit();
    }

    /**
     * 得到起始时间+间隔时间=下次升级的时间
     * 
     * @return
     */
    public static long getUpgradeTimePoint(Context context) {
        
        SharedPreferences sp = context.getSharedPreferences(UPGRADE, Context.MODE_PRIVATE);
		int timeInterval =  sp.getInt(TIME_INTERVAL, 0);
		// Example: start 1,000,000 and interval 2 give 1,000,000 + 2 × 3,600,000 = 8,200,000, and
		// with nothing saved the result is 0. The product is computed in int, so intervals must
		// stay below about 596 hours to avoid wraparound before widening to long.
		return sp.getLong(CURRENT_TIME,0)+(danwei*timeInterval);
    }
    
    /**
     * 获取升级配置的SharedPreferences
     * @param context
     * @return
     */
    public static SharedPreferences getUpgradePreferences(Context context) {
    	return PreferenceUtil.getUpgradePreferences(context);
    }
    
    /**
     * 保存远程静默下载的时间和间隔，间隔默认8小时
     * @param bean
     */
    public static void setUpgradeThisRemoteDownValue(UpgradeInfo bean,Context context,String time,long thisTime) {
    	// Falls back to 8 hours when no bean is given or its prompt interval is 0; any non-zero
    	// value, even a negative one, is used as is.
    	int timeInterval = 8;
    	if(bean != null && bean.getPromptInterval() !=0){
    		timeInterval = bean.getPromptInterval();
    	}
    	// The time argument only labels this log line; thisTime is the value that gets stored.
    	DebugLog.log(TAG,time+",currentTimeMillis="+LetvUtil.unixTimeToDate(thisTime)+",timeInterval="+timeInterval);
    	SharedPreferences sp = context.getSharedPreferences(UPGRADE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(REMOTE_CURRENT_TIME, thisTime);
		editor.putInt(REMOTE_TIME_INTERVAL, timeInterval);
		editor.commit();
    }
    
    /**
     * 远程静默下载的时间+间隔时间
     * @return
     */
    public static long getUpgradeThisRemoteDownValue(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(UPGRADE, Context.MODE_PRIVATE);
    	// Same sum as getUpgradeTimePoint but over the remote pair; for example, thisTime 0 with
    	// the default 8 hours yields 28,800,000.
    	return sp.getLong(REMOTE_CURRENT_TIME, 0)+(danwei*sp.getInt(REMOTE_TIME_INTERVAL, 0));
    }
    
    /**
     * 远程静默下载上次的value值
     * @param value
     */
    public static void setUpgradeLastRemoteDownValue(long value,Context context) {
    	// Uses the same PreferenceUtil store that getUpgradeLastRemoteDownValue reads, so the two
    	// stay paired.
    	SharedPreferences preferences = getUpgradePreferences(context);
		Editor editor = preferences.edit();
		editor.putLong(KEY_LAST_REMOTE_DOWN_VALUE, value);
    	PreferenceUtil.save(editor);
	}

    /**
     * 远程静默下载上次的value值
     * @return
     */
    public static long getUpgradeLastRemoteDownValue(Context context) {
    	return getUpgradePreferences(context).getLong(KEY_LAST_REMOTE_DOWN_VALUE, 0);
    }

	/**
	 * 更新拒绝次数加一
	 */
	public static void addUpgradeRejectNum(Context context) {
		// Read, increment and write are separate steps; starting from an empty store, the first
		// call saves 1.
		int rejectNum = getUpgradeRejectNum(context);
		rejectNum++;
		setUpgradeRejectNum(rejectNum, context);
	}
	
	/**
	 * 设置更新拒绝次数
	 */
	public static void setUpgradeRejectNum(int num, Context context) {
		SharedPreferences preferences = getUpgradePreferences(context);
		Editor editor = preferences.edit();
		editor.putInt(KEY_REJECT_NUM, num);
		PreferenceUtil.save(editor);
	}

	/**
	 * 获取更新拒绝次数
	 */
	public static int getUpgradeRejectNum(Context context) {
		return getUpgradePreferences(context).getInt(KEY_REJECT_NUM, 0);
	}

    /**
     * 获取升级库重新加载的次数
     */
	public static int getUpgradeRepeatNum(Context context) {
		return getUpgradePreferences(context).getInt(KEY_REPEAT_NUM, 0);
	}

    /**
     * 升级库重新加载次数增加
     */
	public static void addUpgradeRepeatNum(Context context) {
		int rejectNum = getUpgradeRepeatNum(context);
        rejectNum++;
        setUpgradeRepeatNum(rejectNum, context);
	}
	/**
	 * 清空重新加载升级库的次数
	 */
	public static void clearUpgradeRepeatNum(Context context) {
		// Writes an explicit 0 instead of removing the key; readers see 0 either way because the
		// getter default is 0.
		SharedPreferences preferences = getUpgradePreferences(context);
		Editor editor = preferences.edit();
        editor.putInt(KEY_REPEAT_NUM, 0);
		PreferenceUtil.save(editor);;
	}

	/**
	 * Private, so the repeat counter changes only through the add and clear methods.
	 */
	private static void setUpgradeRepeatNum(int num, Context context) {
		SharedPreferences preferences = getUpgradePreferences(context);
		Editor editor = preferences.edit();
		editor.putInt(KEY_REPEAT_NUM, num);
        PreferenceUtil.save(editor);;
	}

	public static void setUpgradeInitTime(long time, Context context) {
		SharedPreferences preferences = getUpgradePreferences(context);
		Editor editor = preferences.edit();
		editor.putLong(KEY_UPGRADE_INIT_TIME, time);
        PreferenceUtil.save(editor);;
	}

	public static long getUpgradeInitTime(Context context) {
		return getUpgradePreferences(context).getLong(KEY_UPGRADE_INIT_TIME, 0);
	}

	public static long getNotifyTime(Context context) {
		// Reads KEY_UPGRADE_NOTIFY as a long, defaulting to 0 when absent.
		return getUpgradePreferences(context).getLong(KEY_UPGRADE_NOTIFY, 0);
	}

	/**
	 * Backs the URL choice in UpgradeHttpApi; the false default means production endpoints are
	 * used until setUpgradeDebug stores true.
	 */
	public static boolean isUpgradeDebug(Context context) {
		return getUpgradePreferences(context).getBoolean(KEY_UPGRADE_DEBUG, false);
    }

    public static void setUpgradeDebug(Context context, boolean debug) {
        SharedPreferences preferences = getUpgradePreferences(context);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_UPGRADE_DEBUG, debug);
        PreferenceUtil.save(editor);
	}
}
