/*
 * Applies the server's result of a praise or unpraise to the holder's bean and to its praise count
 * and button state; a failure changes nothing, so the button keeps its old state.
 */
package com.letv.bbs.focus;

import com.lidroid.xutils.exception.HttpException;

/**
 * 帖子点赞结果回调
 *
 */
class ThreadPraiseCallback implements com.letv.bbs.manager.ThreadPraiseListener {

    final ThreadViewHolder owner;

    ThreadPraiseCallback(final ThreadViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onUnpraised(String threadTid, String userId, String threadPraise) {
        // Writing into the bean as well keeps the new state when bind runs for this item again,
        // since bind reads praises and haspraised.
        owner.ib.praises = threadPraise;// 重新设置点赞数量
        owner.ib.haspraised = false;// 重新设置点赞状态
        owner.praiseCount.setText(threadPraise);
        owner.praise.setSelected(false);
        return true;
    }

    @Override
    public boolean onPraised(String threadTid, String userId, String threadPraise) {
        owner.ib.praises = threadPraise;// 重新设置点赞数量
        owner.ib.haspraised = true;// 重新设置点赞状态
        owner.praiseCount.setText(threadPraise);
        owner.praise.setSelected(true);
        return true;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

}
