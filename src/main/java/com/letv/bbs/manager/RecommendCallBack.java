/*
 * Handles the reply for recommended groups. The text is parsed into RecommendGroup through
 * RecommendTypeToken, and the data list is stored with the manager's setRecommendGroupList. The
 * list is then passed to recommendListener.onRecommendGroups. Exceptions go to handleResponse with
 * the request URL and are logged. Transport failures reach the listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class RecommendCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    RecommendCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // Remains null for a null response, so the listener is then told about a null list and
        // nothing is stored.
        List<RecommendGroup.DataBean> data = null;
        super.onSuccess(result);
        try {
            if (result != null) {
                final RecommendGroup recommendGroup = (RecommendGroup) JsonUtils.fromJson(result.result,
                        new RecommendTypeToken(this).getType());
                data = recommendGroup.getData();
                // The list is stored before the listener runs, so a listener reading the manager
                // sees the new list.
                manager.setRecommendGroupList(data);
            }
            if (manager.recommendListener != null) {
                manager.recommendListener.onRecommendGroups(null, null, data);
            }
        } catch (Exception e) {
            // If parsing or storing throws, onRecommendGroups is skipped for this reply.
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "RecommendCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.recommendListener != null) {
            manager.recommendListener.onFailure(error, msg);
        }
    }
}
