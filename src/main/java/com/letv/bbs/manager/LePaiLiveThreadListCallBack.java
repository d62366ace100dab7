/*
 * Parses a live-thread list response into LePaiLiveThreadBean, replaces the manager's live threads
 * when data is present, and reports ret and msg, or an HTTP failure, to the manager's
 * liveThreadListener.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class LePaiLiveThreadListCallBack extends ApiRequestCallBack<String> {
	final LePaiManager manager;
	LePaiLiveThreadListCallBack(LePaiManager manager, Context context, String requesTag) {
		super(context, requesTag);
		this.manager = manager;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		super.onSuccess(responseInfo);
		// A null response is ignored: nothing is stored and no listener is called.
		if(responseInfo != null) {
			try {
				String json = responseInfo.result;
				LePaiLiveThreadBean bean = JsonUtils.fromJson(json, new LePaiLiveThreadTypeToken(this).getType());
				// When present, the list is replaced before the listener runs, so the listener
				// sees the new data.
				if(bean.data != null) {
					manager.replaceLiveThreads(bean.data);
				}
				// Unlike the notice and category callbacks, the listener is called even when data
				// is null, and it gets the server's ret and msg.
				if(manager.liveThreadListener != null) {
					manager.liveThreadListener.onSuccess(bean.ret, bean.msg);
				}
			} catch(Exception e) {
				// On a parse error the response and request URL go to the manager before the error
				// is logged.
				manager.handleResponse(responseInfo, getRequestUrl());
				LemeLog.printE("LePaiManager", "LePaiLiveThreadListCallBack error!", e);
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		if(manager.liveThreadListener != null) {
			manager.liveThreadListener.onFailure(error, msg);
		}

	}
}
