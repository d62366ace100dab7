/*
 * Handles Weibo authorization results for StatusCreateActivity. On cancel it shows the
 * weibo_cancel_auth string, sets weiboButton to the status-screen cancelled icon and logs. On
 * completion it passes the Bundle to WeiboUtil.handleAuthResponse and stores getAccessToken's
 * result in activity.accessToken. An exception is only logged, leaving the button and token
 * unchanged.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class StatusCreateWeiboListener implements WeiboAuthListener{
    final StatusCreateActivity activity;
    StatusCreateWeiboListener(StatusCreateActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCancel() {
        ToastUtils.show(activity, activity.getString(R.string.weibo_cancel_auth));
        activity.weiboButton.setBackground(activity.getResources().getDrawable(
                R.drawable.icon_weibo_cancelled_status));
        LemeLog.printD("StatusCreateActivity", "weiboListener----onCancel-->");
    }

    @Override
    public void onComplete(Bundle values) {
        LemeLog.printD("StatusCreateActivity", "weiboListener----onComplete-->");
        // 从 Bundle 中解析 Token
        WeiboUtil.getInstance().handleAuthResponse(activity, values);
        activity.accessToken = WeiboUtil.getInstance().getAccessToken(activity);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LemeLog.printD("StatusCreateActivity", "weiboListener-----onWeiboException-->");
    }
}
