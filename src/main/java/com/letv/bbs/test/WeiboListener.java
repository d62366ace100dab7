/*
 * Handles Weibo authorization results for ShareTestActivity. Every outcome is logged at error
 * level under the activity's tagName. Completion hands the returned Bundle to the WeiboUtil
 * singleton's handleAuthResponse together with the activity, while an exception or a cancel shows
 * a long toast.
 */
package com.letv.bbs.test;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboListener implements WeiboAuthListener {
    final ShareTestActivity activity;

    WeiboListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        Log.e(this.activity.tagName, "weiboListener--------------onComplete-------->>>>");
        // The bundle is passed on unread; WeiboUtil interprets it.
        WeiboUtil.getInstance().handleAuthResponse(this.activity, bundle);
    }

    @Override
    public void onWeiboException(WeiboException error) {
        Log.e(this.activity.tagName, "weiboListener--------------onWeiboException-------->>>>");
        // The WeiboException itself is neither logged nor shown; only a fixed message appears.
        Toast.makeText(this.activity, "onWeiboException-------->", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Log.e(this.activity.tagName, "weiboListener--------------onCancel-------->>>>");
        Toast.makeText(this.activity, "onCancel-------->", Toast.LENGTH_LONG).show();
    }
}
