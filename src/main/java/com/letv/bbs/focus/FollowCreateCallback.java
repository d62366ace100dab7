/*
 * Handles the reply to a follow request from PersonalAttentionHolder.follow: success swaps the
 * follow label for the followed label, which makes the next tap on the button unfollow, while
 * failure only logs, so the follow label stays and another tap sends the follow again.
 */
package com.letv.bbs.focus;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class FollowCreateCallback extends RequestCallBackAdapter<CommonBean> {

    final PersonalAttentionHolder owner;

    FollowCreateCallback(final PersonalAttentionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("PersonalAttentionHolder", "reqUserFollowCreate onSuccess " + bean);
        owner.followText.setVisibility(View.GONE);
        owner.followedText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("PersonalAttentionHolder", "reqUserFollowCreate onFailure " + error + ", var2: " + msg);
    }
}
