/*
 * Receives the reply to a user-show request made for a FollowToggleListener and only logs it: the
 * response data on success, or the exception and message on failure. Nothing in the parent or the
 * UI is changed.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final FollowToggleListener parent;

    UserShowCallback(FollowToggleListener allAttentionRightAdapter) {
        this.parent=allAttentionRightAdapter;
    }

    @Override
    public void onSuccess(UserShowBean userShowBean) {
        LemeLog.printI("AllAttentionRightAdapter", "UserShowBean onSuccess " + userShowBean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("AllAttentionRightAdapter", "UserShowBean onFailure " + e + ", var2: " + s);
    }
}
