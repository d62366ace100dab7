/*
 * Handles an image upload response for SmallStringManager. The body is parsed with the manager's
 * upload parser, and an UploadImage is built from bean.data.aid and two response headers, stored
 * on the manager, and reported to imageUploadListener. Progress, cancel and failure events are
 * forwarded to the same listener.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.UploadBean;
import com.letv.bbs.bean.UploadImage;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class UploadRequestCallBack extends ApiRequestCallBack<String> {
	final SmallStringManager manager;
	final String requestUrl;
	/**
	 * Set to requestUrl and sent with each progress update.
	 */
	private String pendingUrl;

	UploadRequestCallBack(SmallStringManager manager, Context context, String requesTag, String requestUrl) {
		super(context, requesTag);
		this.manager = manager;
		this.requestUrl = requestUrl;
		this.pendingUrl = requestUrl;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		super.onSuccess(responseInfo);
		try {
			UploadBean bean = JsonUtils.fromJson(responseInfo.result, manager.uploadParser());
			if(bean.data != null) {
				String identifier = responseInfo.getFirstHeader("Rest-Identifier").getValue();
				String status = responseInfo.getFirstHeader("Rest-Status").getValue();
				// Arguments go as aid, then the Rest-Status value, then the Rest-Identifier value,
				// which is not the order the headers are read in.
				UploadImage image = new UploadImage(bean.data.aid, status, identifier);
				manager.setUploadImage(image);
				if(manager.imageUploadListener != null) {
					manager.imageUploadListener.onTaskFinished();
				}
			}
		} catch(Exception e) {
			// Any exception from parsing, header reading or the listener is caught here, and the
			// response goes to handleResponse with the request URL.
			manager.handleResponse(responseInfo, getRequestUrl());
			LemeLog.printE("SmallStringManager", "UploadRequestCallBack error!", e);
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// As in onSuccess and onFailure, progress is reported only when a listener is set.
		if (manager.imageUploadListener != null) {
			manager.imageUploadListener.onProgressMessage(total, current, isUploading, pendingUrl);
		}
	}

	@Override
	public void onCancelled() {
		// Cancelling is reported only when a listener is set.
		if (manager.imageUploadListener != null) {
			manager.imageUploadListener.onReset();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		if (manager.imageUploadListener != null) {
			manager.imageUploadListener.onFailure(error, msg);
		}
	}
}
