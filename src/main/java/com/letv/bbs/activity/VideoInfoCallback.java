/*
 * String-response callback tied to a PlayVideoActivity, built with a context and log tag passed to
 * ApiRequestCallBack; neither the success handler nor the failure handler touches the activity.
 */
package com.letv.bbs.activity;

import android.content.Context;

import com.letv.bbs.net.ApiRequestCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class VideoInfoCallback extends ApiRequestCallBack<String> {

	final PlayVideoActivity activity;

	VideoInfoCallback(PlayVideoActivity activity, Context context, String logTag) {
		super(context, logTag);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
