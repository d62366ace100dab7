/*
 * Weibo SDK request listener for the post screen that only logs: a non-empty response at info
 * level and an exception's message at error level. It changes no activity state.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class SlideShowPostRequestListener implements RequestListener {
    final SlideShowPostActivity activity;
    SlideShowPostRequestListener(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            LemeLog.i(response);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LemeLog.e(e.getMessage());
    }
}
