/*
 * Receives Weibo authorization results for the share screen. Completion finishes the activity and
 * passes the returned bundle to WeiboUtil, while cancel and exceptions are only logged.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareWeiboListener implements WeiboAuthListener {
    final ShareActivity activity;

    ShareWeiboListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onCancel() {
        LemeLog.printD("ShareActivity", "weiboListener----onCancel-->");
    }

    @Override
    public void onComplete(Bundle bundle) {
        // finish() only marks the activity to close, so handleAuthResponse still gets it as a
        // context later in this same call.
        activity.finish();
        LemeLog.printD("ShareActivity", "weiboListener----onComplete-->");
        WeiboUtil.getInstance().handleAuthResponse(activity, bundle);
    }

    @Override
    public void onWeiboException(WeiboException weiboexception) {
        LemeLog.printD("ShareActivity", "weiboListener-----onWeiboException-->");
    }
}
