/*
 * Parses a notice-list response with NoticeDataManager's list parser, stores its data on the
 * manager, and then tells listListener; HTTP failures go to the same listener.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class NoticeListCallBack extends ApiRequestCallBack<String> {
	final NoticeDataManager manager;

	NoticeListCallBack(NoticeDataManager manager, Context context, String requesTag) {
		super(context, requesTag);
		this.manager = manager;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		super.onSuccess(responseInfo);
		try {
			NoticeListBean bean = JsonUtils.fromJson(responseInfo.result, manager.listParser());
			// With null data nothing is stored and listListener is not called.
			if (bean.data != null) {
				manager.setNoticeList(bean.data);
				if (manager.listListener != null) {
					manager.listListener.onTaskFinished();
				}
			}
		} catch (Exception e) {
			// Exceptions from parsing or from the listener are caught, and the response and
			// request URL go to the manager's handleResponse.
			manager.handleResponse(responseInfo, getRequestUrl());
			LemeLog.printE("NoticeManager", "NoticeListCallBack error!", e);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		if (manager.listListener != null) {
			manager.listListener.onFailure(error, msg);
		}

	}
}
