/*
 * Installs itself as the process-wide uncaught exception handler and turns a crash into a stored
 * error record. init must run first, because it stores the context and the previous default
 * handler. On a crash, uncaughtException marks the report session, and handleException does three
 * things in order: it starts a CrashReportThread, fills deviceInfo with the package version and
 * the Build fields, and has buildCrashReport format that map and the stack traces into an ErrorMsg
 * for ErrorReporter to insert. The handler then waits three seconds and kills the process.
 */
package com.letv.bbs.crash;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.db.ErrorReporter;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * uncaught exception handler
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	/** same as System.defaultUncaughtExceptionHandler */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/** singleton */
	private static CrashHandler instance = new CrashHandler();
	/** application context */
	Context context;
	/** save device info */
	private Map<String, String> deviceInfo = new HashMap<String, String>();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// Captured before this handler replaces it, so a null throwable can still fall back to the
		// earlier handler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ReportDispatcher.getInstance(context).setSession("A0001");
		// handleException returns false only for a null ex, so every real crash takes the else
		// branch and defaultHandler is skipped.
		if (!handleException(ex) && defaultHandler != null) {
			Log.i(TAG, "uncaughtException android");
			defaultHandler.uncaughtException(thread, ex);
		} else {
			Log.i(TAG, "uncaughtException leme start");
			try {
				// Gives the thread started in handleException time to run before the process ends.
				// An interrupt only shortens the wait.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(TAG, "error : ", e);
			}
			Log.i(TAG, "uncaughtException leme end");
			ReportDispatcher.getInstance(context).reset();
			// Ends this process by pid. System.exit follows in case control returns.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new CrashReportThread(this).start();
		// Must fill deviceInfo before buildCrashReport reads the map.
		collectDeviceInfo(context);
		Uri errorUri = buildCrashReport(ex);
		// initCrashLog runs only when insertError returned a Uri.
		if (errorUri != null) {
			LemeLog.initCrashLog();
		}
		return true;
	}

	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A missing versionName is stored as the text "null", so the map never holds a
				// null value.
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "an error occured when collect package info", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Reads each field as a static field with get(null). Any field that throws, such
				// as one whose value is null and fails on toString, is skipped by the catch below.
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e(TAG, "fatal error occured when collect crash info", e);
			}
		}
	}

	private Uri buildCrashReport(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		// HashMap iteration order is not fixed, so the lines come out in no set order, one
		// "key=value" per line, e.g. "versionCode=12".
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// printStackTrace already prints the "Caused by" chain, so this loop writes each cause's
		// trace a second time on its own.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();

		LemeLog.printE(TAG, "FATAL LeMe App!", ex);
		// Uses category "A0001", the same code set as the session in uncaughtException. The
		// formatted text and the current crash log go into the record.
		ErrorMsg values = ErrorReporter.buildErrorMsg(context, "", null,
				"", "A0001", result,
				LemeLog.getCrashLog());
		return ErrorReporter.insertError(context, values);
	}

}
