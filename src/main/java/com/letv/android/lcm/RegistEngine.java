/*
 * Turns each push registration, binding, pause/resume and app-state request into a blocking round
 * trip with the push service. A public method builds an explicit Intent through a *Before helper.
 * A *Wrap helper then fills its extras and tags the request kind in "extra_push". A *After helper
 * starts the service and parks the calling thread on the waiter for that kind. The matching
 * on*Receive callback copies the reply's result code, error text and any payload into that waiter,
 * which wakes the caller, and a nonzero code becomes a PushException.
 */
package com.letv.android.lcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadatec.stvpush.serialize.DataPref;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.util.List;

public class RegistEngine implements PushRegistInterface {

	private final Context context;

	/**
	 * Stored registration state; here only a successful unregister reply touches it, clearing the
	 * reg id and its expiry.
	 */
	private DataPref mDataPref;
	/**
	 * One waiter per reply kind, each released by one on*Receive callback: registWait also carries
	 * the reg id, getAppStateWait the state string, and binderWait serves both bind and unbind.
	 */
	private final WaitForString registWait = new WaitForString();
	private final WaitForResult unRegistWait = new WaitForResult();
	private final WaitForResult binderWait = new WaitForResult();
	private final WaitForResult pauseWait = new WaitForResult();
	private final WaitForResult resumeWait = new WaitForResult();
	private final WaitForString getAppStateWait = new WaitForString();
	
	/**
	 * Push service target resolved once at construction and set on every request Intent, so each
	 * request is explicit.
	 */
	private ComponentName component;

	RegistEngine(Context context) {
		this.context = context;
		this.mDataPref = DataPref.getInstance(context);
		component = SystemUtils.getPushComponent(context);
	}

	/**
	 * sendId, when not null, travels as the "token" extra; the returned string is the reg id from
	 * the reply.
	 */
	@Override
	public String register(String appId, String appKey, String sendId)
			throws PushException {
		Intent intent = registBefore();
		registerWrap(intent, appId, appKey, sendId);
		return registAfter(intent);
	}

	@Override
	public String register(String appId, String appKey) throws PushException {
		Intent intent = registBefore();
		registerWrap(intent, appId, appKey, null);
		return registAfter(intent);
	}

	@Override
	public boolean unRegister(String appId, String appKey)
			throws PushException {
		Intent intent = unRegistBefore();
		unRegisterWrap(intent, appId, appKey);
		return unRegistAfter(intent);
	}

	/**
	 * No app id or key is sent; the list is joined into one "sendids" extra and the request is
	 * tagged REGISTER2 rather than REGISTER.
	 */
	@Override
	public String register(List<String> sendIds) throws PushException {
		Intent intent = registBefore();
		registerWrap(intent, null, sendIds);
		return registAfter(intent);
	}

	@Override
	public String register(String appAlias, List<String> sendIds)
			throws PushException {
		Intent intent = registBefore();
		registerWrap(intent, appAlias, sendIds);
		return registAfter(intent);
	}

	/**
	 * Passes "[all]" as the send id, the same value unregisterWrap substitutes for null, so this
	 * call and unRegister(null) send identical requests.
	 */
	@Override
	public boolean unRegister() throws PushException {
		Intent intent = unRegistBefore();
		unregisterWrap(intent, null, "[all]");
		return unRegistAfter(intent);
	}

	@Override
	public boolean unRegister(String sendId) throws PushException {
		Intent intent = unRegistBefore();
		unregisterWrap(intent, null, sendId);
		return unRegistAfter(intent);
	}

	/**
	 * An empty or null userId is rejected with code 2050 before the service check runs or any
	 * Intent is built.
	 */
	@Override
	public boolean bindUser(String userId) throws PushException {
		if (TextUtils.isEmpty(userId)) {
			// 当用户名为空时抛出异常
			throw new PushException(2050, "tokencan't be null");
		}
		Intent intent = bindBefore();
		bindUserWrap(intent, userId);
		return bindAfter(intent);
	}

	/**
	 * Shares binderWait with bindUser, so its reply must come back through onBindReceive.
	 */
	@Override
	public boolean unbindUser() throws PushException {
		Intent intent = bindBefore();
		unBindUserWrap(intent);
		return bindAfter(intent);
	}

	@Override
	public boolean pause(String appId) throws PushException {
		Intent intent = pauseBefore();
		pauseWrap(intent, appId);
		return pauseAfter(intent);
	}

	/**
	 * Reuses pauseBefore because the bare Intent is the same for both; resumeWrap's extras and
	 * resumeWait are what make this a resume.
	 */
	@Override
	public boolean resume(String appId) throws PushException {
		Intent intent = pauseBefore();
		resumeWrap(intent, appId);
		return resumeAfter(intent);
	}

	@Override
	public String getAppState(String appId) throws PushException {
		Intent intent = getAppStateBefore();
		getAppStateWrap(intent, appId);
		return getAppStateAfter(intent);
	}

	/**
	 * Same as the other builders but also stamps sdk_version from LetvPushManager.
	 */
	private Intent getAppStateBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		intent.putExtra("sdk_version", LetvPushManager.getSdkVersion());
		return intent;
	}

	/**
	 * Unlike the other builders this Intent has no action, only the component. The four-argument
	 * registerWrap puts sdk_version again, and putExtra with an existing key replaces the value;
	 * the list form keeps the value set here.
	 */
	private Intent registBefore() throws PushException {
		// Runs first so that if it throws, nothing is sent and no waiter is armed.
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent();
		LogUtils.i("push service name:" + component.getPackageName());
		intent.setComponent(component);
		intent.putExtra("sdk_version", LetvPushManager.getSdkVersion());
		return intent;
	}

	/**
	 * Starts the service, then blocks for up to the waiter's timeout until onRegistReceive posts
	 * the reply.
	 */
	private String registAfter(Intent intent) throws PushException {
		context.startService(intent);
		return registWait.waitFor();
	}

	private Intent unRegistBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		return intent;
	}

	private Intent bindBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		return intent;
	}

	private Intent pauseBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		return intent;
	}

	/**
	 * Returns true or throws; false is never produced because the waiter throws on any nonzero
	 * code, including the 2030 timeout.
	 */
	private boolean unRegistAfter(Intent intent) throws PushException {
		context.startService(intent);
		return unRegistWait.waitFor();
	}

	private boolean bindAfter(Intent intent) throws PushException {
		context.startService(intent);
		return binderWait.waitFor();
	}

	private boolean pauseAfter(Intent intent) throws PushException {
		context.startService(intent);
		return pauseWait.waitFor();
	}

	private boolean resumeAfter(Intent intent) throws PushException {
		context.startService(intent);
		return resumeWait.waitFor();
	}

	private String getAppStateAfter(Intent intent) throws PushException {
		context.startService(intent);
		return getAppStateWait.waitFor();
	}

	/**
	 * Error text is read only for a nonzero result and stays empty on success. The reg id is
	 * handed over whatever the code, but register returns it only when the code is 0.
	 */
	@Override
	public void onRegistReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		String regID = extras.getString("value_regid");
		registWait.setResult(regID, result, errorInfo);
	}

	/**
	 * On success the stored reg id and expiry are cleared before the waiter is released, so the
	 * unregistering caller sees the cleared state once it returns.
	 */
	@Override
	public void onUnRegistReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		} else {
			mDataPref.setRegId(null);
			mDataPref.setRegIdExpire(0L);
		}
		unRegistWait.setResult(result, errorInfo);
	}

	@Override
	public void onBindReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		binderWait.setResult(result, errorInfo);
	}

	private void registerWrap(Intent intent, String appId, String appKey,
			String sendId) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
		intent.putExtra("app_key", appKey);
		intent.putExtra("sdk_version", SystemUtils.getSdkVersion());
		if (sendId != null) {
			intent.putExtra("token", sendId);
		}
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_REGISTER");
	}
	
	private void unRegisterWrap(Intent intent, String appId, String appKey) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
		intent.putExtra("app_key", appKey);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER");
	}

	private void registerWrap(Intent intent, String appId,
			List<String> sendIds) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		if (appId != null) {
			intent.putExtra("token", appId);
		}
		// sendIds must not be null. For example ["a","b"] is appended as "a,b," and then trimmed
		// to "a,b", while an empty list skips the loop and sends an empty string.
		StringBuilder sb = new StringBuilder();
		int length = sendIds.size();
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				sb.append(sendIds.get(i) + ",");
			}
			// Drops the final comma; the length > 0 guard matters because deleteCharAt(-1) on an
			// empty builder would throw.
			sb.deleteCharAt(sb.length() - 1);
		}
		intent.putExtra("sendids", sb.toString());
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2");
	}

	/**
	 * Both callers pass a null appId, so these requests carry just pkg, sendid and the UNREGISTER2
	 * tag.
	 */
	private void unregisterWrap(Intent intent, String appId, String sendId) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		if (appId != null) {
			intent.putExtra("token", appId);
		}
		if (sendId == null) {
			sendId = "[all]";
		}
		intent.putExtra("sendid", sendId);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2");
	}

	/**
	 * The appId argument holds the user id from bindUser and is sent as the "token" extra.
	 */
	private void bindUserWrap(Intent intent, String appId) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		if (appId != null) {
			intent.putExtra("token", appId);
		}
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_BIND_USER");
	}

	/**
	 * Carries only the package and the tag; no user id is sent.
	 */
	private void unBindUserWrap(Intent intent) {
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER");
	}
	
	/**
	 * Pause, resume and app-state requests each carry the caller's package and the app id, and
	 * differ only in the tag.
	 */
	private void pauseWrap(Intent intent, String appId) {
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_PAUSE");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
	}

	private void resumeWrap(Intent intent, String appId) {
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_RESUME");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
	}

	private void getAppStateWrap(Intent intent, String appId) {
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
	}

	@Override
	public void onPauseReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		pauseWait.setResult(result, errorInfo);
	}

	@Override
	public void onResumeReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		resumeWait.setResult(result, errorInfo);
	}

	@Override
	public void onGetAppStateReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		// The state is passed on even for a failed reply, but getAppState returns it only when the
		// code is 0.
		String state = extras.getString("app_state");
		getAppStateWait.setResult(state, result, errorInfo);
	}

}
