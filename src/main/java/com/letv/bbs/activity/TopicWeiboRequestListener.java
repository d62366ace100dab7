/*
 * Writes the response of the Weibo post sent with a new topic to the log, or the exception message
 * on failure; nothing is passed back to the editor.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Result of the Weibo post made alongside the topic thread; it is only logged.
 */
class TopicWeiboRequestListener implements RequestListener {

    final TopicCreateActivity activity;

    TopicWeiboRequestListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onComplete(String response) {
        // A null or empty response is not logged at all.
        if (!TextUtils.isEmpty(response)) {
            LemeLog.i(response);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LemeLog.e(e.getMessage());
    }
}
