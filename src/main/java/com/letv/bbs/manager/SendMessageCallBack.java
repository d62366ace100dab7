/*
 * Request callback for posting a thread. It parses the answer with the manager's messageParser,
 * stores the tid on SmallStringManager, and then calls upgradeListener.onTaskFinished. Failures
 * reach upgradeListener.onFailure, and a parse error goes to handleResponse and the log.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.SendMessageBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Result of posting a new thread: keeps its tid and tells upgradeListener, which the posting
 * screens register.
 */
class SendMessageCallBack extends ApiRequestCallBack<String> {
    final SmallStringManager manager;

    SendMessageCallBack(SmallStringManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            // Parsed with a JsonParser supplied by the manager rather than a TypeToken.
            SendMessageBean bean = JsonUtils.fromJson(responseInfo.result, manager.messageParser());
            // An answer without data is dropped: no tid is stored and no listener method is
            // called, not even onFailure.
            if (bean.data != null) {
                manager.setTid(bean.data.tid);
                if (manager.upgradeListener != null) {
                    manager.upgradeListener.onTaskFinished();
                }
            }
        } catch (Exception e) {
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("SmallStringManager", "SendMessageCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.upgradeListener != null) {
            manager.upgradeListener.onFailure(error, msg);
        }
    }
}
