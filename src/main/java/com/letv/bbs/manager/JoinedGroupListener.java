/*
 * Same shape as JoinedGroupAltListener: a code, a message and a MyJoinGroup.DataBean list.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.MyJoinGroup;

import java.util.List;

public interface JoinedGroupListener extends FailureListener {

    void onJoinedGroups(String code, String msg, List<MyJoinGroup.DataBean> data);
}
