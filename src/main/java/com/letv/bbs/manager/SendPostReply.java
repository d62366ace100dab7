/*
 * Request callback for a reply to a thread. It parses the answer with the manager's replyParser,
 * stores the pid through setPid, and then calls messageListener.onTaskFinished. Failures reach
 * messageListener.onFailure, and a parse error or a null answer goes to handleResponse and the
 * log.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.PostReply;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Result of a reply to a thread: keeps the new post's pid and tells messageListener.
 */
class SendPostReply extends ApiRequestCallBack<String> {
    final SmallStringManager manager;

    SendPostReply(SmallStringManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            PostReply reply = JsonUtils.fromJson(responseInfo.result, manager.replyParser());
            // When data is missing, no pid is stored and messageListener is not told anything,
            // neither finished nor failed.
            if (reply.data != null) {
                // Stored before the listener call, so the pid is already set when onTaskFinished
                // runs.
                manager.setPid(reply.data.pid);
                if (manager.messageListener != null) {
                    manager.messageListener.onTaskFinished();
                }
            }
        } catch (Exception e) {
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("SmallStringManager", "SendPostReply error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.messageListener != null) {
            manager.messageListener.onFailure(error, msg);
        }
    }
}
