/*
 * Forwards a joined-groups reply to GroupFragment's handler as message 4, including a null list,
 * which the handler treats as no groups. Failures are ignored, so the grid keeps whatever it last
 * showed.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.manager.JoinedGroupListener;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class JoinedGroupCallback implements JoinedGroupListener {

    final GroupFragment fragment;

    public JoinedGroupCallback(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJoinedGroups(String resultCode, String message, List<MyJoinGroup.DataBean> joinedGroupList) {
        Message msg = fragment.handler.obtainMessage();
        msg.obj = joinedGroupList;
        msg.what = 4;
        msg.sendToTarget();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
