/*
 * On success the picid from liveManager is kept in extra, and a PidCheckTask is scheduled to start
 * the live with it. On failure a DefaultCoverUploadTask is scheduled to start it with the fixed
 * default cover id. The latest task is kept in timerTask in both cases.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.ReplyHandler;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * 封面图上传结果回调，延时后开启直播
 */
class LiveUploadCallback implements ReplyHandler {
    final LiveActivity activity;

    LiveUploadCallback(LiveActivity paramLiveActivity) {
        this.activity = paramLiveActivity;
    }

    /**
     * 上传成功后调用方法
     */
    @Override
    public void onUploadSuccess(String json, String attachId) {
        activity.extra = activity.liveManager.getLiveUploadImage().picid;
        LemeLog.printI("LiveActivity", "picid:  " + activity.extra);
        activity.timerTask = new PidCheckTask(this);
        // getLiveTtl is scaled by 1000 because Timer.schedule takes milliseconds, so a ttl of 3
        // gives a 3000 ms delay.
        int ttl = activity.getLiveTtl() * 1000;
        activity.timer.schedule(activity.timerTask, ttl);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printD("LiveActivity", "uploadImg failed:  " + s);
        activity.timerTask = new DefaultCoverUploadTask(this);
        int ttl = activity.getLiveTtl() * 1000;
        activity.timer.schedule(activity.timerTask, ttl);
    }
}
