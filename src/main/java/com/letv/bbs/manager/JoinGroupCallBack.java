/*
 * Handles a joined-group reply. It parses MyJoinGroup through JoinGroupTypeToken, stores the data
 * list with the manager's setMyJoinGroupList, and passes the list to
 * joinedGroupAltListener.onJoinedGroups. Exceptions are sent to handleResponse with the request
 * URL and logged. Transport failures go to that listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class JoinGroupCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    JoinGroupCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // Stays null when the response is null, and the listener then receives null as the group
        // list.
        List<MyJoinGroup.DataBean> data = null;
        super.onSuccess(result);
        try {
            if (result != null) {
                final MyJoinGroup myJoinGroup = (MyJoinGroup) JsonUtils.fromJson(result.result,
                        new JoinGroupTypeToken(this).getType());
                data = myJoinGroup.getData();
                manager.setMyJoinGroupList(data);
            }
            if (manager.joinedGroupAltListener != null) {
                manager.joinedGroupAltListener.onJoinedGroups(null, null, data);
            }
        } catch (Exception e) {
            // If parsing or storing throws, onJoinedGroups is skipped, so the listener only hears
            // of success or onFailure.
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "JoinGroupCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.joinedGroupAltListener != null) {
            manager.joinedGroupAltListener.onFailure(error, msg);
        }
    }
}
