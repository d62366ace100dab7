/*
 * Callback for a request that changes a PersonalAttentionHolder's follow state. On success it
 * shows the holder's followText and hides followedText. On failure it only logs, so the holder's
 * views keep their current state.
 */
package com.letv.bbs.focus;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UserFollowCallback extends RequestCallBackAdapter<CommonBean> {
    /**
     * The row whose views are switched when the response arrives.
     */
    final PersonalAttentionHolder holder;

    UserFollowCallback(PersonalAttentionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("PersonalAttentionHolder", "reqUserFollowDestroy onSuccess " + commonBean);
        this.holder.followText.setVisibility(View.VISIBLE);
        this.holder.followedText.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        LemeLog.printI("PersonalAttentionHolder", "reqUserFollowDestroy onFailure " + exception + ", var2: " + msg);
    }
}
