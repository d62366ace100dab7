/*
 * Sends topic subscribe, unsubscribe and topic-query requests to the push service and blocks the
 * caller until the matching reply arrives. Each public method builds an explicit Intent through a
 * *Before helper. A *Wrap helper then adds the package, app id, topic and an "extra_push" tag. The
 * *After helper starts the service and waits on the waiter for that kind. The on*Receive callbacks
 * copy the reply's code and error text, plus the topics string for a query, into that waiter to
 * wake the caller; a nonzero code surfaces as PushException.
 */
package com.letv.android.lcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

public class SubscribeEngine implements SubscribeInterface{

	private final Context context;
	/**
	 * Push service target resolved once at construction and set on every request so each Intent is
	 * explicit.
	 */
	ComponentName component;
	/**
	 * One waiter per request kind; concurrent calls of the same kind wait on the same object, and
	 * one reply wakes them all.
	 */
	private final WaitForResult subscribeWait = new WaitForResult();
	private final WaitForResult unSubscribeWait = new WaitForResult();
	private final WaitForString querySubWait = new WaitForString();

	LetvPushManager manager;

	SubscribeEngine(Context context) {
		this.context = context;
		component = SystemUtils.getPushComponent(context);
	}

	/**
	 * Returns true or throws PushException; the waiter never yields false.
	 */
	@Override
	public boolean subscribe(String appId,String topic) throws PushException {
		Intent intent = subscribeBefore();
		subscribeWrap(intent, appId, topic);
		return subscribeAfter(intent);
	}

	/**
	 * Returns the topics string from onQuerySubscribeReceive when the reply code is 0.
	 */
	@Override
	public String querySubscribe(String appId) throws PushException {
		Intent intent = querySubscribeBefore();
		querySubscribeWrap(intent, appId);
		return querySubscribeAfter(intent);
	}

	@Override
	public boolean unsubscribe(String appId,String topic) throws PushException {
		Intent intent = unSubscribeBefore();
		unsubscribeWrap(intent, appId, topic);
		return unSubscribeAfter(intent);
	}

	private Intent subscribeBefore() throws PushException{
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		return intent;
	}

	private boolean subscribeAfter(Intent intent)throws PushException{
		context.startService(intent);
		return subscribeWait.waitFor();
	}

	private Intent unSubscribeBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		return intent;
	}

	private boolean unSubscribeAfter(Intent intent)throws PushException{
		context.startService(intent);
		return unSubscribeWait.waitFor();
	}
	
	/**
	 * Only the query request carries sdk_version; subscribe and unsubscribe requests do not.
	 */
	private Intent querySubscribeBefore() throws PushException {
		SystemUtils.checkRunBefore(context);
		Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_PUSH");
		intent.setComponent(component);
		intent.putExtra("sdk_version", LetvPushManager.getSdkVersion());
		return intent;
	}

	private String querySubscribeAfter(Intent intent) throws PushException {
		context.startService(intent);
		return querySubWait.waitFor();
	}
	
	/**
	 * The reg id is read only for the log line; the waiter receives just the code and the error
	 * text, which stays empty on success.
	 */
	@Override
	public void onSubscribeReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		String regID = extras.getString("value_regid");
		subscribeWait.setResult( result, errorInfo);
		LogUtils.d("onSubscribeReceive:regID=" + regID);
	}

	@Override
	public void onUnSubscribeReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		unSubscribeWait.setResult(result, errorInfo);
		LogUtils.d("onUnSubscribeReceive:result=" + result);
	}

	@Override
	public void onQuerySubscribeReceive(Bundle extras, int result) {
		String errorInfo = "";
		if (result != 0) {
			errorInfo = extras.getString("value_error_info");
		}
		String topics = extras.getString("topics");
		querySubWait.setResult(topics, result, errorInfo);
		LogUtils.d("onQuerySubscribeReceive:topics=" + topics);
	}

	void subscribeWrap(Intent intent, String appId,String topic) {
		LogUtils.d("subscribe:appId=" + appId + "\ntopic=" + topic);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
		intent.putExtra("topic", topic);
	}

	void unsubscribeWrap(Intent intent, String appId,String topic) {
		LogUtils.d("unsubscribe:appId=" + appId + "\ntopic=" + topic);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
		intent.putExtra("topic", topic);
	}
	
	void querySubscribeWrap(Intent intent, String appId) {
		LogUtils.d("unsubscribe:appId=" + appId);
		intent.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC");
		String pkg = context.getPackageName();
		intent.putExtra("pkg", pkg);
		intent.putExtra("app_id", appId);
	}


}
