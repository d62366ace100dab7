/*
 * Installs itself as the process-wide default uncaught-exception handler and, when enabled, starts
 * one crash-log upload holding the stack trace and device details. init must run first: it stores
 * the context the upload needs and keeps the previous handler, which still receives the crash.
 * After starting a report, the crashing thread sleeps three seconds before handing over. Without a
 * previous handler, it sleeps three seconds, then kills the process and exits with status 1.
 */
package com.fendetia.facesdk.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.fendetia.facesdk.api.CrashLogUploader;
import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.common.UserInfoStore;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	private static CrashHandler INSTANCE = new CrashHandler();
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	// A crash report is sent at most once per process
	private boolean reportPending = true;
	/**
	 * False by default. While false, no report is sent, but crashes still reach the previous
	 * handler.
	 */
	public boolean enabled = false;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	private CrashHandler() {
	}

	/**
	 * Always returns false, so the branch chosen in uncaughtException depends only on
	 * defaultHandler. Whether an upload started is read from reportPending instead.
	 */
	private boolean sendCrashReport(Throwable ex) {
		if (ex != null && this.enabled && reportPending) {
			String app_token;

			// context must already be set by init. The timestamp is sent in whole seconds, so 5999
			// ms becomes "5".
			app_token = UserInfoStore.getString(context.getApplicationContext(),
					"app_token");

			new CrashLogUploader(context, app_token,
					android.os.Build.MODEL, String.valueOf(System
							.currentTimeMillis() / 1000), "20160809", String.valueOf(Build.VERSION.SDK_INT),
					CrashReportInfo.stackTraceToString(ex),CrashReportInfo.buildDeviceInfo(context),new CrashUploadSuccessListener(this),new CrashUploadFailureListener(this));

			// Cleared once the upload has been created, so a second crash on another thread does
			// not send again.
			reportPending = false;
			return false;
		}
		return false;
	}

	public void init(Context e) {
		this.context = e;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Taken before sending, so comparing it with reportPending afterwards shows whether this
		// call started the upload.
		boolean wasPending = reportPending;
		if ((!sendCrashReport(ex) && defaultHandler != null)) {
			if (wasPending && !reportPending) {
				// A report was just started: give it some time before passing on the crash
				waitForReport();
			}
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// No default handler: give the report some time, then end the process
			waitForReport();
			Process.killProcess(Process.myPid());
			System.exit(1);
		}
	}

	/**
	 * An interruption ends the wait early and is only logged; crash handling then continues as
	 * normal.
	 */
	private void waitForReport() {
		try {
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
			Logger.logError("error : " + e);
		}
	}
}
