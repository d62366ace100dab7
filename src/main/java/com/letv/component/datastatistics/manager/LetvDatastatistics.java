/*
 * Wraps one DataReport in a process-wide singleton and forwards each reporting call to it,
 * reordering arguments and filling fixed slots along the way. Callers get the instance from
 * getInstance, which builds it lazily under a lock. Every send method delegates to the single
 * DataReport created in the private constructor.
 */
package com.letv.component.datastatistics.manager;

import android.content.Context;

import com.letv.component.datastatistics.kaka.DataReport;

public class LetvDatastatistics {

	/**
	 * Lock object for lazy creation of the singleton; holding it keeps two threads from both
	 * seeing null and each building an instance.
	 */
	private static final Object mInstanceSync = new Object();

	private static LetvDatastatistics datastatisticsManager = null;

	private DataReport dataReport;

	private LetvDatastatistics() {
		super();
		dataReport = new DataReport();
	}

	public static LetvDatastatistics getInstance() {
		synchronized (mInstanceSync) {
			if (datastatisticsManager != null) {
				return datastatisticsManager;
			}
			datastatisticsManager = new LetvDatastatistics();

		}
		return datastatisticsManager;
	}

	public void init(Context context, String appKey, boolean of) {
		dataReport.init(context, appKey, of);
	}

	/**
	 * 应用/页面操作信息
	 */
	public void sendActionInfo(Context context, String appversion,
			String apskey, String ver, String code, String desc, String act,
			String club, String pos, String refer, String tag, int cVal) {
		// Arguments are not passed in the order received: code moves to just after pos, cVal
		// follows it ahead of refer and tag, and the remark slot is filled with "-".
		dataReport.sendActionInfo(context, appversion, apskey, ver, desc,
				act, club, pos, code, cVal, refer, tag, "-");
	}

	public void sendActionInfo(Context context, String appversion,
			String apskey, String ver, String code, String desc, String act,
			String club, String pos, String refer, String tag, int cVal,
			String remark) {
		// Same reordering as the overload above, but the caller's remark replaces the "-"
		// placeholder.
		dataReport.sendActionInfo(context, appversion, apskey, ver, desc,
				act, club, pos, code, cVal, refer, tag, remark);
	}

	/**
	 * 发送环境信息
	 */
	public void sendEnvInfo(Context context, String appVersion, String apsKey,
			String action) {
		dataReport.sendEnvInfo(context, appVersion, apsKey, action);
	}

	/**
	 * 登录注销信息
	 */
	public void sendLoginInfo(Context context, String appVersion,
			String apskey, String utype, String gender, String birthday,
			String reftime, String type, int remark) {
		dataReport.sendLoginInfo(context, appVersion, apskey, utype, gender,
				birthday, reftime, type, remark);

	}

	public void sendErrorInfo(Context context, String appversion,
			String apskey, String reftime) {
		dataReport.sendErrorInfo(context, appversion, apskey, reftime);
	}

	public void sendPlayInfo(Context context, String utype, int code,
			int reason, int duration, String videoid, String title, String rate,
			int resolution, int disk, String refer, String type, String definit,
			String ext, String expand, String businant, String playtime,
			String reftime) {
		// Puts "0" and "1" ahead of utype and inserts "-" into six more slots, so only the
		// caller's seventeen values after context vary; for example, title is followed by rate,
		// then a "-", then resolution.
		dataReport.sendPlayInfo(context, "0", "1", utype, code, reason,
				duration, videoid, title, rate, "-", resolution, disk, refer,
				type, definit, ext, "-", expand, "-", businant, "-", playtime,
				"-", "-", reftime);
	}

	public void sendPVInfo(Context context, String appversion, String ver,
			String chanid, String code, String graded, String act,
			String want_id, String cVal, int eventType, String reftime,
			String tag) {
		dataReport.sendPVInfo(context, appversion, ver, chanid, code, graded,
				act, want_id, cVal, eventType, reftime, tag);
	}

}
