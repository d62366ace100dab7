/*
 * Logs the user-groups reply and then asks ApiDemoActivity to load the thread list for the first
 * group's fid. Failures are only logged.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.UserGroupsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserGroupsCallback extends RequestCallBackAdapter<UserGroupsBean> {
    final ApiDemoActivity activity;

    UserGroupsCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(UserGroupsBean userGroupsBean) {
        LemeLog.printI("TestActivity", "UserGroupsBean onSuccess " + userGroupsBean.data);
        // The remaining arguments are fixed at -1, -1 and two nulls, and data must hold at least
        // one entry because get(0) is called unconditionally.
        this.activity.loadThreadList(userGroupsBean.data.get(0).fid, -1, -1, null, null);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "UserGroupsBean onFailure " + httpException + ", var2: " + s);
    }
}
