/*
 * Parses a notice-sum response with NoticeDataManager's sum parser, stores its data on the
 * manager, and then tells sumListener; HTTP failures go to the same listener.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.NoticeSumBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class NoticeSumCallBack extends ApiRequestCallBack<String> {
	final NoticeDataManager manager;

	NoticeSumCallBack(NoticeDataManager manager, Context context, String requesTag) {
		super(context, requesTag);
		this.manager = manager;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		super.onSuccess(responseInfo);
		try {
			NoticeSumBean bean = JsonUtils.fromJson(responseInfo.result, manager.sumParser());
			// With null data nothing is stored and sumListener is not called.
			if (bean.data != null) {
				manager.setSumData(bean.data);
				if (manager.sumListener != null) {
					manager.sumListener.onTaskFinished();
				}
			}
		} catch (Exception e) {
			// Exceptions from parsing or from the listener are caught, and the response and
			// request URL go to the manager's handleResponse.
			manager.handleResponse(responseInfo, getRequestUrl());
			LemeLog.printE("NoticeManager", "NoticeSumCallBack error!", e);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		if (manager.sumListener != null) {
			manager.sumListener.onFailure(error, msg);
		}

	}
}
