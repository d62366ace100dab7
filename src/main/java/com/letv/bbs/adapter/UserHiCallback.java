/*
 * Receives a UserHiBean response for its SayHiClickListener owner. Both outcomes are only logged
 * under the tag FollowMusicAdapter: success with the response data, and failure with the error and
 * message.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserHiCallback extends RequestCallBackAdapter<UserHiBean> {
    final SayHiClickListener owner;

    UserHiCallback(SayHiClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserHiBean response) {
        LemeLog.printI("FollowMusicAdapter", "testUserHi onSuccess " + response.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("FollowMusicAdapter", "testUserHi onFailure " + error + ", var2: " + msg);
    }
}
