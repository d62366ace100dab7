/*
 * Download callback for SharedPreManager's judge-info icons that only logs the start, progress,
 * the saved file's path and failure messages, each under the SharedPreManager tag.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public class DownloadFileCallBack extends ApiRequestCallBack<File> {
	final SharedPreManager manager;

	public DownloadFileCallBack(SharedPreManager manager, Context context, String requesTag) {
		super(context, requesTag);
		this.manager = manager;
	}

	/**
	 * None of the overrides call the superclass, so ApiRequestCallBack's own handling does not run
	 * for these downloads.
	 */
	@Override
	public void onStart() {
		LemeLog.printI("SharedPreManager", "DownloadFileCallBack onStart");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// total and current are logged as received, with no percentage worked out.
		LemeLog.printD("SharedPreManager", "DownloadFileCallBack onloading total: " + total + ", current: " + current);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		LemeLog.printI("SharedPreManager", "DownloadFileCallBack onsuccess :" + responseInfo.result.getPath());
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LemeLog.printI("SharedPreManager", "DownloadFileCallBack onfailure msg: " + msg);
	}
}
