/*
 * Handles the version-check reply for SmallStringManager. A successful reply is parsed with the
 * manager's update parser, the version data is stored on the manager, and its liveUploadListener
 * is told. An HTTP failure goes to that listener instead. The manager is the only shared state,
 * reached through its package fields and methods.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Result of the app version check: keeps the newest version and tells liveUploadListener, which
 * the screens that check for an upgrade register.
 */
class UpgradeRequestCallBack extends ApiRequestCallBack<String> {
    final SmallStringManager manager;

    UpgradeRequestCallBack(SmallStringManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            UpdateBean bean = JsonUtils.fromJson(responseInfo.result, manager.updateParser());
            // A reply without data is dropped silently: no version is stored and the listener
            // hears nothing.
            if (bean.data != null) {
                manager.setUpdateVersion(bean.data);
                if (manager.liveUploadListener != null) {
                    manager.liveUploadListener.onTaskFinished();
                }
            }
        } catch (Exception e) {
            // Every exception lands here, including a null bean or a throw from onTaskFinished,
            // and the raw response is handed to the manager.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("SmallStringManager", "UpgradeRequestCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.liveUploadListener != null) {
            manager.liveUploadListener.onFailure(error, msg);
        }
    }
}
