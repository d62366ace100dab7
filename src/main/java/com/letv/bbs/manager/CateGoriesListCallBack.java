/*
 * Handles a categories response for CateGoriesManager: the JSON body is parsed with the manager's
 * parser, stored on the manager, and the manager's listener is told; HTTP failures go to the same
 * listener.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class CateGoriesListCallBack extends ApiRequestCallBack<String> {
	final CateGoriesManager manager;

	CateGoriesListCallBack(CateGoriesManager manager, Context context, String requesTag) {
		super(context, requesTag);
		this.manager = manager;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		super.onSuccess(responseInfo);
		try {
			CateGoriesBean bean = JsonUtils.fromJson(responseInfo.result, manager.createCategoriesCallback());
			// Data is stored before notifying, so onTaskFinished sees the new categories; null
			// data stores nothing and calls no listener.
			if (bean.data != null) {
				manager.setCategories(bean.data);
				if (manager.listener != null) {
					manager.listener.onTaskFinished();
				}
			}
		} catch (Exception e) {
			// Parse or listener exceptions are logged, and then the raw response and request URL
			// go to the manager.
			LemeLog.printE("CateGoriesManager", "CateGoriesListCallBack error!", e);
			manager.handleResponse(responseInfo, getRequestUrl());
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		if (manager.listener != null) {
			manager.listener.onFailure(error, msg);
		}

	}
}
