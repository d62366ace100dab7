/*
 * Failure-aware callback delivering a code, a message and a list of MyJoinGroup.DataBean.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.MyJoinGroup;

import java.util.List;

public interface JoinedGroupAltListener extends FailureListener {

    void onJoinedGroups(String code, String msg, List<MyJoinGroup.DataBean> data);
}
