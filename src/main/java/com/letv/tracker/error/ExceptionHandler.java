/*
 * Reports tracker failures to a remote endpoint as a GET request carrying the device id, a type
 * and a message. Each report is gated by a send-priority check.
 */
package com.letv.tracker.error;

import com.letv.tracker.util.ConnectionUtil;
import com.letv.tracker.util.TrackerLog;
import com.letv.tracker2.agnes.Agnes;

public class ExceptionHandler {
	private static final String TAG="AgnesTracker_ExceptionHandler";
	protected static final String AGNES_HOME = "http://tracker.example/agnes_home/report";

	private static void reportException(String type, String msg) {
		String imei = Agnes.getInstance().getEnv().getBootup().getId();
		try {
			// Parameters are joined in a fixed order and inserted as given.
			String request = String.format("imei=%s&type=%s&msg=%s", imei, type, msg);
			ConnectionUtil.sendGet(AGNES_HOME, request);
		} catch (Exception e) {
			TrackerLog.error(TAG, "", "Send exception failed");
		}
	}

	public static  void agnesRestarted() {
		if (Agnes.getInstance().canSendMedium())
			new Thread(new Runnable() {
				public void run() {
					reportException("AgnesException", "agnes restart abnormal");
				}
			}).start();
	}

	public static  void initEnvFailed(final String error) {
		if (Agnes.getInstance().canSendHigh())
			new Thread(new Runnable() {
				public void run() {
					reportException("AgnesException", "agnes init failed : " + error);
				}
			}).start();
	}

	/**
	 * Unlike the other two reports, this one sends on the calling thread.
	 */
	public static  void serverAbnormal(final String msg) {
		if (Agnes.getInstance().canSendMedium())
			reportException("ServerException", msg);
	}

}
