/*
 * Forwards the recommended-groups reply to GroupFragment's handler as message 3, which stores the
 * list and refreshes the recommend list, then logs its size. Failures are ignored, leaving the
 * list as it was last shown.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.RecommendGroup;
import com.letv.bbs.manager.RecommendGroupListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class RecommendGroupCallback implements RecommendGroupListener {

    final GroupFragment fragment;

    public RecommendGroupCallback(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecommendGroups(String resultCode, String message, List<RecommendGroup.DataBean> recommendGroupList) {
        Message msg = fragment.handler.obtainMessage();
        msg.obj = recommendGroupList;
        msg.what = 3;
        msg.sendToTarget();
        LemeLog.printI("GroupFragment", "recommendGroupList:=" + recommendGroupList.size());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
